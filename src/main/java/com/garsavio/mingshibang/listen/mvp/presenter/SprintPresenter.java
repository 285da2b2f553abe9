/*
 * Fetches question lists for a SprintView, submits single answers and a sprint-finished record,
 * and controls a DYJzvdStd2 video player found inside a given layout. The three question fetches
 * all deliver their result to the same getQuestionListSuccess method. Only the daily-practice
 * fetch shows and dismisses a loading indicator. The two submit methods stamp a model with the
 * logged-in user id and send it as a UTF-8 JSON body. The playback methods read the player's state
 * and set the play button's visibility to match what they did.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.listen.mvp.view.SprintView;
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

public class SprintPresenter extends BasePresenter<SprintView> {

    /**
     * 获取章节冲刺试题
     */
    public void getSprintQuestion(String id) {
        // Sprint questions, chapter wrong questions and daily practice all reach the view through
        // getQuestionListSuccess, so the view gets no sign of which request a list came from.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).sprintQuestionList(id), new ApiCallback<QuestionModel>() {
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
     * 获取章节错题列表
     */
    public void getErrorExaminationQuestion(String id) {
        // Response handling is identical to getSprintQuestion; only the endpoint and its id
        // argument differ.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).errorExaminationQuestionList(id), new ApiCallback<QuestionModel>() {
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
     * 获取每日一练试题
     */
    public void getDailyPracticeQuestion() {
        // This is the only question fetch that shows a loading indicator; it is dismissed in
        // onFinish.
        mvpView.showLoading();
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
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * 提交答案
     */
    public void submitAnswerSingle(AnswerModelItem modelItem) {
        // Answers are sent only when the shared preferences report a login. Otherwise the method
        // returns without a request and without notifying the view.
        if(AppSharedPreferencesUtils.getInstance().getIsLogin()){
            // The user id is written into the caller's modelItem before serialising, so the passed
            // object is changed as a side effect.
            modelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
            String info = GsonUtils.toJson(modelItem);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), info);
            addDisposable(MyAppClient.retrofit().create(ApiStores.class).submitExaminationAnswer(body), new ApiCallback<BaseClassResultBean>() {
                @Override
                public void onSuccess(BaseClassResultBean model) {
                    // A successful submit produces no view callback; only a non-success code is
                    // reported.
                    if(model.getCode()!=BaseClassResultBean.RESULT_SUCCESS){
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
     * 提交冲刺状态
     */
    public void updateSprintFinished(String id) {
        // Unlike submitAnswerSingle, there is no login check here, and the account id is read
        // directly.
        ExaminationFinishedModel finishedModel = new ExaminationFinishedModel();
        finishedModel.setSprintId(id);
        finishedModel.setUserId(LoginAccountInfo.getInstance().load().getId());
        String info = GsonUtils.toJson(finishedModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), info);
        // All three callbacks are empty, so the view receives no result from this request, success
        // or failure.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).sprintFinished(body), new ApiCallback<BaseClassResultBean>() {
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
     * Starts the player inside layout_list from position 0 and hides the play button.
     */
    public void playVideos(View layout_list) {
        Log.e("------" , "11111111");
        // Both views are looked up by id inside layout_list, and each is null-checked before use.
        DYJzvdStd2 videoPlayer = (DYJzvdStd2) layout_list.findViewById(R.id.video_player);
        ImageButton btPlay = (ImageButton) layout_list.findViewById(R.id.bt_play);
        JzvdStd.goOnPlayOnPause();
        if (btPlay != null && btPlay.getVisibility() != View.GONE) {
            btPlay.setVisibility(View.GONE);
        }
        if (videoPlayer != null) {
            // Resetting seekToInAdvance to 0 makes startVideo begin at the start rather than at
            // any earlier seek position.
            videoPlayer.seekToInAdvance = 0;
            videoPlayer.startVideo();
        }
    }

    public void playOrPause(View layout_list) {
        ImageButton bt_play = (ImageButton) layout_list.findViewById(R.id.bt_play);
        DYJzvdStd2 myVideoView = (DYJzvdStd2) layout_list.findViewById(R.id.video_player);
        // When the layout has no video_player, the method returns before touching the button.
        if (myVideoView == null) {
            return;
        }
        // 按播放器状态值切换播放、暂停或释放
        if (myVideoView.state == Jzvd.STATE_PLAYING) {
            // Tap sequence: a tap while playing pauses and shows the button. A second tap then
            // finds STATE_PAUSE, resumes, and hides the button again.
            JzvdStd.goOnPlayOnPause();
            bt_play.setVisibility(View.VISIBLE);
        } else if (myVideoView.state == Jzvd.STATE_PAUSE) {
            JzvdStd.goOnPlayOnResume();
            bt_play.setVisibility(View.GONE);
        } else if (myVideoView.state == Jzvd.STATE_PREPARING) {
            // While preparing, the player is not paused; all videos are released instead, and the
            // play button is shown.
            bt_play.setVisibility(View.VISIBLE);
            JzvdStd.releaseAllVideos();
        } else {
            // Any state other than playing, paused and preparing starts playback through startVideo.
            myVideoView.startVideo();
            bt_play.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike playOrPause, this never starts or resumes a video. States other than playing and preparing are left
     * untouched.
     */
    public void pause(View layout_list) {
        ImageButton bt_play = (ImageButton) layout_list.findViewById(R.id.bt_play);
        DYJzvdStd2 myVideoView = (DYJzvdStd2) layout_list.findViewById(R.id.video_player);
        if (myVideoView == null) {
            return;
        }
        // These two branches match the playing and preparing branches of playOrPause, so the
        // button ends up in the same state from either method.
        if (myVideoView.state == Jzvd.STATE_PLAYING) {
            JzvdStd.goOnPlayOnPause();
            bt_play.setVisibility(View.VISIBLE);
        } else if (myVideoView.state == Jzvd.STATE_PREPARING) {
            bt_play.setVisibility(View.VISIBLE);
            JzvdStd.releaseAllVideos();
        }
    }
}
