/*
 * Drives a mission practice screen: it loads the question list, submits answers one at a time,
 * saves how far the user got and reports the mission as finished. Every request goes through a
 * newly created ApiStores service and addDisposable. The three write calls use a recite endpoint
 * instead of the regular one whenever LoginAccountInfo's mIsSprint flag is set. A reply with a
 * code other than RESULT_SUCCESS is treated like a transport failure; for the question list it
 * goes to getQuestionListFailure, and everywhere else to requestFailure. Only missionFinished
 * shows and dismisses a loading indicator, and progress saving reports nothing back to the view.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.listen.mvp.view.MissionPracticeView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MissionPracticePresenter extends BasePresenter<MissionPracticeView> {
    public MissionPracticePresenter() {
    }

    /**
     * Failures of this load go to getQuestionListFailure rather than the shared requestFailure, so
     * the view can handle a missing question list apart from other errors.
     */
    public void getQuestionList(String missionId, int missionType) {
        ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(service.missionPracticeShowList(missionId, missionType), new ApiCallback<QuestionModel>() {
            @Override
            public void onSuccess(QuestionModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getQuestionListSuccess(model.getResult());
                } else {
                    mvpView.getQuestionListFailure(model.getCode(), model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getQuestionListFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 提交单个答案
     */
    public void submitAnswerSingle(AnswerModelItem answerModelItem) {
        //判断是否已经登录
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            // This changes the caller's AnswerModelItem by writing the logged-in user's id into it
            // before serialization, so the id sent is the current account's and not whatever the
            // item held. When getIsLogin is false the method returns without sending anything or
            // calling the view, so the caller gets neither a success nor a failure callback.
            answerModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
            //将答案对象封装成json格式的字符串
            String jsonStr = GsonUtils.toJson(answerModelItem);
            // The whole item, including the user id just set, becomes the JSON body used by both
            // submit endpoints.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
            //发送网络请求
            if (LoginAccountInfo.getInstance().mIsSprint) {
                ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
                // This is the recite branch. On success the view only gets
                // submitAnswerSingleSuccess with no payload, because the reply is read just for
                // its code.
                addDisposable(service.submitMissionReciteAnswer(body), new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.submitAnswerSingleSuccess();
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
            } else {
                ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
                addDisposable(service.submitMissionAnswer(body), new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.submitAnswerSingleSuccess();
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
    }

    /**
     * Sends missionId and num as JSON. num is passed through without any check.
     */
    public void missionSaveProgress(String missionId, int num) {
        //创建一个hashMap
        HashMap<String, Object> params = new HashMap<>();
        params.put("missionId", missionId);
        params.put("num", num);
        //将该hashMap内的参数封装成json格式的字符串
        String jsonStr = GsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        if (LoginAccountInfo.getInstance().mIsSprint) {
            ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
            // All three callbacks are empty. The result is not reported to the view and no loading
            // indicator is involved, so callers never learn whether the progress was stored.
            addDisposable(service.missionReciteSaveProgress(body), new ApiCallback<BaseClassResultBean>() {
                @Override
                public void onSuccess(BaseClassResultBean model) {
                }

                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
            addDisposable(service.missionSaveProgress(body), new ApiCallback<BaseClassResultBean>() {
                @Override
                public void onSuccess(BaseClassResultBean model) {
                }

                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Only missionId goes into the body. position stays local and is handed back through
     * missionFinishedSuccess, so the view can tell which item the finish belongs to; for example,
     * a call with position 4 ends in missionFinishedSuccess(result, 4).
     */
    public void missionFinished(String missionId, int position) {
        mvpView.showLoading();
        //创建一个hashMap
        HashMap<String, Object> params = new HashMap<>();
        params.put("missionId", missionId);
        //将该hashMap内的参数封装成json格式的字符串
        String jsonStr = GsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        // mIsSprint is read when the call is made: true sends the body to missionReciteFinished,
        // false sends it to missionFinished.
        if (LoginAccountInfo.getInstance().mIsSprint) {
            ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
            addDisposable(service.missionReciteFinished(body), new ApiCallback<ChapterFinishedModel>() {
                @Override
                public void onSuccess(ChapterFinishedModel model) {
                    if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                        mvpView.missionFinishedSuccess(model.getResult(), position);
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
                    // Closes the indicator shown at the top of missionFinished; neither onSuccess
                    // nor onFailure closes it.
                    mvpView.dismissLoading();
                }
            });
        } else {
            ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
            addDisposable(service.missionFinished(body), new ApiCallback<ChapterFinishedModel>() {
                @Override
                public void onSuccess(ChapterFinishedModel model) {
                    if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                        mvpView.missionFinishedSuccess(model.getResult(), position);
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
