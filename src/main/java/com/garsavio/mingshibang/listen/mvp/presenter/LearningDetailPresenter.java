/*
 * Loads the mission list for one id from the missionList endpoint and hands it to a
 * LearningDetailView. A reply with code RESULT_SUCCESS passes its result to getMissionListSuccess.
 * Any other code goes to requestFailure with the server's code and info, and so does a transport
 * failure. No loading indicator is shown, which is why onFinish is left empty.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.listen.mvp.model.MissionModel;
import com.garsavio.mingshibang.listen.mvp.view.LearningDetailView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class LearningDetailPresenter extends BasePresenter<LearningDetailView> {
    public void getLearningDetail(String id) {

        // A fresh ApiStores proxy is built from the shared Retrofit client for each call, and the
        // request is registered through the base presenter's addDisposable together with the
        // callback.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).missionList(id), new ApiCallback<MissionModel>() {
            @Override
            public void onSuccess(MissionModel model) {

                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getMissionListSuccess(model.getResult());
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
