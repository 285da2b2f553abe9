/*
 * Server response envelope whose result payload is the nested class holding a list of video items
 * plus an integer percentage; inside this file the name Object means that nested class, not
 * java.lang.Object.
 */
package com.garsavio.mingshibang.common.mvp.model;

import com.garsavio.mingshibang.listen.mvp.model.VideoModelItem;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * 视频集合Model
 **/

public class VideoModel extends BaseClassResultBean<VideoModel.Object>{


    /**
     * Filled from the response's result field, so its field names must match the server's keys.
     */
    public static class Object {
        private List<VideoModelItem> list;
        private int percentage;

        public List<VideoModelItem> getList() {
            return list;
        }

        public void setList(List<VideoModelItem> list) {
            this.list = list;
        }

        public int getPercentage() {
            return percentage;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }
    }
}
