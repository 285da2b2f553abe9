package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * getSprintListSuccess returns the parent id along with the data, so results for different parents
 * can be told apart.
 */
public interface NewForecastView extends BaseView {
    void getSprintListSuccess(String parentId, ExaminationModel.Object data);

    void getBuyPackageListSuccess(BuyPackageModel.Object data);

    void getBuyPackageListFailure(int code, String msg);

    void getPayParamsSuccess(PayModel.Object data);

    void getPayParamsFailure(int code, String msg);
}
