/*
 * Runs a chapter practice session. It fetches a page of questions for a paper, posts each answer
 * as it is given, reports when the paper is finished and saves how far the user got. Answers are
 * sent only when preferences mark the user as logged in. The finish call sends the user and paper
 * ids and returns its result with the list position the caller supplied. Saving progress sends the
 * paper id and question number and ignores the reply. None of these calls shows a loading
 * indicator.
 */
package com.garsavio.mingshibang.brush.mvp.presenter;

import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.brush.mvp.view.ChapterPracticeQuestionView;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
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

public class ChapterPracticeQuestionPresenter extends BasePresenter<ChapterPracticeQuestionView> {
    public ChapterPracticeQuestionPresenter() {

    }

    /**
     * 章节练习题目列表
     */
    public void getChapterPracticeQuestion(String paperId, String page) {
        // A failed question load goes to its own view method, so the view can treat it apart from
        // answer or finish errors.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).chapterPracticeQuestionList(paperId, page), new ApiCallback<QuestionModel>() {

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
     * 提交每道题答案
     */
    public void submitAnswerSingle(AnswerModelItem item) {
        // For a guest the method returns without a request and without telling the view, so the
        // answer is not recorded.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            // The user id is written into the caller's item before serialising, so the object
            // passed in is changed.
            item.setUserId(LoginAccountInfo.getInstance().load().getId());
            String json = GsonUtils.toJson(item);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            addDisposable(MyAppClient.retrofit().create(ApiStores.class).submitExaminationAnswer(body), new ApiCallback<BaseClassResultBean>() {
                @Override
                public void onSuccess(BaseClassResultBean bean) {
                    // Only a non-success code is reported, and a successful submission produces no
                    // view call.
                    if (bean.getCode() != BaseClassResultBean.RESULT_SUCCESS) {
                        mvpView.requestFailure(bean.getCode(), bean.getInfo());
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
     * 章节练习完成
     */
    public void chapterPracticeFinished(String paperId, int position) {
        // The body is a map of two string entries, for example paperId "p1" gives {"userId": <id>,
        // "paperId": "p1"}.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginAccountInfo.getInstance().load().getId());
        map.put("paperId", paperId);
        String json = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).chapterPracticeFinished(body), new ApiCallback<ChapterFinishedModel>() {
            @Override
            public void onSuccess(ChapterFinishedModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // position is not sent to the server; it is handed back unchanged so the view
                    // knows which list entry the result belongs to.
                    mvpView.chapterPracticeFinishedSuccess(model.getResult(), position);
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
     * 保存进度
     */
    public void chapterPracticeSaveProgress(String paperId, int num) {
        // Object values let num serialise as a JSON number. For example, paperId "p1" and num 5
        // give "paperId":"p1" and "num":5, in whatever order the HashMap yields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("paperId", paperId);
        map.put("num", num);

        String json = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).chapterPracticeSaveProgress(body), new ApiCallback<BaseClassResultBean>() {


            // All three callbacks are empty, so saving progress never reaches the view, whether it
            // succeeds or fails.
            @Override
            public void onSuccess(BaseClassResultBean baseClassResultBean) {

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
