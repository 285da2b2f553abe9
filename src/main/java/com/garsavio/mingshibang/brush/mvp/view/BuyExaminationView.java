/*
 * Single success callback that hands the implementing screen its payment parameters; no failure
 * callback is declared.
 */
package com.garsavio.mingshibang.brush.mvp.view;

import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface BuyExaminationView extends BaseView {

    /**
     * 获取购买support参数 success
     */
    void getPayParamsSuccess(PayModel.Object payModel);
}
