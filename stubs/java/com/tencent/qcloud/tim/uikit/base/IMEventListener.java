// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.base): told of each new message
// from another user, once added through TUIKit.addIMEventListener.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
  public void onNewMessage(V2TIMMessage msg) {
  }
}
