/*
 * Response wrapper whose result object holds a single list of BookTagModelItem entries; the list
 * stays null until setList is called.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class BookTagModel extends BaseClassResultBean<BookTagModel.Object> {

    public static class Object {
        private List<BookTagModelItem> list;

        public List<BookTagModelItem> getList() {
            return list;
        }

        public void setList(List<BookTagModelItem> list) {
            this.list = list;
        }
    }
}
