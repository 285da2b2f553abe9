/*
 * Reply for one page of job positions: the base result bean wraps an Object holding that page's
 * PositionModelItem rows and the nextPage string used to request the page after it.
 */
package com.garsavio.mingshibang.position.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class PositionModel extends BaseClassResultBean<PositionModel.Object> {

    public static class Object {
        private List<PositionModelItem> list;
        private String nextPage;

        public List<PositionModelItem> getList() {
            return list;
        }

        public void setList(List<PositionModelItem> list) {
            this.list = list;
        }

        public String getNextPage() {
            return nextPage;
        }

        public void setNextPage(String nextPage) {
            this.nextPage = nextPage;
        }
    }
}
