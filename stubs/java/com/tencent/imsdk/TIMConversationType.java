// Stands in for the Tencent IM SDK (com.tencent.imsdk): the kind of a conversation; value() is
// the chat type the UI kit's ChatInfo takes (1 one-to-one, 2 group).
package com.tencent.imsdk;

public enum TIMConversationType {
  C2C(1),
  Group(2);

  private final int mValue;

  TIMConversationType(int value) {
    mValue = value;
  }

  public int value() {
    return mValue;
  }
}
