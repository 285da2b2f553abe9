package com.garsavio.mingshibang.account.mvp.view;

import com.garsavio.mingshibang.account.mvp.model.ChooseCourseModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Callback of the course step with the fetched courses.
 */
public interface ChooseCourseView extends BaseView {
  void getCourseListSuccess(ChooseCourseModel.Object data);
}
