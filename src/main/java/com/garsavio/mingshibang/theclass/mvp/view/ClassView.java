/*
 * Receives the paged group list that ClassPresenter.getGroupList obtains on success.
 */
package com.garsavio.mingshibang.theclass.mvp.view;

import com.garsavio.mingshibang.theclass.mvp.model.ClassModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * @描述 班级列表view
 **/
public interface ClassView extends BaseView {

    void getClassListSuccess(ClassModel.Object classList);
}
