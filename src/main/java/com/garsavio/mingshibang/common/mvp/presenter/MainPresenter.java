/*
 * Runs the main video feed: it loads the video list for the current user, records answers to quiz
 * questions attached to videos, and controls playback of the player inside a given item view. List
 * results go to MainView tagged with the load-more flag. Answer methods update the UI first, send
 * to the server only when logged in, and report back only failures. Playback methods find the
 * player in the passed view and switch state through the JzvdStd static calls.
 */
package com.garsavio.mingshibang.common.mvp.presenter;

import android.util.Log;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.common.mvp.model.VideoModel;
import com.garsavio.mingshibang.common.mvp.view.MainView;
import com.garsavio.mingshibang.listen.adapter.AnswerSingleAdapter;
import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainView> {
    private DYJzvdStd mDyVideoPlayer;

    /**
     * Returns a new list of ten identical entries of one fixed sample address.
     */
    public List<String> getStringList() {
        List<String> list = new ArrayList<>();
        String url1 = "http://vod.example/sample/demo.mp4";
        for (int i = 0; i < 10; i++) {
            list.add(url1);
        }
        return list;
    }

    //获取视频列表
    public void getVideoList(boolean isLoadMore) {
        // With no saved account the id stays empty, and the list is still requested rather than
        // skipped.
        String userId = "";
        if (LoginAccountInfo.getInstance().load() != null) {
            userId = LoginAccountInfo.getInstance().load().getId();
        }
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.videoList(
                userId
        ), new ApiCallback<VideoModel>() {
            @Override
            public void onSuccess(VideoModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // The flag is passed back unchanged on success and on both failure paths, so
                    // the view can tell which kind of load this answer belongs to.
                    mvpView.getVideoSuccess(model.getResult(), isLoadMore);
                } else {
                    mvpView.getVideoFailure(model.getCode(), model.getInfo(), isLoadMore);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getVideoFailure(code, msg, isLoadMore);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //单选，直接提交
    public void submitAnswerSingle(final VideoModelItem videoModelItem, AnswerSingleAdapter adapter, int position) {

        //UI操作
        mvpView.submitAnswerSingleSuccess(videoModelItem, adapter, position);
        // The UI callback above runs for every tap, logged in or not; only the server submission
        // depends on login.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            //答题
            AnswerModelItem answerModelItem = videoModelItem.getInfo().getAnswerList().get(position);
            // Assumes a saved account whenever the login flag is set; a null load() here would
            // throw.
            answerModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
            // The answer item from the video's own list is changed by setting the user id, then
            // serialized as the JSON body.
            String reqData = GsonUtils.toJson(answerModelItem);

            // The body is sent as UTF-8 JSON, built with OkHttp's create that takes a media type
            // and a string.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqData);
            ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
            addDisposable(apiService.submitAnswer(
                    body
            ), new ApiCallback<BaseClassResultBean>() {
                @Override
                public void onSuccess(BaseClassResultBean model) {
                    // A success answer needs no further UI work, so only a non-success code
                    // reaches the view.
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

    //多选，直接提交
    public void submitAnswerMore(String askID, boolean isRight) {

        //UI操作
        mvpView.submitAnswerMoreSuccess();
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            //答题
            AnswerModelItem answerModelItem = new AnswerModelItem();
            answerModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
            answerModelItem.setAskId(askID);
            answerModelItem.setRight(isRight);
            String reqData = GsonUtils.toJson(answerModelItem);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqData);
            ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
            addDisposable(apiService.submitAnswer(
                    body
            ), new ApiCallback<BaseClassResultBean>() {
                @Override
                public void onSuccess(BaseClassResultBean model) {
                    // As with single choice, only failures are reported back to the view.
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

    public void playVideos(View view) {
        Log.e("------","11111111");
        DYJzvdStd vidplayer = view.findViewById(R.id.video_player);
        // Any playing video is paused first so that only the new player plays.
        JzvdStd.goOnPlayOnPause();
        if (vidplayer!=null){
            // Resetting the start offset to 0 makes the video begin from its start rather than a
            // saved position.
            vidplayer.seekToInAdvance = 0;
            vidplayer.startVideo();
        }
    }

    // 按播放器状态值切换播放/暂停
    public void playOrPause(View view) {
        DYJzvdStd vidplayer = view.findViewById(R.id.video_player);
        if(vidplayer==null){
            return;
        }
        // For example, a playing player is paused, a paused one resumes, one still preparing is
        // cancelled by releasing all videos, and any other state, such as idle or finished, starts
        // playback.
        if (vidplayer.state == Jzvd.STATE_PLAYING) {
            JzvdStd.goOnPlayOnPause();
        } else if (vidplayer.state == Jzvd.STATE_PAUSE) {
            JzvdStd.goOnPlayOnResume();
        } else if (vidplayer.state == Jzvd.STATE_PREPARING) {
            JzvdStd.releaseAllVideos();
        }else {
            vidplayer.startVideo();
        }
    }
    /**
     * Stops only active playback: playing is paused and preparing is released, while paused or
     * idle players are left as they are.
     */
    public void pause(View view) {
        DYJzvdStd vidplayer = view.findViewById(R.id.video_player);
        if(vidplayer==null){
            return;
        }
        if (vidplayer.state == Jzvd.STATE_PLAYING) {
            JzvdStd.goOnPlayOnPause();
        } else if (vidplayer.state == Jzvd.STATE_PREPARING) {
            JzvdStd.releaseAllVideos();
        }
    }
}
