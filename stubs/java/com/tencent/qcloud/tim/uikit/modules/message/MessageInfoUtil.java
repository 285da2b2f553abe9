// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.message): turns an IM
// message into the chat's MessageInfo.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {

  public static MessageInfo createMessageInfo(V2TIMMessage message) {
    return new MessageInfo(message, message.getSender().equals(TIMManager.getInstance().getLoginUser()));
  }
}
