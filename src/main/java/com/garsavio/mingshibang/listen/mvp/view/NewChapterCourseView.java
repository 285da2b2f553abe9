/*
 * Declares the two outcomes of loading chapter course data: the course object on success, or a
 * code and message on failure.
 */
package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.listen.mvp.model.ChapterCourseModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface NewChapterCourseView extends BaseView {
    void getChapterCourseSuccess(ChapterCourseModel.Object data);

    void getChapterCourseFailure(int code, String msg);

}
