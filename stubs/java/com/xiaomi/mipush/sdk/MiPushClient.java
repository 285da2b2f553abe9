// Stands in for the Xiaomi push SDK (com.xiaomi.mipush.sdk). This machine has no Xiaomi push
// service, so registering gets no answer.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
  public static void registerPush(Context context, String appId, String appKey) {
  }
}
