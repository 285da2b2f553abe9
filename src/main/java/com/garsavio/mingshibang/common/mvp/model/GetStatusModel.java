/*
 * Base result type parameterized with a nested Object holding an int status and one BookModelItem
 * in info.
 */
package com.garsavio.mingshibang.common.mvp.model;

import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class GetStatusModel extends BaseClassResultBean<GetStatusModel.Object> {

    public static class Object {
        /**
         * An int that is 0 until set; this class defines no constants for it and makes no check on
         * its value.
         */
        private int status;
        private BookModelItem info;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public BookModelItem getInfo() {
            return info;
        }

        public void setInfo(BookModelItem info) {
            this.info = info;
        }
    }
}
