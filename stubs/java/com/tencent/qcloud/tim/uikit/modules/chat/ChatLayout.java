// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.chat): a chat screen
// built in code: title bar, message list and input.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the messages of the conversation of its ChatInfo, sends the input's text into it, and
 * keeps it read while it is open.
 */
public class ChatLayout extends LinearLayout {

  private final TitleBarLayout mTitleBar;
  private final MessageLayout mMessageLayout;
  private final InputLayout mInputLayout;
  private ChatInfo mChatInfo;

  private final TIMManager.Listener mWatcher = new TIMManager.Listener() {
    @Override
    public void onChanged(TIMConversation conversation, V2TIMMessage message) {
      showMessages();
    }
  };

  public ChatLayout(Context context) {
    this(context, null);
  }

  public ChatLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    mTitleBar = new TitleBarLayout(context);
    addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    mMessageLayout = new MessageLayout(context);
    mMessageLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
    addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    mInputLayout = new InputLayout(context);
    addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /** The defaults: the left icon closes the screen, and the input sends into this chat. */
  public void initDefault() {
    mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getContext() instanceof Activity) {
          ((Activity) getContext()).finish();
        }
      }
    });
    mInputLayout.setMessageHandler(new InputLayout.MessageHandler() {
      @Override
      public boolean sendMessage(String text) {
        return send(text);
      }
    });
  }

  public void setChatInfo(ChatInfo chatInfo) {
    exitChat();
    mChatInfo = chatInfo;
    mTitleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
    mInputLayout.setGroupChat(type() == TIMConversationType.Group);
    TIMManager.getInstance().setOpen(type(), chatInfo.getId(), true);
    TIMManager.getInstance().addListener(mWatcher);
    showMessages();
  }

  public TitleBarLayout getTitleBar() {
    return mTitleBar;
  }

  public MessageLayout getMessageLayout() {
    return mMessageLayout;
  }

  public InputLayout getInputLayout() {
    return mInputLayout;
  }

  /** Leaves the chat: its conversation counts unread messages again. */
  public void exitChat() {
    if (mChatInfo == null) {
      return;
    }
    TIMManager.getInstance().removeListener(mWatcher);
    TIMManager.getInstance().setOpen(type(), mChatInfo.getId(), false);
    AudioPlayer.getInstance().stopPlay();
    mChatInfo = null;
  }

  private TIMConversationType type() {
    return mChatInfo.getType() == TIMConversationType.Group.value() ? TIMConversationType.Group : TIMConversationType.C2C;
  }

  /**
   * Adds the message straight into the in-process conversation and answers at once, where the kit
   * sends it through the IM SDK to the server. It answers false when no chat is set or no user is
   * signed in.
   */
  private boolean send(String text) {
    String me = TIMManager.getInstance().getLoginUser();
    if (mChatInfo == null || me == null) {
      return false;
    }
    String nick = TIMFriendshipManager.getInstance().getSelfNickName();
    boolean group = type() == TIMConversationType.Group;
    V2TIMMessage message = new V2TIMMessage(me, TextUtils.isEmpty(nick) ? me : nick,
        group ? null : mChatInfo.getId(), group ? mChatInfo.getId() : null, text);
    return TIMManager.getInstance().addMessage(type(), mChatInfo.getId(), message);
  }

  /**
   * Rebuilds the whole list from the in-process store on every change, where the kit loads the
   * chat's history from the IM server.
   */
  private void showMessages() {
    if (mChatInfo == null) {
      return;
    }
    TIMConversation conversation = TIMManager.getInstance().find(type(), mChatInfo.getId());
    List<MessageInfo> items = new ArrayList<>();
    if (conversation != null) {
      for (V2TIMMessage message : conversation.getMessages()) {
        items.add(MessageInfoUtil.createMessageInfo(message));
      }
    }
    mMessageLayout.setMessages(conversation, items);
  }
}
