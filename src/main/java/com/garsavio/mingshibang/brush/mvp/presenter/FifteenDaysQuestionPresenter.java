/*
 * Fetches fifteen-days questions, submits answers and records completion and progress, reporting
 * results to the FifteenDaysQuestionView held in mvpView. Each call builds a Retrofit service from
 * MyAppClient and registers its subscription with addDisposable. A response counts as success only
 * when its code equals BaseClassResultBean.RESULT_SUCCESS; other codes take the same failure
 * callback as transport errors. Write requests serialize a map or model with GsonUtils and send it
 * as a UTF-8 JSON body. Saving progress passes no outcome back to the view.
 */
package com.garsavio.mingshibang.brush.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.brush.mvp.view.FifteenDaysQuestionView;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FifteenDaysQuestionPresenter extends BasePresenter<FifteenDaysQuestionView> {

    /**
     * Loads one page of questions for guaranteeId. Both a non-success code and a transport failure
     * go to getQuestionListFailure rather than the requestFailure used by the other methods here.
     */
    public void getQuestionList(String guaranteeId,String page) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .fifteenDaysQuestionList(guaranteeId,page), new ApiCallback<QuestionModel>() {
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

    public void submitAnswerSingle(AnswerModelItem answerModelItem) {
        // When not logged in, nothing is sent and the view is not called.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            // The login id is written into the caller's item before serialization, so the passed
            // object is changed as well as sent.
            answerModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
            String json = GsonUtils.toJson(answerModelItem);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                    .submitExaminationAnswer(body), new ApiCallback<BaseClassResultBean>() {
                @Override
                public void onSuccess(BaseClassResultBean model) {
                    // Success is silent; only a non-success code reaches the view, through
                    // requestFailure.
                    if (model.getCode() != BaseClassResultBean.RESULT_SUCCESS) {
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

    /**
     * Marks the set done for the current user. position is not sent; it is handed back with the
     * result so the view can tell which entry the reply belongs to.
     */
    public void fifteenDaysFinished(String guaranteeId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", LoginAccountInfo.getInstance().load().getId());
        params.put("guaranteeId", guaranteeId);
        // Gson turns the map into a JSON object with the keys userId and guaranteeId.
        String json = GsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .fifteenDaysFinished(body), new ApiCallback<ChapterFinishedModel>() {
            @Override
            public void onSuccess(ChapterFinishedModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.fifteenDaysFinishedSuccess(model.getResult(), position);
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

    /**
     * Sends num as the saved progress for guaranteeId. Every callback is empty, so neither success
     * nor failure reaches the view.
     */
    public void fifteenDaysSaveProgress(String guaranteeId, int num) {
        Map<String, Object> params = new HashMap<>();
        params.put("guaranteeId", guaranteeId);
        params.put("num", num);
        String json = GsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .fifteenDaysSaveProgress(body), new ApiCallback<BaseClassResultBean>() {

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
