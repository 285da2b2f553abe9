// Stands in for the carrier one-click sign-in SDK (com.rich.oauth). No carrier sign-in exists on
// this machine, so init and preLogin report failure and the app takes its SMS sign-in path.
// Only a test's own call, setTokenForTest("token-13800000000"), makes sign-in available: login
// then hands out that token, which names the phone number after "token-"; the server stand-in's
// nvs/auth signs in the account of that number. Callbacks come on the main thread.
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {
  private static final RichAuth INSTANCE = new RichAuth();
  private static final String UNAVAILABLE = "no carrier sign-in on this machine";

  private final Handler main = new Handler(Looper.getMainLooper());
  private volatile String testToken;

  public static RichAuth getInstance() {
    return INSTANCE;
  }

  /** For tests only: the token that login hands out, e.g. "token-13800000000"; null withdraws it. */
  public void setTokenForTest(String token) {
    testToken = token;
  }

  public void init(Context context, String appId, InitCallback callback, long timeout) {
    final boolean available = testToken != null;
    main.post(() -> {
      if (available) {
        callback.onInitSuccess();
      } else {
        callback.onInitFailure(UNAVAILABLE);
      }
    });
  }

  public void preLogin(Activity activity, PreLoginCallback callback) {
    final boolean available = testToken != null;
    main.post(() -> {
      if (available) {
        callback.onPreLoginSuccess();
      } else {
        callback.onPreLoginFailure(UNAVAILABLE);
      }
    });
  }

  /** "1" China Mobile, "2" China Unicom, "3" China Telecom, from the SIM's MCC+MNC; else "0". */
  public String getOperatorType(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String op = tm == null ? null : tm.getSimOperator();
    if (op == null) {
      return "0";
    }
    switch (op) {
      case "46000": case "46002": case "46004": case "46007": case "46008":
        return "1";
      case "46001": case "46006": case "46009":
        return "2";
      case "46003": case "46005": case "46011":
        return "3";
      default:
        return "0";
    }
  }

  /** No authorization page here: the token, if a test set one, is handed out at once. */
  public void login(Activity activity, TokenCallback callback, UIConfigBuild config) {
    final String token = testToken;
    main.post(() -> {
      if (token != null) {
        callback.onTokenSuccessResult(token, "");
      } else {
        callback.onTokenFailureResult(UNAVAILABLE);
      }
    });
  }

  /** No authorization page is ever shown, so there is nothing to close. */
  public void closeOauthPage() {
  }
}
