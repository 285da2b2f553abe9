/*
 * Reply for one page of bought courses: the base result bean wraps an Object holding that page's
 * HaveBuyCourseModelItem rows together with the nextPage string used to ask for the following
 * page.
 */
package com.garsavio.mingshibang.mine.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class HaveBuyCourseModel extends BaseClassResultBean<HaveBuyCourseModel.Object> {

    public static class Object {
        private List<HaveBuyCourseModelItem> list;
        private String nextPage;

        public List<HaveBuyCourseModelItem> getList() {
            return list;
        }

        public void setList(List<HaveBuyCourseModelItem> list) {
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
