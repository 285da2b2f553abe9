/*
 * Base result type parameterized with a nested Object holding a list of CouponModelItem and a
 * nextPage string, both null until set.
 */
package com.garsavio.mingshibang.common.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class CouponModel extends BaseClassResultBean<CouponModel.Object> {

    /**
     * Inside CouponModel, Object names this nested type, not java.lang.Object.
     */
    public static class Object {
        private List<CouponModelItem> list;
        private String nextPage;

        public List<CouponModelItem> getList() {
            return list;
        }

        public void setList(List<CouponModelItem> list) {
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
