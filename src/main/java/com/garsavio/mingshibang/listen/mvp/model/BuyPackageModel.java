/*
 * Response wrapper for purchasable package lists: its result holds a list of BookModelItem
 * entries, and both presenters in this package that load packages pass that result object straight
 * to their views.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class BuyPackageModel extends BaseClassResultBean<BuyPackageModel.Object> {

    public static class Object {

        private List<BookModelItem> list;

        public List<BookModelItem> getList() {
            return list;
        }

        public void setList(List<BookModelItem> list) {
            this.list = list;
        }
    }


}
