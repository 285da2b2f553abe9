// Stands in for the Tencent IM SDK (com.tencent.imsdk.v2): a text message, with its sender and
// either its group or (one-to-one) the other user.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

  private final String mSender;
  private final String mNickName;
  private final String mUserID;
  private final String mGroupID;
  private final String mText;

  public V2TIMMessage(String sender, String nickName, String userID, String groupID, String text) {
    mSender = sender;
    mNickName = nickName;
    mUserID = userID;
    mGroupID = groupID;
    mText = text;
  }

  public String getSender() {
    return mSender;
  }

  public String getNickName() {
    return mNickName;
  }

  /** The other user of a one-to-one message; null in a group. */
  public String getUserID() {
    return mUserID;
  }

  /** The group of a group message; null one-to-one. */
  public String getGroupID() {
    return mGroupID;
  }

  public String getText() {
    return mText;
  }
}
