/*
 * Declares one callback that delivers the loaded mission list data to the screen.
 */
package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.listen.mvp.model.MissionModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface LearningDetailView extends BaseView {
    void getMissionListSuccess(MissionModel.Object data);
}
