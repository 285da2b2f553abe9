package com.garsavio.mingshibang.account.mvp.view;

import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Callback with the account that was signed in.
 */
public interface InputVerifyCodeView extends BaseView {
  void verifySMSCodeSuccess(UserInfo userInfo);
}
