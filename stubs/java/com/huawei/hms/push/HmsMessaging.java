// Stands in for the Huawei HMS push switch (com.huawei.hms.push). This machine has no HMS Core,
// so turning push on fails.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class HmsMessaging {
  private static final HmsMessaging INSTANCE = new HmsMessaging();

  public static HmsMessaging getInstance(Context context) {
    return INSTANCE;
  }

  public Task<Void> turnOnPush() {
    return new Task<>(null, new ApiException("HMS Core is not installed"));
  }
}
