/*
 * Loads the mission list for one id and passes it to a LearningDetailView, in the same way as
 * LearningDetailPresenter but through the missionReciteList endpoint. Only RESULT_SUCCESS reaches
 * getMissionListSuccess. Other server codes and transport failures both go to requestFailure.
 * onFinish is empty because no loading indicator is shown.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.listen.mvp.model.MissionModel;
import com.garsavio.mingshibang.listen.mvp.view.LearningDetailView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class LearningForecastDetailPresenter extends BasePresenter<LearningDetailView> {
    public void getLearningDetail(String id) {

        addDisposable(MyAppClient.retrofit().create(ApiStores.class).missionReciteList(id), new ApiCallback<MissionModel>() {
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
