/*
 * Loads the course items of a mission, reports watch progress and completion to the server, and
 * drives the video player inside a given item view. Saving progress and finishing a mission each
 * choose between two endpoints by LoginAccountInfo's mIsSprint flag; when it is set, the recite
 * variants are used. The player methods look up a DYJzvdStd by R.id.video_player in the view they
 * receive. setVideoProgressListener links automatic completion to mvpView.playNext, which lets the
 * view move on to the next item.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import android.util.Log;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.listen.mvp.model.ChapterCourseModel;
import com.garsavio.mingshibang.listen.mvp.view.MissionDetailView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MissionDetailPresenter extends BasePresenter<MissionDetailView> {
    /**
     * isShow controls both showLoading and the dismissLoading in onFinish, so a call with false
     * never touches the indicator. A server error code goes to getChapterCourseFailure, but a
     * transport failure goes to requestFailure.
     */
    public void getMissionLearnList(String missionId, int missionType, boolean isShow) {
        if (isShow) {
            mvpView.showLoading();
        }

        addDisposable(MyAppClient.retrofit().create(ApiStores.class).missionShowList(missionId, missionType),
                new ApiCallback<ChapterCourseModel>() {
                    @Override
                    public void onSuccess(ChapterCourseModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getChapterCourseSuccess(model.getResult());
                        } else {
                            mvpView.getChapterCourseFailure(model.getCode(), model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        if (isShow) {
                            mvpView.dismissLoading();
                        }
                    }
                });
    }

    /**
     * Sends the progress and forgets it: every callback is empty, so neither success nor failure
     * reaches the view, and a failed save is silent.
     */
    public void missionSaveProgress(String missionId, int saveNum) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("missionId", missionId);
        // The map holds Object values, so saveNum is serialised as a JSON number. For example,
        // missionId "m1" and saveNum 3 give the fields "missionId":"m1" and "num":3.
        hashMap.put("num", saveNum);
        String paramStr = GsonUtils.toJson(hashMap);
        RequestBody requestBodyJson = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramStr);
        // The flag is read at call time, so switching it between calls changes which endpoint
        // receives the progress.
        if (LoginAccountInfo.getInstance().mIsSprint) {
            addDisposable(MyAppClient.retrofit().create(ApiStores.class).missionReciteSaveProgress(requestBodyJson),
                    new ApiCallback<BaseClassResultBean>() {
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
            addDisposable(MyAppClient.retrofit().create(ApiStores.class).missionSaveProgress(requestBodyJson),
                    new ApiCallback<BaseClassResultBean>() {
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
     * Only the mission id is sent. currentPosition never goes to the server; it is carried into
     * the callback and returned unchanged to missionFinishedSuccess, so the view knows which item
     * the result belongs to. Unlike the course list, the loading indicator is always shown here.
     */
    public void missionFinished(String id, int currentPosition) {
        mvpView.showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("missionId", id);
        String paramStr = GsonUtils.toJson(hashMap);
        RequestBody requestBodyJson = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramStr);
        // The same mIsSprint flag as in missionSaveProgress picks the recite endpoint. Both
        // branches handle the reply in the same way.
        if (LoginAccountInfo.getInstance().mIsSprint) {
            addDisposable(MyAppClient.retrofit().create(ApiStores.class).missionReciteFinished(requestBodyJson),
                    new ApiCallback<ChapterFinishedModel>() {
                        @Override
                        public void onSuccess(ChapterFinishedModel model) {
                            if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                                mvpView.missionFinishedSuccess(model.getResult(), currentPosition);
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
        } else {
            addDisposable(MyAppClient.retrofit().create(ApiStores.class).missionFinished(requestBodyJson),
                    new ApiCallback<ChapterFinishedModel>() {
                        @Override
                        public void onSuccess(ChapterFinishedModel model) {
                            if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                                mvpView.missionFinishedSuccess(model.getResult(), currentPosition);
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

    /**
     * Starts the player found in view from the beginning, because seekToInAdvance is set to 0
     * before startVideoAfterPreloading.
     */
    public void playVideos(View view) {
        DYJzvdStd jzvdStd = view.findViewById(R.id.video_player);
        // This static call runs before the null check, so it acts on the player library's current
        // video even when the view holds no player.
        JzvdStd.goOnPlayOnPause();
        if (jzvdStd != null) {
            jzvdStd.seekToInAdvance = 0;
            jzvdStd.startVideoAfterPreloading();
        }
    }

    /**
     * Does nothing when the view has no player; only playing and preparing lead to an action, and any
     * other state leaves the player as it is.
     */
    public void pause(View view) {
        DYJzvdStd jzvdStd = view.findViewById(R.id.video_player);
        if (jzvdStd == null) {
            return;
        }
        if (jzvdStd.state == Jzvd.STATE_PLAYING) {
            JzvdStd.goOnPlayOnPause();
        } else if (jzvdStd.state == Jzvd.STATE_PREPARING) {
            // releaseAllVideos is static and stops every player, not only jzvdStd.
            JzvdStd.releaseAllVideos();
        }
    }

    /**
     * Unlike playVideos and pause, this method does not check for null, so the view must contain a
     * video_player or a NullPointerException follows. Only automatic completion has an action, and
     * all other player events are ignored.
     */
    public void setVideoProgressListener(View view) {
        DYJzvdStd jzvdStd = view.findViewById(R.id.video_player);
        jzvdStd.setSubListener(new DYJzvdStd.SubListener() {
            @Override
            public void setOnPlaying() {

            }

            @Override
            public void setOnPause() {

            }

            @Override
            public void setOnProgress(int progress, long position, long duration) {

            }

            @Override
            public void setOnError() {

            }

            @Override
            public void setOnPreparing() {

            }

            @Override
            public void setOnPrepar() {

            }

            @Override
            public void setOnStateAutoComplete() {
                // 当前播放完成
                Log.e("KONG", "setOnStateAutoComplete");
                // Calling playNext when a video ends on its own makes the items play one after
                // another.
                mvpView.playNext();
            }
        });
    }
}
