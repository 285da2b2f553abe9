// Stands in for the carrier one-click sign-in SDK's pre-login callback (com.rich.oauth).
package com.rich.oauth.callback;

public interface PreLoginCallback {
  void onPreLoginSuccess();

  void onPreLoginFailure(String msg);
}
