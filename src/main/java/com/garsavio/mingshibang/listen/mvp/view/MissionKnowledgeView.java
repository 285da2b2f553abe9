/*
 * Callbacks delivering a mission's knowledge content and a mission-finished result; unlike
 * MissionDetailView, the finished result carries no index.
 */
package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.listen.mvp.model.MissionKnowledgeModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface MissionKnowledgeView extends BaseView {
    void getMissionKnowledgeSuccess(MissionKnowledgeModel.Object data);

    void missionFinishedSuccess(ChapterFinishedModel.Object data);
}
