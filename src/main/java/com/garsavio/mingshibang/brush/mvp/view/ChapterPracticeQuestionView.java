/*
 * Callbacks for a chapter practice screen. The question list arrives as success or as a failure
 * with a flag and a message, and the finished-set callback returns its result with an int
 * position.
 */
package com.garsavio.mingshibang.brush.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface ChapterPracticeQuestionView extends BaseView {

    /**
     * 获取题目列表 failure
     */
    void getQuestionListFailure(int flag, String msg);

    /**
     * 获取题目列表 success
     */
    void getQuestionListSuccess(QuestionModel.Object questionModel);

    /**
     * 章节练习做完题目后的再来一套接口（success）
     */
    void chapterPracticeFinishedSuccess(ChapterFinishedModel.Object object, int position);
}
