/*
 * Response wrapper whose result pairs a single info item with a list named appraiseList; both use
 * MissionKnowledgeModelItem, so one item type serves the main entry and each list entry.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class MissionKnowledgeModel extends BaseClassResultBean<MissionKnowledgeModel.Object> {

    public static class Object{
        /**
         * Both fields start null, and nothing here defaults them to empty, so callers must check
         * before iterating.
         */
        private List<MissionKnowledgeModelItem> appraiseList;
        private MissionKnowledgeModelItem info;

        public List<MissionKnowledgeModelItem> getAppraiseList() {
            return appraiseList;
        }

        public void setAppraiseList(List<MissionKnowledgeModelItem> appraiseList) {
            this.appraiseList = appraiseList;
        }

        public MissionKnowledgeModelItem getInfo() {
            return info;
        }

        public void setInfo(MissionKnowledgeModelItem info) {
            this.info = info;
        }
    }
}
