package com.garsavio.mingshibang.brush.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Success-only callback. The type string is returned together with the wrong-question exam list.
 */
public interface WrongExaminationView extends BaseView {

    /**
     * 获取错题试卷列表 success
     */
    void getErrorExaminationListSuccess(String type, ExaminationModel.Object examinationModel);
}
