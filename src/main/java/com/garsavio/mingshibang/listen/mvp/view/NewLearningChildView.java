/*
 * Declares the same five callbacks as NewLevelListView, which NewLevelListPresenter fills: the
 * stage list, the package list and its failure, and order payment parameters and their failure.
 */
package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModel;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface NewLearningChildView extends BaseView {
    void getStageParentListSuccess(StageModel.Object data);

    void getBuyPackageListSuccess(BuyPackageModel.Object data);

    void getBuyPackageListFailure(int code, String msg);

    void getPayParamsSuccess(PayModel.Object data);

    void getPayParamsFailure(int code, String msg);
}
