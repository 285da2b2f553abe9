/*
 * Pairs the base result type with a nested Object holding a ChapterModelItem list and a nextPage
 * string, both null until set.
 */
package com.garsavio.mingshibang.brush.mvp.model;

import com.garsavio.mingshibang.listen.mvp.model.ChapterModelItem;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class FifteenDaysModel extends BaseClassResultBean<FifteenDaysModel.Object> {

    /**
     * Inside this class the simple name Object means this nested type, so java.lang.Object must be
     * written in full here.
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
