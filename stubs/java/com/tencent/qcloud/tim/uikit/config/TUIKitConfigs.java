// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.config): the kit's settings.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {

  // Kept only: the stand-in's chat has no group live entry to show.
  private boolean mEnableGroupLiveEntry = true;

  public void setEnableGroupLiveEntry(boolean enable) {
    mEnableGroupLiveEntry = enable;
  }
}
