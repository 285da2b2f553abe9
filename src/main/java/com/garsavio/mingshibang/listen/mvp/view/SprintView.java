/*
 * Declares the single callback through which SprintPresenter delivers each fetched question list.
 */
package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SprintView extends BaseView {
    void getQuestionListSuccess(QuestionModel.Object data);
}
