// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.message): a message as
// the chat shows it; its extra is the text.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {

  private final V2TIMMessage mMessage;
  private final boolean mSelf;

  MessageInfo(V2TIMMessage message, boolean self) {
    mMessage = message;
    mSelf = self;
  }

  public Object getExtra() {
    return mMessage.getText();
  }

  public V2TIMMessage getTimMessage() {
    return mMessage;
  }

  /** Whether the signed-in user sent it. */
  public boolean isSelf() {
    return mSelf;
  }
}
