// Stands in for the Tencent IM SDK (com.tencent.imsdk): the signed-in user and each user's
// conversations, kept in this process's memory in place of the IM service.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMManager {

  /** Told of each change; message is the new one, or null when only the read state or list changed. */
  public interface Listener {
    void onChanged(TIMConversation conversation, V2TIMMessage message);
  }

  private static final TIMManager INSTANCE = new TIMManager();

  private String mLoginUser;
  private final Map<String, List<TIMConversation>> mConversations = new HashMap<>();
  private final Set<String> mOpen = new HashSet<>();
  private final List<Listener> mListeners = new ArrayList<>();

  public static TIMManager getInstance() {
    return INSTANCE;
  }

  public void login(String user) {
    mLoginUser = user;
    changed(null, null);
  }

  /** The signed-in user's id, or null when no one is signed in. */
  public String getLoginUser() {
    return mLoginUser;
  }

  public void logout(TIMCallBack callBack) {
    mLoginUser = null;
    changed(null, null);
    callBack.onSuccess();
  }

  /** A copy of the signed-in user's conversations, latest message first. */
  public List<TIMConversation> getConversationList() {
    List<TIMConversation> list = mConversations.get(mLoginUser);
    return list == null ? new ArrayList<TIMConversation>() : new ArrayList<>(list);
  }

  public boolean deleteConversation(TIMConversationType type, String peer) {
    TIMConversation conversation = find(type, peer);
    if (conversation == null) {
      return false;
    }
    mConversations.get(mLoginUser).remove(conversation);
    changed(conversation, null);
    return true;
  }

  /** The signed-in user's conversation with peer, or null while no message is in it. */
  public TIMConversation find(TIMConversationType type, String peer) {
    for (TIMConversation conversation : getConversationList()) {
      if (conversation.getType() == type && conversation.getPeer().equals(peer)) {
        return conversation;
      }
    }
    return null;
  }

  /**
   * Keeps message in the signed-in user's conversation with peer, which its first message starts.
   * A message from someone else counts as unread unless a chat is open on the conversation.
   * Returns false, keeping nothing, when no one is signed in.
   */
  public boolean addMessage(TIMConversationType type, String peer, V2TIMMessage message) {
    if (mLoginUser == null) {
      return false;
    }
    List<TIMConversation> list = mConversations.get(mLoginUser);
    if (list == null) {
      list = new ArrayList<>();
      mConversations.put(mLoginUser, list);
    }
    TIMConversation conversation = find(type, peer);
    if (conversation == null) {
      conversation = new TIMConversation(type, peer);
    }
    list.remove(conversation);
    list.add(0, conversation);
    conversation.add(message, !mLoginUser.equals(message.getSender()) && !mOpen.contains(key(type, peer)));
    changed(conversation, message);
    return true;
  }

  public void removeMessage(TIMConversation conversation, V2TIMMessage message) {
    conversation.remove(message);
    changed(conversation, null);
  }

  /** A chat opened on a conversation reads it, and keeps it read until it is closed. */
  public void setOpen(TIMConversationType type, String peer, boolean open) {
    if (!open) {
      mOpen.remove(key(type, peer));
      return;
    }
    mOpen.add(key(type, peer));
    TIMConversation conversation = find(type, peer);
    if (conversation != null && conversation.getUnreadMessageNum() > 0) {
      conversation.setRead();
      changed(conversation, null);
    }
  }

  public void addListener(Listener listener) {
    if (!mListeners.contains(listener)) {
      mListeners.add(listener);
    }
  }

  public void removeListener(Listener listener) {
    mListeners.remove(listener);
  }

  private static String key(TIMConversationType type, String peer) {
    return type.value() + "/" + peer;
  }

  private void changed(TIMConversation conversation, V2TIMMessage message) {
    for (Listener listener : new ArrayList<>(mListeners)) {
      listener.onChanged(conversation, message);
    }
  }
}
