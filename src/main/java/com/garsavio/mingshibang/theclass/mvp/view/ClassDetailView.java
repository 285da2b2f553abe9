/*
 * Receives the group detail payload that ClassDetailPresenter obtains on success.
 */
package com.garsavio.mingshibang.theclass.mvp.view;

import com.garsavio.mingshibang.theclass.mvp.model.ClassDetailModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * @描述 班级详情view
 **/
public interface ClassDetailView extends BaseView {

    void getClassDetailSuccess(ClassDetailModel.Object classDetail);
}
