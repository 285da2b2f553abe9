/*
 * Callbacks for a mission detail screen: course data or its failure, a mission-finished result
 * with an index, and three argument-free hooks for the end of video playback and moving on to the
 * next item.
 */
package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.listen.mvp.model.ChapterCourseModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface MissionDetailView extends BaseView {
    void getChapterCourseSuccess(ChapterCourseModel.Object data);

    void getChapterCourseFailure(int code, String msg);

    void missionFinishedSuccess(ChapterFinishedModel.Object data, int index);

    void lastVideoPlayFinish();

    void dealVideoPlayEnd();

    void playNext();
}
