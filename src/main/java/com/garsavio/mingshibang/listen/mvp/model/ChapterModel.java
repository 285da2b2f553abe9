/*
 * Base result type parameterized with a nested Object holding a ChapterModelItem list and
 * nextPage; its shape matches FifteenDaysModel field for field.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class ChapterModel extends BaseClassResultBean<ChapterModel.Object> {

    /**
     * Object shadows java.lang.Object within ChapterModel.
     */
    public static class Object {
        private List<ChapterModelItem> list;
        private String nextPage;

        public List<ChapterModelItem> getList() {
            return list;
        }

        public void setList(List<ChapterModelItem> list) {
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
