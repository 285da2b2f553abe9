package com.garsavio.mingshibang.account.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

/**
 * Callback with the number the code went to.
 */
public interface LoginView extends BaseView {
  void getVerifyCodeSuccess(String phoneNumber);
}
