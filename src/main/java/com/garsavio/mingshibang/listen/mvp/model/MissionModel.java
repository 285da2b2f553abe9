/*
 * Response wrapper whose result carries one list of MissionModelItem entries together with a
 * countdown number and a nextPage string, all settable independently.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class MissionModel extends BaseClassResultBean<MissionModel.Object> {

    public static class Object {

        /**
         * A primitive long defaults to 0 until set, unlike the reference fields below, which
         * default to null; no unit is fixed here.
         */
        private long countdown;
        private String nextPage;
        private List<MissionModelItem> list;

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public String getNextPage() {
            return nextPage;
        }

        public void setNextPage(String nextPage) {
            this.nextPage = nextPage;
        }

        public List<MissionModelItem> getList() {
            return list;
        }

        public void setList(List<MissionModelItem> list) {
            this.list = list;
        }
    }


}
