// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.chat.layout.input): the
// chat's input built in code, a text box and a send button.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * In a group chat, typing "@" asks the start-activity listener for the member selection;
 * updateInputText puts the chosen names in.
 */
public class InputLayout extends LinearLayout {

  public interface onStartActivityListener {
    void onStartGroupMemberSelectActivity();

    boolean handleStartGroupLiveActivity();
  }

  /** Sends a text; answers whether it was sent, and only then is the input cleared. */
  public interface MessageHandler {
    boolean sendMessage(String text);
  }

  private final EditText mInput;
  private boolean mGroupChat;
  private onStartActivityListener mStartActivityListener;
  private MessageHandler mMessageHandler;

  public InputLayout(Context context) {
    this(context, null);
  }

  public InputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    mInput = new EditText(context);
    mInput.setHint("输入消息");
    addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    Button send = new Button(context);
    send.setText("发送");
    addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String text = mInput.getText().toString().trim();
        if (!TextUtils.isEmpty(text) && mMessageHandler != null && mMessageHandler.sendMessage(text)) {
          mInput.setText("");
        }
      }
    });
    mInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mGroupChat && count == 1 && s.charAt(start) == '@' && mStartActivityListener != null) {
          mStartActivityListener.onStartGroupMemberSelectActivity();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  // Only text is sent here, so there is no file or video action to switch off.
  public void disableSendFileAction(boolean disable) {
  }

  public void disableVideoRecordAction(boolean disable) {
  }

  public void setStartActivityListener(onStartActivityListener listener) {
    mStartActivityListener = listener;
  }

  /** Puts the chosen names in after the "@" at the cursor; the ids travel as the names' text. */
  public void updateInputText(String names, String ids) {
    mInput.getText().insert(Math.max(mInput.getSelectionStart(), 0), names + " ");
  }

  public void setMessageHandler(MessageHandler handler) {
    mMessageHandler = handler;
  }

  public void setGroupChat(boolean groupChat) {
    mGroupChat = groupChat;
  }
}
