/*
 * Callbacks a screen implements to receive an exam paper list, a VIP package list and payment
 * parameters. The paper list reports only success and returns the parentId it was loaded for. The
 * other two report either success or a failure carrying an int flag and a message.
 */
package com.garsavio.mingshibang.brush.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface AllExaminationView extends BaseView {

    /**
     * 获取试卷列表 success
     */
    void getExaminationListSuccess(String parentId, ExaminationModel.Object examinationModel);

    /**
     * 获取购买vip列表 success
     */
    void getBuyPackageListSuccess(BuyPackageModel.Object buyPackageModel);

    /**
     * 获取购买vip列表 failure
     */
    void getBuyPackageListFailure(int flag, String msg);


    /**
     * 获取购买support参数 success
     */
    void getPayParamsSuccess(PayModel.Object payModel);

    /**
     * 获取购买support参数 failure
     */
    void getPayParamsFailure(int flag, String msg);
}
