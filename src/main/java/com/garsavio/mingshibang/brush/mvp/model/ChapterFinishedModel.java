/*
 * Result wrapper whose payload, the nested Object, carries a single ChapterFinishedModelItem under
 * info.
 */
package com.garsavio.mingshibang.brush.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class ChapterFinishedModel extends BaseClassResultBean<ChapterFinishedModel.Object> {
    public static class Object {
        private ChapterFinishedModelItem info;

        public ChapterFinishedModelItem getInfo() {
            return info;
        }

        public void setInfo(ChapterFinishedModelItem info) {
            this.info = info;
        }
    }
}
