package com.garsavio.mingshibang.account.mvp.presenter;

import com.garsavio.mingshibang.account.mvp.model.ChooseSubjectModel;
import com.garsavio.mingshibang.account.mvp.view.ChooseSubjectView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Fetches the list of exams for the first onboarding step and hands it to ChooseSubjectView. The
 * request goes through the ApiStores classList call and is registered with addDisposable. The
 * success code leads to getSubjectListSuccess, and any other code or a failure leads to
 * requestFailure.
 */
public class ChooseSubjectPresenter extends BasePresenter<ChooseSubjectView> {

    /**
     * Takes no arguments. ChooseSubjectActivity shows progress in its loading layout, so no dialog
     * is used and onFinish is empty.
     */
    public void getSubjectList() {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).classList(),
                new ApiCallback<ChooseSubjectModel>() {
                    @Override
                    public void onSuccess(ChooseSubjectModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getSubjectListSuccess(model.getResult());
                        } else {
                            mvpView.requestFailure(model.getCode(), model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
