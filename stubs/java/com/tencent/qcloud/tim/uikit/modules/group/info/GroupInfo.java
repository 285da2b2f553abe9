// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.group.info): the group
// handed to StartGroupMemberSelectActivity as the "groupInfo" extra.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import java.io.Serializable;

public class GroupInfo implements Serializable {

  private String id;
  private String chatName;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setChatName(String chatName) {
    this.chatName = chatName;
  }
}
