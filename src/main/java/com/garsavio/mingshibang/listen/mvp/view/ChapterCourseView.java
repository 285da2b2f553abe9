/*
 * Callbacks through which a chapter course screen receives course data or a load failure,
 * confirmation of multi-answer and single-answer submits, and a chapter-finished result. The last
 * two also carry back an adapter or index along with their data.
 */
package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.listen.adapter.AnswerSingleAdapter;
import com.garsavio.mingshibang.listen.mvp.model.ChapterCourseModel;
import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.youcheng.publiclibrary.base.BaseView;

public interface ChapterCourseView extends BaseView {
    void getChapterCourseSuccess(ChapterCourseModel.Object data);

    void getChapterCourseFailure(int code, String msg);

    void submitAnswerMoreSuccess();

    void submitAnswerSingleSuccess(VideoModelItem data, AnswerSingleAdapter answerSingleAdapter, int index);

    void chapterFinishedSuccess(ChapterFinishedModel.Object data, int index);
}
