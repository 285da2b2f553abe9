// Stands in for the Tencent IM SDK (com.tencent.imsdk.v2): keeps whether the app is in the
// foreground, the unread count it gave for the badge when it went to the background, and the
// vendor push token it was given.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {

  private boolean mForeground = true;
  private int mBackgroundUnread;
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

  public int getBackgroundUnread() {
    return mBackgroundUnread;
  }

  public void doForeground(V2TIMCallback callback) {
    mForeground = true;
    callback.onSuccess();
  }

  public void doBackground(int unreadCount, V2TIMCallback callback) {
    mForeground = false;
    mBackgroundUnread = unreadCount;
    callback.onSuccess();
  }
}
