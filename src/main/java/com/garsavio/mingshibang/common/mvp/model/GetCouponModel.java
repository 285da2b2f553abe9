/*
 * Base result type parameterized with a nested Object carrying a list of CouponModelItem and a
 * banner string; unlike CouponModel it has no nextPage.
 */
package com.garsavio.mingshibang.common.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class GetCouponModel extends BaseClassResultBean<GetCouponModel.Object> {

    /**
     * Object here shadows java.lang.Object within GetCouponModel.
     */
    public static class Object {
        private List<CouponModelItem> list;
        private String banner;

        public List<CouponModelItem> getList() {
            return list;
        }

        public void setList(List<CouponModelItem> list) {
            this.list = list;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }
}
