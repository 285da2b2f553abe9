/*
 * Base result type parameterized with a nested Object that carries nextPage, a list of
 * VideoModelItem and a separate sliderList of ChapterProgressModelItem, all null until set.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class ChapterCourseModel extends BaseClassResultBean<ChapterCourseModel.Object> {

    public static class Object {
        private String nextPage;
        private List<VideoModelItem> list;
        /**
         * Independent of list: nothing here keeps the two lists the same length or relates their
         * elements by index.
         */
        private List<ChapterProgressModelItem> sliderList;

        public String getNextPage() {
            return nextPage;
        }

        public void setNextPage(String nextPage) {
            this.nextPage = nextPage;
        }

        public List<VideoModelItem> getList() {
            return list;
        }

        public void setList(List<VideoModelItem> list) {
            this.list = list;
        }

        public List<ChapterProgressModelItem> getSliderList() {
            return sliderList;
        }

        public void setSliderList(List<ChapterProgressModelItem> sliderList) {
            this.sliderList = sliderList;
        }
    }
}
