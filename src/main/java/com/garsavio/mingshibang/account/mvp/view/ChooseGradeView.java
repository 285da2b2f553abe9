package com.garsavio.mingshibang.account.mvp.view;

import com.garsavio.mingshibang.account.mvp.model.ChooseGradeModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Callback of the grade step with the fetched grades.
 */
public interface ChooseGradeView extends BaseView {
  void getGradeListSuccess(ChooseGradeModel.Object data);
}
