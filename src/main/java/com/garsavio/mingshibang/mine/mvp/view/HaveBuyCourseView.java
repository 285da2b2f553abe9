/*
 * Callback receiving the result object of one page of paid orders.
 */
package com.garsavio.mingshibang.mine.mvp.view;

import com.garsavio.mingshibang.mine.mvp.model.HaveBuyCourseModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface HaveBuyCourseView extends BaseView {
    void getHaveBuyCourseSuccess(HaveBuyCourseModel.Object object);
}
