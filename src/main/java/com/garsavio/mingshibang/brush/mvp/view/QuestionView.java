package com.garsavio.mingshibang.brush.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Success-only callback for the question list. No failure path is declared.
 */
public interface QuestionView extends BaseView {

    /**
     * 获取题目列表 success
     */
    void getQuestionListSuccess(QuestionModel.Object questionModel);
}
