// Stands in for the Tencent IM SDK (com.tencent.imsdk): one conversation, group or one-to-one,
// with its messages and unread count.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

  private final TIMConversationType mType;
  private final String mPeer;
  private final List<V2TIMMessage> mMessages = new ArrayList<>();
  private int mUnread;

  TIMConversation(TIMConversationType type, String peer) {
    mType = type;
    mPeer = peer;
  }

  /** The group id, or the other user's id. */
  public String getPeer() {
    return mPeer;
  }

  public TIMConversationType getType() {
    return mType;
  }

  /** The group's registered name; "" for a one-to-one conversation or a group without one. */
  public String getGroupName() {
    String name = mType == TIMConversationType.Group ? TIMGroupManager.getInstance().getName(mPeer) : null;
    return name == null ? "" : name;
  }

  /** A copy of the messages, oldest first. */
  public List<V2TIMMessage> getMessages() {
    return new ArrayList<>(mMessages);
  }

  public int getUnreadMessageNum() {
    return mUnread;
  }

  void add(V2TIMMessage message, boolean unread) {
    mMessages.add(message);
    if (unread) {
      mUnread++;
    }
  }

  void remove(V2TIMMessage message) {
    mMessages.remove(message);
  }

  void setRead() {
    mUnread = 0;
  }
}
