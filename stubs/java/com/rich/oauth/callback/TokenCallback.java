// Stands in for the carrier one-click sign-in SDK's token callback (com.rich.oauth);
// the stand-in RichAuth answers through onTokenSuccessResult or onTokenFailureResult.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {
  void onOtherLoginWayResult();

  void onBackPressedListener();

  void onTokenSuccessResult(String token, String openID);

  void onTokenFailureResult(String msg);

  void onLoginClickStart(Context context, JSONObject jsonObject);

  void onLoginClickComplete(Context context, JSONObject jsonObject);

  void onCheckboxChecked(Context context, JSONObject jsonObject);
}
