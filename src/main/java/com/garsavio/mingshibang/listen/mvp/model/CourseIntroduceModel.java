/*
 * Response wrapper whose result holds one CourseIntroduceModelItem under info;
 * CourseIntroducePresenter hands that result object to its view when the code is RESULT_SUCCESS.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class CourseIntroduceModel extends BaseClassResultBean<CourseIntroduceModel.Object> {

    public static class Object{
        private CourseIntroduceModelItem info;

        public CourseIntroduceModelItem getInfo() {
            return info;
        }

        public void setInfo(CourseIntroduceModelItem info) {
            this.info = info;
        }
    }


}
