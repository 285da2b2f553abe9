// Stands in for the OPPO (Heytap) push SDK (com.heytap.msp.push). Push is supported where the
// device has the Heytap push service installed (package com.heytap.mcs or com.coloros.mcs, which
// this machine lacks unless a test installs it); registering then answers onRegister with this
// app's registration id, made once per process.
package com.heytap.msp.push;

import android.content.Context;
import android.content.pm.PackageManager;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
  private static final String[] SERVICES = {"com.heytap.mcs", "com.coloros.mcs"};

  private static Context sContext;
  private static String sRegisterId;

  public static void init(Context context, boolean debug) {
    sContext = context.getApplicationContext();
  }

  public static boolean isSupportPush() {
    if (sContext == null) {
      return false;
    }
    for (String service : SERVICES) {
      try {
        sContext.getPackageManager().getPackageInfo(service, 0);
        return true;
      } catch (PackageManager.NameNotFoundException e) {
        // not this one
      }
    }
    return false;
  }

  public static void register(Context context, String appKey, String appSecret,
      ICallBackResultService callback) {
    sContext = context.getApplicationContext();
    if (!isSupportPush()) {
      return;
    }
    if (sRegisterId == null) {
      sRegisterId = UUID.randomUUID().toString().replace("-", "");
    }
    callback.onRegister(0, sRegisterId);
  }
}
