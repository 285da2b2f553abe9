/*
 * Reply to the area list request: the BaseClassResultBean envelope, whose result carries the list
 * of areas under list.
 */
package com.garsavio.mingshibang.account.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class ChooseAreaModel extends BaseClassResultBean<ChooseAreaModel.Object> {

    public static class Object {
        private List<ChooseAreaModelItem> list;

        public List<ChooseAreaModelItem> getList() {
            return list;
        }

        public void setList(List<ChooseAreaModelItem> list) {
            this.list = list;
        }
    }
}
