/*
 * Loads a mission's knowledge content and reports a mission as finished, passing each outcome to a
 * MissionKnowledgeView. Both methods create a Retrofit ApiStores service, register the request
 * with addDisposable and handle the reply in an ApiCallback. A reply whose code is not
 * RESULT_SUCCESS goes to requestFailure with the server's code and info, just like a transport
 * failure, so the view has one error path. missionFinished picks one of two finish endpoints from
 * the account's mIsSprint flag and wraps the request in showLoading and dismissLoading. The list
 * load shows no loading indicator.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.listen.mvp.model.MissionKnowledgeModel;
import com.garsavio.mingshibang.listen.mvp.view.MissionKnowledgeView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MissionKnowledgePresenter extends BasePresenter<MissionKnowledgeView> {
    public MissionKnowledgePresenter() {
    }

    /**
     * missionId and missionType are sent to the server as given. On success the view receives the
     * result payload of MissionKnowledgeModel.
     */
    public void getMissionLearnList(String missionId, int missionType) {
        ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(service.missionKnowledge(missionId, missionType), new ApiCallback<MissionKnowledgeModel>() {
            @Override
            public void onSuccess(MissionKnowledgeModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getMissionKnowledgeSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            // This is empty because this request never showed a loading indicator, so there is
            // nothing to close.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends missionId and star in a JSON body. star is not checked here, so any int reaches the
     * server.
     */
    public void missionFinished(String missionId, int star) {
        mvpView.showLoading();
        //创建一个hashMap
        HashMap<String, Object> params = new HashMap<>();
        params.put("missionId", missionId);
        params.put("star", star);
        //将该hashMap内的参数封装成json格式的字符串
        String jsonStr = GsonUtils.toJson(params);
        // The map becomes one JSON object holding both the missionId and star keys, sent with a
        // JSON content type and UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        // The flag is read at call time, so it decides the endpoint for this request only. When
        // the flag is set, the recite variant receives the same body.
        if (LoginAccountInfo.getInstance().mIsSprint) {
            ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
            addDisposable(service.missionReciteFinished(body), new ApiCallback<ChapterFinishedModel>() {
                @Override
                public void onSuccess(ChapterFinishedModel model) {
                    if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                        mvpView.missionFinishedSuccess(model.getResult());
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
                    // Closes the indicator opened at the start of missionFinished. It is closed
                    // here, not in onSuccess or onFailure.
                    mvpView.dismissLoading();
                }
            });
        } else {
            ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
            addDisposable(service.missionFinished(body), new ApiCallback<ChapterFinishedModel>() {
                @Override
                public void onSuccess(ChapterFinishedModel model) {
                    if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                        mvpView.missionFinishedSuccess(model.getResult());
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
                    mvpView.dismissLoading();
                }
            });
        }
    }
}
