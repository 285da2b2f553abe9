// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.chat.base): the chat a
// ChatLayout shows: type (1 one-to-one, 2 group), the other user's or group's id, and its name.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {

  private int type = 1;
  private String id;
  private String chatName;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getChatName() {
    return chatName;
  }

  public void setChatName(String chatName) {
    this.chatName = chatName;
  }
}
