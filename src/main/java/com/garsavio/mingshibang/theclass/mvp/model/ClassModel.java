/*
 * Reply for one page of classes: the base result bean wraps an Object holding that page's
 * ClassModelItem rows and the nextPage string, with exist and minus carried beside them.
 */
package com.garsavio.mingshibang.theclass.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class ClassModel extends BaseClassResultBean<ClassModel.Object> {

    public static class Object {
        private List<ClassModelItem> list;
        private String nextPage;
        /**
         * Reads false both when the server sends false and when it leaves the field out, so those
         * two cases cannot be told apart here.
         */
        private boolean exist;
        /**
         * A string, like the minus of HaveBuyCourseModelItem; it is never parsed here.
         */
        private String minus;

        public List<ClassModelItem> getList() {
            return list;
        }

        public void setList(List<ClassModelItem> list) {
            this.list = list;
        }

        public String getNextPage() {
            return nextPage;
        }

        public void setNextPage(String nextPage) {
            this.nextPage = nextPage;
        }

        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public String getMinus() {
            return minus;
        }

        public void setMinus(String minus) {
            this.minus = minus;
        }
    }
}
