package com.garsavio.mingshibang.login.mvp.view;

import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * View callbacks for the carrier one-click login. TXLoginSuccess receives the user info that the presenter
 * then saves.
 */
public interface TXLoginView extends BaseView {
    void getTXloginSuccess(String token,String carrier);
    void TXLoginSuccess(UserInfo userInfo);
}
