package com.garsavio.mingshibang.account.mvp.view;

import com.garsavio.mingshibang.account.mvp.model.ChooseAreaModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Callbacks of the area step: the fetched areas, and confirmation that the choices were saved.
 */
public interface ChooseAreaView extends BaseView {
  void getAreaListSuccess(ChooseAreaModel.Object data);

  void submitUserSetSuccess();
}
