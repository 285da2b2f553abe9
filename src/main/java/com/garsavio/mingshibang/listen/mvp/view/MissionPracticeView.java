/*
 * Callbacks for a mission practice screen: the question list or its failure, a mission-finished
 * result with an index, and an argument-free confirmation that a single answer was submitted.
 */
package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface MissionPracticeView extends BaseView {
    void getQuestionListSuccess(QuestionModel.Object data);

    void missionFinishedSuccess(ChapterFinishedModel.Object data, int index);

    void getQuestionListFailure(int code, String msg);

    void submitAnswerSingleSuccess();
}
