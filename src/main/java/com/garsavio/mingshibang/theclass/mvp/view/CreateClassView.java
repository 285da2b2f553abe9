/*
 * Receives the created group's payload after CreateClassPresenter.createClass succeeds.
 */
package com.garsavio.mingshibang.theclass.mvp.view;

import com.garsavio.mingshibang.theclass.mvp.model.CreateClassModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * @描述 创建班级的view
 **/
public interface CreateClassView extends BaseView {

    void createClassSuccess(CreateClassModel.Object classInfo);
}
