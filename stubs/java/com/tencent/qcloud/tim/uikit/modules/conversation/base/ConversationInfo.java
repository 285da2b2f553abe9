// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.conversation.base): a
// conversation as the list hands it on: the group's or other user's id, group or not, title.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import java.io.Serializable;

public class ConversationInfo implements Serializable {

  private String id;
  private boolean group;
  private String title;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public boolean isGroup() {
    return group;
  }

  public void setGroup(boolean group) {
    this.group = group;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
