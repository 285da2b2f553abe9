/*
 * Loads question lists from three endpoints (an examination by id, the wrong questions for an id,
 * and daily practice), submits single answers, marks an examination finished, and drives the video
 * player inside a given item view. Each network call builds its Retrofit service from MyAppClient
 * and registers it with addDisposable. A response succeeds only when its code equals
 * RESULT_SUCCESS; other codes and transport failures both go to requestFailure. All three loaders
 * deliver to the same getQuestionListSuccess, so that callback does not say which endpoint
 * answered. The video methods look up the views with ids video_player and bt_play.
 */
package com.garsavio.mingshibang.brush.mvp.presenter;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.brush.mvp.view.QuestionView;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.weight.DYJzvdStd2;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QuestionPresenter extends BasePresenter<QuestionView> {

    /**
     * Loads the questions of examination id. The result goes to getQuestionListSuccess.
     */
    public void getExaminationQuestion(String id) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .examinationQuestionList(id), new ApiCallback<QuestionModel>() {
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
            }
        });
    }

    /**
     * Same flow as getExaminationQuestion, but against the wrong-question endpoint for id.
     */
    public void getErrorExaminationQuestion(String id) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .errorExaminationQuestionList(id), new ApiCallback<QuestionModel>() {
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
            }
        });
    }


    /**
     * The only loader that shows a loading indicator. onFinish hides it again, so showLoading and
     * dismissLoading stay paired around the request.
     */
    public void getDailyPracticeQuestion() {
        mvpView.showLoading();

        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .dailyPracticeList(), new ApiCallback<QuestionModel>() {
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
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * Sends nothing when logged out. When logged in, it writes the user id into the caller's item,
     * posts the item as JSON and reports only non-success outcomes.
     */
    public void submitAnswerSingle(AnswerModelItem answerModelItem) {
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            answerModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
            String json = GsonUtils.toJson(answerModelItem);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                    .submitExaminationAnswer(body), new ApiCallback<BaseClassResultBean>() {
                @Override
                public void onSuccess(BaseClassResultBean model) {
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
     * Posts the examination id and the current user id as an ExaminationFinishedModel. Every
     * callback is empty, so the view is never told the outcome.
     */
    public void updateExaminationFinished(String id) {
        ExaminationFinishedModel examinationFinishedModel = new ExaminationFinishedModel();
        examinationFinishedModel.setExaminationId(id);
        examinationFinishedModel.setUserId(LoginAccountInfo.getInstance().load().getId());
        String json = GsonUtils.toJson(examinationFinishedModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .examinationFinished(body), new ApiCallback<BaseClassResultBean>() {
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

    /**
     * Starts this item's video from the beginning. It first pauses whatever is playing, then hides
     * the play button, then starts the player.
     */
    public void playVideos(View view) {
        Log.e("------","11111111");
        DYJzvdStd2 jzvdStd = view.findViewById(R.id.video_player);
        ImageButton imageButton = view.findViewById(R.id.bt_play);
        // A static call, so it pauses the player the library tracks as current. That may be
        // another item's player, not jzvdStd.
        JzvdStd.goOnPlayOnPause();
        // The null and visibility checks let this run on item views without a play button, and
        // skip a redundant update when the button is already gone.
        if (imageButton != null && imageButton.getVisibility() != View.GONE)
            imageButton.setVisibility(View.GONE);
        if (jzvdStd != null) {
            // Resetting the pending seek position to 0 makes startVideo begin at the start rather
            // than at a saved position.
            jzvdStd.seekToInAdvance = 0;
            jzvdStd.startVideo();
        }
    }

    /**
     * Acts on the player state. Playing pauses and shows the button, and paused resumes and hides it.
     * Preparing shows the button and releases every player, not only this one. Any other state
     * starts this player.
     */
    public void playOrPause(View view) {
        ImageButton imageButton = view.findViewById(R.id.bt_play);
        DYJzvdStd2 jzvdStd = view.findViewById(R.id.video_player);
        // Without a player in this view there is no state to act on.
        if (jzvdStd == null) return;
        if (jzvdStd.state == Jzvd.STATE_PLAYING) {
            // Static calls like this one act on the library's current player, which is expected to
            // be jzvdStd when its state is playing.
            JzvdStd.goOnPlayOnPause();
            imageButton.setVisibility(View.VISIBLE);
        } else if (jzvdStd.state == Jzvd.STATE_PAUSE) {
            JzvdStd.goOnPlayOnResume();
            imageButton.setVisibility(View.GONE);
        } else if (jzvdStd.state == Jzvd.STATE_PREPARING) {
            imageButton.setVisibility(View.VISIBLE);
            JzvdStd.releaseAllVideos();
        } else {
            // Covers states such as idle, complete or error, where starting afresh is the only way
            // to play.
            jzvdStd.startVideo();
            imageButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same handling as playOrPause for playing and preparing, but it never starts or resumes. All other
     * states are left untouched.
     */
    public void pause(View view) {
        ImageButton imageButton = view.findViewById(R.id.bt_play);
        DYJzvdStd2 jzvdStd = view.findViewById(R.id.video_player);
        // Unlike playOrPause, a paused or idle player is left as it is, so calling this repeatedly
        // is harmless.
        if (jzvdStd == null) return;
        if (jzvdStd.state == Jzvd.STATE_PLAYING) {
            JzvdStd.goOnPlayOnPause();
            imageButton.setVisibility(View.VISIBLE);
        } else if (jzvdStd.state == Jzvd.STATE_PREPARING) {
            imageButton.setVisibility(View.VISIBLE);
            JzvdStd.releaseAllVideos();
        }
    }
}
