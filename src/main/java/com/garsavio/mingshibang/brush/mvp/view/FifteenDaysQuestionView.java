/*
 * Callbacks for the fifteen-days question screen. The question list reports success or a failure
 * with a flag and a message, and the finished callback returns its result with an int position.
 */
package com.garsavio.mingshibang.brush.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface FifteenDaysQuestionView extends BaseView {

    /**
     * 获取题目列表 failure
     */
    void getQuestionListFailure(int flag, String msg);

    /**
     * 获取题目列表 success
     */
    void getQuestionListSuccess(QuestionModel.Object questionModel);

    /**
     * 做完题目后的再来一套接口（success）
     */
    void fifteenDaysFinishedSuccess(ChapterFinishedModel.Object object, int position);
}
