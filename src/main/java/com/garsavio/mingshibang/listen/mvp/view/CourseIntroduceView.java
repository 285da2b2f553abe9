/*
 * Declares one callback that delivers the loaded course introduction data to the screen.
 */
package com.garsavio.mingshibang.listen.mvp.view;

import com.garsavio.mingshibang.listen.mvp.model.CourseIntroduceModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface CourseIntroduceView extends BaseView {
    void getCourseIntroduceSuccess(CourseIntroduceModel.Object data);
}
