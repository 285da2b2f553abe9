/*
 * Reply to the course list request: the BaseClassResultBean envelope, whose result carries the
 * courses as ChooseModelItem.
 */
package com.garsavio.mingshibang.account.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class ChooseCourseModel extends BaseClassResultBean<ChooseCourseModel.Object> {

    public static class Object {
        private List<ChooseModelItem> list;

        public List<ChooseModelItem> getList() {
            return list;
        }

        public void setList(List<ChooseModelItem> list) {
            this.list = list;
        }
    }
}
