/*
 * Declares one callback that delivers the loaded class schedule data to the screen.
 */
package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.listen.mvp.model.ClassScheduleModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface ClassScheduleView extends BaseView {
    void getClassScheduleSuccess(ClassScheduleModel.Object data);
}
