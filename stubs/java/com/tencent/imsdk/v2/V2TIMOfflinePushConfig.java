// Stands in for the Tencent IM SDK (com.tencent.imsdk.v2): a vendor push token under its business id.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {

  private final long mBusinessID;
  private final String mToken;

  public V2TIMOfflinePushConfig(long businessID, String token) {
    mBusinessID = businessID;
    mToken = token;
  }

  public long getBusinessID() {
    return mBusinessID;
  }

  public String getToken() {
    return mToken;
  }
}
