// Stands in for the Tencent IM SDK (com.tencent.imsdk.v2): keeps whether the app is in the
// foreground and the vendor push config it was given; tests read both back (isForeground,
// getOfflinePushConfig). The unread count given with doBackground is for a push badge that no
// push service shows here.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {

  private boolean mForeground = true;
  private V2TIMOfflinePushConfig mConfig;

  public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
    mConfig = config;
    callback.onSuccess();
  }

  public V2TIMOfflinePushConfig getOfflinePushConfig() {
    return mConfig;
  }

  public boolean isForeground() {
    return mForeground;
  }

  public void doForeground(V2TIMCallback callback) {
    mForeground = true;
    callback.onSuccess();
  }

  public void doBackground(int unreadCount, V2TIMCallback callback) {
    mForeground = false;
    callback.onSuccess();
  }
}
