/*
 * Callback receiving the user's own page data after a successful load.
 */
package com.garsavio.mingshibang.mine.mvp.view;

import com.garsavio.mingshibang.mine.mvp.model.MineModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface MineView extends BaseView {
    void getMineInfoSuccess(MineModel.Object object);
}
