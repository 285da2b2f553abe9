/*
 * Fetches one page of an examination's wrong-answer list for WrongExaminationView. The request
 * uses a Retrofit service built from MyAppClient and is registered with addDisposable. A
 * RESULT_SUCCESS code delivers the list together with its parentId.
 */
package com.garsavio.mingshibang.brush.mvp.presenter;

import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.garsavio.mingshibang.brush.mvp.view.WrongExaminationView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class WrongExaminationPresenter extends BasePresenter<WrongExaminationView> {

    /**
     * parentId is passed back to the view with the result, so each response carries the parent
     * it was requested for. page is not passed back.
     */
    public void getErrorExaminationList(String parentId, String page) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .errorExaminationList(parentId, page), new ApiCallback<ExaminationModel>() {
            @Override
            public void onSuccess(ExaminationModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getErrorExaminationListSuccess(parentId, model.getResult());
                } else {
                    // A non-success code is reported the same way as a transport failure. Neither
                    // failure path carries parentId, so the view cannot tell which parent's
                    // request failed.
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
