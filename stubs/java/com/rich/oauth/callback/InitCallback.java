// Stands in for the carrier one-click sign-in SDK's init callback (com.rich.oauth);
// RichAuth says here whether carrier sign-in is available on this machine.
package com.rich.oauth.callback;

public interface InitCallback {
  void onInitSuccess();

  void onInitFailure(String message);
}
