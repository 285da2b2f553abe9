/*
 * Callback receiving the full product-info reply after a successful fetch.
 */
package com.garsavio.mingshibang.mine.mvp.view;

import com.garsavio.mingshibang.mine.mvp.model.ProduceInfoModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface BuyCourseSuccessView extends BaseView {
    void getProduceInfoSuccess(ProduceInfoModel produceInfoModel);
}
