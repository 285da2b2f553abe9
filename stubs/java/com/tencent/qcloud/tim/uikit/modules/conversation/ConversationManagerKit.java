// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.conversation): the
// conversations and unread total with its watchers, from com.tencent.imsdk.TIMManager's state.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {

  public interface MessageUnreadWatcher {
    void updateUnread(int count);
  }

  private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

  private final List<MessageUnreadWatcher> mWatchers = new ArrayList<>();

  private ConversationManagerKit() {
    TIMManager.getInstance().addListener(new TIMManager.Listener() {
      @Override
      public void onChanged(TIMConversation conversation, V2TIMMessage message) {
        int total = getUnreadTotal();
        for (MessageUnreadWatcher watcher : new ArrayList<>(mWatchers)) {
          watcher.updateUnread(total);
        }
      }
    });
  }

  public static ConversationManagerKit getInstance() {
    return INSTANCE;
  }

  /** Answers the signed-in user's conversations, a List of ConversationInfo. */
  public void loadConversation(IUIKitCallBack callBack) {
    if (TIMManager.getInstance().getLoginUser() == null) {
      callBack.onError("ConversationManagerKit", 6014, "not logged in");
      return;
    }
    List<ConversationInfo> list = new ArrayList<>();
    for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
      list.add(info(conversation));
    }
    callBack.onSuccess(list);
  }

  // The conversations stay with TIMManager, so there is nothing loaded here to release.
  public void destroyConversation() {
  }

  public void addUnreadWatcher(MessageUnreadWatcher watcher) {
    if (!mWatchers.contains(watcher)) {
      mWatchers.add(watcher);
    }
  }

  public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
    mWatchers.remove(watcher);
  }

  public int getUnreadTotal() {
    int total = 0;
    for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
      total += conversation.getUnreadMessageNum();
    }
    return total;
  }

  /** A group is titled by its name, a one-to-one chat by the other user's latest nickname; else the id. */
  static ConversationInfo info(TIMConversation conversation) {
    ConversationInfo info = new ConversationInfo();
    boolean group = conversation.getType() == TIMConversationType.Group;
    String title = group ? conversation.getGroupName() : null;
    if (!group) {
      for (V2TIMMessage message : conversation.getMessages()) {
        if (message.getSender().equals(conversation.getPeer()) && !TextUtils.isEmpty(message.getNickName())) {
          title = message.getNickName();
        }
      }
    }
    info.setId(conversation.getPeer());
    info.setGroup(group);
    info.setTitle(TextUtils.isEmpty(title) ? conversation.getPeer() : title);
    return info;
  }
}
