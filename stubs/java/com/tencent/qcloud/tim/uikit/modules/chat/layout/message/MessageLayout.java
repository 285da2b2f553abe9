// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.chat.layout.message):
// the chat's message list, built in code.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A header row sits at position 0, so message i is at position i + 1; a long press and a tap on
 * the sender's icon go to the OnItemClickListener.
 */
public class MessageLayout extends ListView {

  public interface OnItemClickListener {
    void onMessageLongClick(View view, int position, MessageInfo messageInfo);

    void onUserIconClick(View view, int position, MessageInfo messageInfo);
  }

  private final List<MessageInfo> mItems = new ArrayList<>();
  private TIMConversation mConversation;
  private OnItemClickListener mListener;

  private final BaseAdapter mAdapter = new BaseAdapter() {
    @Override
    public int getCount() {
      return mItems.size();
    }

    @Override
    public MessageInfo getItem(int index) {
      return mItems.get(index);
    }

    @Override
    public long getItemId(int index) {
      return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
      return row(index, mItems.get(index));
    }
  };

  public MessageLayout(Context context) {
    this(context, null);
  }

  public MessageLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    addHeaderView(new View(context), null, false);
    setAdapter(mAdapter);
    setDivider(null);
    setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
    setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener == null) {
          return false;
        }
        mListener.onMessageLongClick(view, position, (MessageInfo) parent.getItemAtPosition(position));
        return true;
      }
    });
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mListener = listener;
  }

  /** Shows the messages of conversation (null while it has none). */
  public void setMessages(TIMConversation conversation, List<MessageInfo> items) {
    mConversation = conversation;
    mItems.clear();
    mItems.addAll(items);
    mAdapter.notifyDataSetChanged();
  }

  /** The menu of a message at index (position - 1): copy its text, or delete it from the chat. */
  public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
    PopupMenu menu = new PopupMenu(getContext(), view);
    menu.getMenu().add(0, 1, 0, "复制");
    menu.getMenu().add(0, 2, 1, "删除");
    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 1) {
          ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
          clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra().toString()));
        } else if (mConversation != null) {
          TIMManager.getInstance().removeMessage(mConversation, messageInfo.getTimMessage());
        }
        return true;
      }
    });
    menu.show();
  }

  /**
   * Every message becomes a plain text row built anew on each call, with convertView ignored; the
   * kit draws images, voice and other message types with views of their own.
   */
  private View row(final int index, final MessageInfo info) {
    Context context = getContext();
    float density = getResources().getDisplayMetrics().density;
    V2TIMMessage message = info.getTimMessage();
    String name = TextUtils.isEmpty(message.getNickName()) ? message.getSender() : message.getNickName();
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(LinearLayout.HORIZONTAL);
    row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
    int pad = (int) (8 * density);
    row.setPadding(pad, pad, pad, pad);

    TextView icon = new TextView(context);
    icon.setText(name.substring(0, Math.min(1, name.length())));
    icon.setGravity(Gravity.CENTER);
    icon.setTextColor(Color.WHITE);
    icon.setBackgroundColor(info.isSelf() ? Color.parseColor("#2E7D32") : Color.parseColor("#1565C0"));
    icon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mListener != null) {
          mListener.onUserIconClick(v, index + getHeaderViewsCount(), info);
        }
      }
    });
    LinearLayout body = new LinearLayout(context);
    body.setOrientation(LinearLayout.VERTICAL);
    body.setPadding(pad, 0, pad, 0);
    TextView nick = new TextView(context);
    nick.setText(name);
    nick.setTextSize(12);
    nick.setTextColor(Color.parseColor("#999999"));
    TextView text = new TextView(context);
    text.setText(info.getExtra().toString());
    text.setTextSize(15);
    text.setTextColor(Color.parseColor("#333333"));
    text.setBackgroundColor(info.isSelf() ? Color.parseColor("#C8E6C9") : Color.WHITE);
    text.setPadding(pad, pad, pad, pad);
    body.addView(nick);
    body.addView(text);

    int size = (int) (40 * density);
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
    if (info.isSelf()) {
      row.addView(body);
      row.addView(icon, iconParams);
    } else {
      row.addView(icon, iconParams);
      row.addView(body);
    }
    return row;
  }
}
