/*
 * Base result type parameterized with a nested Object carrying only a ChapterModelItem list, with
 * no nextPage field.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class ClassScheduleModel extends BaseClassResultBean<ClassScheduleModel.Object> {

    /**
     * Object hides java.lang.Object inside this class.
     */
    public static class Object {
        private List<ChapterModelItem> list;

        public List<ChapterModelItem> getList() {
            return list;
        }

        public void setList(List<ChapterModelItem> list) {
            this.list = list;
        }
    }
}
