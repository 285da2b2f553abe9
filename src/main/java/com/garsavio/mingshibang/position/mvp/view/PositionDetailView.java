/*
 * Callbacks the detail presenter drives: the fetched detail model, and separate success and
 * failure results for applying to a job.
 */
package com.garsavio.mingshibang.position.mvp.view;

import com.garsavio.mingshibang.position.mvp.model.PositionDetailModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface PositionDetailView extends BaseView {
    void getPositionDetailSuccess(PositionDetailModel model);

    void applyPositionSuccess();

    void applyPositionFailure(int code, String msg);
}
