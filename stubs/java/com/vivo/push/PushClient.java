// Stands in for the vivo push SDK (com.vivo.push). This machine has no vivo push service: push is
// not supported, turning it on fails and there is no registration id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
  /** The state turnOnPush reports: this system does not support vivo push. */
  public static final int STATE_NOT_SUPPORTED = 101;

  private static final PushClient INSTANCE = new PushClient();

  public static PushClient getInstance(Context context) {
    return INSTANCE;
  }

  public void initialize() {
  }

  public boolean isSupport() {
    return false;
  }

  public void turnOnPush(IPushActionListener listener) {
    listener.onStateChanged(STATE_NOT_SUPPORTED);
  }

  public String getRegId() {
    return null;
  }
}
