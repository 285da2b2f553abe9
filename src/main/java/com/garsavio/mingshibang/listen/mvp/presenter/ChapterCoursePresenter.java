/*
 * Drives an interactive chapter lesson screen: it loads lesson pages, records single- and
 * multiple-choice answers, reports chapter completion and reading progress, and controls the Jzvd
 * video players inside list rows. Each network call creates ApiStores from MyAppClient's Retrofit
 * instance and registers the request through addDisposable. A RESULT_SUCCESS code goes to a view
 * success method; any other code, or a transport failure, goes to a failure method. Answer methods
 * update the view before any request, so the UI never waits on the network. The playback helpers
 * share no fields; they read each player's state and use JzvdStd's static controls.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.listen.adapter.AnswerSingleAdapter;
import com.garsavio.mingshibang.listen.mvp.model.ChapterCourseModel;
import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.garsavio.mingshibang.listen.mvp.view.ChapterCourseView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.utils.AppSharedPreferencesUtils;
import com.garsavio.mingshibang.weight.DYJzvdStd;
import com.garsavio.mingshibang.weight.JzvdStdTikTok;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChapterCoursePresenter extends BasePresenter<ChapterCourseView> {

    /**
     * 互动课答题
     * */
    public void getChapterCourseList(String chapterId,String page,boolean isShowLoadingView) {
        // The loading flag is checked again in onFinish, so the spinner is hidden only when this
        // call showed it. Silent refreshes pass false and never touch it.
        if (isShowLoadingView) {
            mvpView.showLoading();
        }
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.chapterCourseList(chapterId,page), new ApiCallback<ChapterCourseModel>() {
            @Override
            public void onSuccess(ChapterCourseModel model) {
                // A response that arrives but carries a non-success code is routed to the same
                // failure method as a transport error, so the view handles both in one place.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                  mvpView.getChapterCourseSuccess(model.getResult());
                } else {
                  mvpView.getChapterCourseFailure(model.getCode(),model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getChapterCourseFailure(code,msg);
            }
            @Override
            public void onFinish() {
                 if (isShowLoadingView) {
                     mvpView.dismissLoading();
                 }
            }
        });
    }

    /**
     * 提交单选
     * */
    public void submitAnswerSingle(VideoModelItem item,
                                   AnswerSingleAdapter answerSingleAdapter,
                                   int position) {
        // The view is told of success first, whether or not the user is logged in, so the answer
        // shows at once; the request below only records it.
        mvpView.submitAnswerSingleSuccess(item,answerSingleAdapter,position);
        // Guests get the local feedback above but send nothing to the server.
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            // position indexes into the item's answer list, so it must be within that list's
            // bounds; the chosen entry itself gets the user id and is sent as the body.
            AnswerModelItem answerModelItem = item.getInfo().getAnswerList().get(position);
            answerModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
            String request = GsonUtils.toJson(answerModelItem);
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody requestBody = RequestBody.create(mediaType, request);
            ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
            addDisposable(apiStores.submitAnswer(requestBody), new ApiCallback<BaseClassResultBean>() {
                @Override
                public void onSuccess(BaseClassResultBean model) {
                    // Only failures reach the view; a successful save produces no callback,
                    // because the UI was already updated.
                    if (model.getCode() != BaseClassResultBean.RESULT_SUCCESS) {
                         mvpView.requestFailure(model.getCode(),model.getInfo());
                    }
                }
                @Override
                public void onFailure(int code, String msg) {
                    mvpView.requestFailure(code,msg);
                }
                @Override
                public void onFinish() {
                }
            });
        }
    }

    /**
     * 多选
     * */
    public void submitAnswerMore(String askId,boolean isRight) {
        // As with single choice, the view updates before, and independently of, the network
        // request.
        mvpView.submitAnswerMoreSuccess();
        if (AppSharedPreferencesUtils.getInstance().getIsLogin()) {
            // A fresh AnswerModelItem carries only the user id, askId and correctness, rather than
            // one of the item's stored answers.
            AnswerModelItem answerModelItem = new AnswerModelItem();
            answerModelItem.setUserId(LoginAccountInfo.getInstance().load().getId());
            answerModelItem.setAskId(askId);
            answerModelItem.setRight(isRight);
            String request = GsonUtils.toJson(answerModelItem);
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody requestBody = RequestBody.create(mediaType, request);
            ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
            addDisposable(apiStores.submitAnswer(requestBody), new ApiCallback<BaseClassResultBean>() {
                @Override
                public void onSuccess(BaseClassResultBean model) {
                    if (model.getCode() != BaseClassResultBean.RESULT_SUCCESS) {
                        mvpView.requestFailure(model.getCode(),model.getInfo());
                    }
                }
                @Override
                public void onFailure(int code, String msg) {
                    mvpView.requestFailure(code,msg);
                }
                @Override
                public void onFinish() {
                }
            });
        }
    }

    /**
     * 课程讲完提交讲完
     *
     * */
    public void chapterFinished(String chapterId,int position) {
        // Unlike the answer methods, this runs without a login check and always reads the account
        // id for the body.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", LoginAccountInfo.getInstance().load().getId());
        hashMap.put("chapterId",chapterId);
        String request = GsonUtils.toJson(hashMap);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(mediaType, request);
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.userChapterFinished(requestBody), new ApiCallback<ChapterFinishedModel>() {
            @Override
            public void onSuccess(ChapterFinishedModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // position is passed back unchanged so the view can act on the row that
                    // finished; it takes no part in the request.
                    mvpView.chapterFinishedSuccess(model.getResult(),position);
                } else {
                    mvpView.requestFailure(model.getCode(),model.getInfo());
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code,msg);
            }
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 记录阅读进度
     * */
    public void chapterSaveProgress(String chapterId,int page) {
        // The body carries only chapterId and page, with no user id. Every callback below is
        // empty, so errors and non-success codes are silently ignored.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("chapterId",chapterId);
        hashMap.put("page",page);
        String request = GsonUtils.toJson(hashMap);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(mediaType, request);
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.chapterSaveProgress(requestBody), new ApiCallback<BaseClassResultBean>() {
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
     * 自动播放视频
     * */
    public void autoPlayVideo(RecyclerView recyclerView) {
        // getChildAt(0) is the first attached child view, the topmost row on screen, which need
        // not be adapter position 0 after scrolling.
        if (recyclerView != null) {
            if (recyclerView.getChildAt(0) != null) {
                JzvdStdTikTok jzvdStd = recyclerView.getChildAt(0).findViewById(R.id.video_player);
                if (jzvdStd != null) {
                    // Nothing happens if the list, its first child or that child's player is
                    // missing.
                    jzvdStd.startVideoAfterPreloading();
                }
            }
        }
    }

    public void playVideos(View v) {
        DYJzvdStd videoPlayer = v.findViewById(R.id.video_player);
        // The pause call is static and runs before the null check, so whatever is currently
        // playing is paused even when this row has no player.
        JzvdStd.goOnPlayOnPause();
        if (videoPlayer == null) {
            return;
        }
        // Resetting seekToInAdvance to 0 makes the new video start from the beginning rather than
        // from a saved position.
        videoPlayer.seekToInAdvance = 0;
        videoPlayer.startPreloading();
    }

    public void playOrPause(View v) {
        DYJzvdStd videoPlayer = v.findViewById(R.id.video_player);
        if (videoPlayer == null) {
            return;
        }
        // Playing pauses, paused resumes, preparing releases all players, and any other state,
        // such as idle or complete, starts preloading.
        if (videoPlayer.state == Jzvd.STATE_PLAYING) {
            JzvdStd.goOnPlayOnPause();
        } else if (videoPlayer.state == Jzvd.STATE_PAUSE) {
            JzvdStd.goOnPlayOnResume();
        } else if (videoPlayer.state == Jzvd.STATE_PREPARING) {
            JzvdStd.releaseAllVideos();
        } else {
            videoPlayer.startPreloading();
        }
    }

    public void pause(View v) {
        DYJzvdStd videoPlayer = v.findViewById(R.id.video_player);
        if (videoPlayer == null) {
            return;
        }
        // Unlike playOrPause, paused or idle players are left alone, so this call never starts
        // playback.
        if (videoPlayer.state == Jzvd.STATE_PLAYING) {
            JzvdStd.goOnPlayOnPause();
        } else if (videoPlayer.state == Jzvd.STATE_PREPARING) {
            JzvdStd.releaseAllVideos();
        }
    }

}
