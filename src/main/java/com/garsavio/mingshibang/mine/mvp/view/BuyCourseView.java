/*
 * Callback receiving the payment parameters returned when a course order succeeds.
 */
package com.garsavio.mingshibang.mine.mvp.view;

import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface BuyCourseView extends BaseView {
    void getPayParamsSuccess(PayModel.Object object);
}
