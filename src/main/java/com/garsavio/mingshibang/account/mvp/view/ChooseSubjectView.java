package com.garsavio.mingshibang.account.mvp.view;

import com.garsavio.mingshibang.account.mvp.model.ChooseSubjectModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Callback of the exam step with the fetched exams.
 */
public interface ChooseSubjectView extends BaseView {
  void getSubjectListSuccess(ChooseSubjectModel.Object data);
}
