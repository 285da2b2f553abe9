/*
 * Pages through a chapter's course list for a NewChapterCourseView and starts the video in the
 * first attached list row. The list request sends both non-success codes and transport errors to
 * getChapterCourseFailure.
 */
package com.garsavio.mingshibang.listen.mvp.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.listen.mvp.model.ChapterCourseModel;
import com.garsavio.mingshibang.listen.mvp.view.NewChapterCourseView;
import com.garsavio.mingshibang.retrofit.ApiStores;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.weight.JzvdStdTikTok;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class NewChapterCoursePresenter extends BasePresenter<NewChapterCourseView> {
    public NewChapterCoursePresenter() {
    }

    /**
     * The callback captures isLoading, so onFinish dismisses the indicator only when this same
     * call showed it. A caller passing false triggers neither showLoading nor dismissLoading.
     * chapterId and page are sent as given.
     */
    public void getChapterCourseList(String chapterId, String page, boolean isLoading) {
        if (isLoading) {
            mvpView.showLoading();
        }
        ApiStores service = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(service.chapterCourseList(chapterId, page), new ApiCallback<ChapterCourseModel>() {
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
                mvpView.getChapterCourseFailure(code, msg);
            }

            @Override
            public void onFinish() {
                if (isLoading) {
                    mvpView.dismissLoading();
                }
            }
        });
    }

    /**
     * 自动播放视频
     */
    public void autoPlayVideo(int position, RecyclerView mRecyclerView) {
        if (mRecyclerView != null) {
            // getChildAt(0) returns the first child view the RecyclerView currently has attached,
            // which is the topmost laid-out row and not necessarily adapter item 0. If the
            // RecyclerView is null, the list has no rows, or the row has no video_player view,
            // playback is left untouched.
            View itemView = mRecyclerView.getChildAt(0);
            if (itemView != null) {
                JzvdStdTikTok jzVideoPlayerStandard = itemView.findViewById(R.id.video_player);
                if (jzVideoPlayerStandard != null) {
                    jzVideoPlayerStandard.startVideoAfterPreloading();
                }
            }
        }
    }
}
