// Stands in for the Tencent IM SDK (com.tencent.imsdk.v2): a vendor push token under its business
// id. Only the business id is read back, by tests; no push service here takes the token.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {

  private final long mBusinessID;

  public V2TIMOfflinePushConfig(long businessID, String token) {
    mBusinessID = businessID;
  }

  public long getBusinessID() {
    return mBusinessID;
  }
}
