/*
 * Loads the daily practice question set, showing a loading indicator while the request runs. On a
 * success code it passes the question list to the view. A non-success code or a transport failure
 * goes to requestFailure.
 */
package com.garsavio.mingshibang.brush.mvp.presenter;

import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.brush.mvp.view.DailyPracticeView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class DailyPracticePresenter extends BasePresenter<DailyPracticeView> {
    public DailyPracticePresenter() {

    }

    //题目列表
    public void getDailyPracticeQuestion() {
        mvpView.showLoading();
        // The endpoint takes no paper id or page, so the server alone decides which questions come
        // back.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).dailyPracticeList(), new ApiCallback<QuestionModel>() {

            @Override
            public void onSuccess(QuestionModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getQuestionListSuccess(model.getResult());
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
                // Closes the indicator opened at the start of the method.
                mvpView.dismissLoading();
            }
        });
    }
}
