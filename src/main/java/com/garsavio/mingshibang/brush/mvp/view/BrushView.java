/*
 * Single callback that delivers the brush item list to the implementing screen on success.
 */
package com.garsavio.mingshibang.brush.mvp.view;

import com.garsavio.mingshibang.brush.mvp.model.BrushModelItem;
import com.youcheng.publiclibrary.base.BaseView;

import java.util.List;

public interface BrushView extends BaseView {
    void getBrushListSuccess(List<BrushModelItem> brushModels);
}
