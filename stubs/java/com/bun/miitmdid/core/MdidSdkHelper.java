// Stands in for the device-id (OAID) service (com.bun.miitmdid). This machine has no such
// service: the listener gets no supplier, so the app has no id.
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
  /** InitSdk's answer: the device offers no id service. */
  public static final int NO_SERVICE = -1;

  /** Takes any non-empty certificate; there is no service here to check it against. */
  public static boolean InitCert(Context context, String cert) {
    return !TextUtils.isEmpty(cert);
  }

  public static void setGlobalTimeout(long timeoutMillis) {
  }

  public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
    listener.onSupport(null);
    return NO_SERVICE;
  }
}
