/*
 * Response wrapper whose result holds one boxed Boolean flag, so it can be null as well as true or
 * false; per the field comment, false hides and true shows.
 */
package com.garsavio.mingshibang.listen.mvp;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class ShowSprintModel extends BaseClassResultBean<ShowSprintModel.Object> {

    public static class Object{

        /**
         * false - 隐藏 true - 显示
         */
        private Boolean showSprint;

        /**
         * Returns the boxed value, so callers must check for null before unboxing.
         */
        public Boolean getShowSprint() {
            return showSprint;
        }

        public void setShowSprint(Boolean showSprint) {
            this.showSprint = showSprint;
        }
    }

}
