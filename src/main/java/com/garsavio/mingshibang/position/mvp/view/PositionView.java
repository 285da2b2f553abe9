/*
 * Receives only the result object of a successful job/list response. Failures arrive through
 * requestFailure, inherited from BaseView.
 */
package com.garsavio.mingshibang.position.mvp.view;

import com.garsavio.mingshibang.position.mvp.model.PositionModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface PositionView extends BaseView {
    void getPositionListSuccess(PositionModel.Object model);
}
