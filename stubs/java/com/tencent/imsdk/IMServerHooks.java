// Stands in for the IM service's server side (com.tencent.imsdk): what reaches this device from
// elsewhere. Hooks for the app server's stand-in and for tests, never called by the app:
//   IMServerHooks.createGroup(groupId, name)  registers a group's name (the app names a class to
//     its own server only, so that server's stand-in or a test hands the name on);
//   IMServerHooks.receiveMessage(sender, nickName, groupId, text)  delivers another member's text.
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

public final class IMServerHooks {

  private IMServerHooks() {
  }

  /** Registers (or renames) the group groupId under name, as the service does when it is created. */
  public static void createGroup(String groupId, String name) {
    TIMGroupManager.getInstance().setName(groupId, name);
  }

  /**
   * Delivers text from sender to the signed-in user: into group groupId's conversation, or, with
   * an empty groupId, into the one-to-one conversation with sender. It counts as unread unless a
   * chat is open on it, and reaches every IMEventListener added through TUIKit.
   *
   * @throws IllegalStateException when no user is signed in
   */
  public static void receiveMessage(String sender, String nickName, String groupId, String text) {
    boolean group = !TextUtils.isEmpty(groupId);
    V2TIMMessage message = new V2TIMMessage(sender, nickName, group ? null : sender, group ? groupId : null, text);
    if (!TIMManager.getInstance().addMessage(group ? TIMConversationType.Group : TIMConversationType.C2C,
        group ? groupId : sender, message)) {
      throw new IllegalStateException("no user is signed in to the IM");
    }
  }
}
