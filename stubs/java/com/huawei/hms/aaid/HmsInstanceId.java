// Stands in for the Huawei HMS push token service (com.huawei.hms.aaid). This machine has no
// HMS Core, so no token is given.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
  private static final HmsInstanceId INSTANCE = new HmsInstanceId();

  public static HmsInstanceId getInstance(Context context) {
    return INSTANCE;
  }

  public String getToken(String appId, String scope) throws ApiException {
    throw new ApiException("HMS Core is not installed");
  }
}
