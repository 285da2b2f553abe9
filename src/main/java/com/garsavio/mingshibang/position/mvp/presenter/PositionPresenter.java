/*
 * Loads one page of the job list. positionList calls job/list with the page as a string. When the
 * response code equals RESULT_SUCCESS, it passes only the inner result object to
 * getPositionListSuccess. Any other code, and any transport failure, goes to requestFailure with
 * its code and message. No loading indicator is shown here, so onFinish has nothing to undo.
 */
package com.garsavio.mingshibang.position.mvp.presenter;

import com.garsavio.mingshibang.position.mvp.model.PositionModel;
import com.garsavio.mingshibang.position.mvp.view.PositionView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class PositionPresenter extends BasePresenter<PositionView> {
    public void positionList(String page) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.jobList(page), new ApiCallback<PositionModel>() {

            @Override
            public void onSuccess(PositionModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getPositionListSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mvpView.requestFailure(code, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
