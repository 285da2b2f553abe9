package com.garsavio.mingshibang.brush.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Success-only callback. The parent id is returned together with the wrong-question exam list.
 */
public interface WrongExaminationView extends BaseView {

    /**
     * 获取错题试卷列表 success
     */
    void getErrorExaminationListSuccess(String parentId, ExaminationModel.Object examinationModel);
}
