/*
 * Base result type parameterized with a nested Object carrying a list of QuestionModelItem and a
 * nextPage string, both null until set.
 */
package com.garsavio.mingshibang.brush.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class QuestionModel extends BaseClassResultBean<QuestionModel.Object> {

    /**
     * The nested name Object hides java.lang.Object inside this class.
     */
    public static class Object {
        private List<QuestionModelItem> list;
        private String nextPage;

        public List<QuestionModelItem> getList() {
            return list;
        }

        public void setList(List<QuestionModelItem> list) {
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
