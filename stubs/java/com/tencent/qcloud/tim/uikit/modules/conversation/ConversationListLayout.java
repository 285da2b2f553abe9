// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.conversation): the
// signed-in user's conversations as a list built in code.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One 70dp row each (title, latest text, unread dot), kept current while it is on screen; a tap
 * goes to the OnItemClickListener.
 */
public class ConversationListLayout extends ListView {

  public interface OnItemClickListener {
    void onItemClick(View view, int position, ConversationInfo messageInfo);
  }

  private final List<TIMConversation> mItems = new ArrayList<>();
  private OnItemClickListener mListener;
  private boolean mUnreadDotDisabled;

  private final TIMManager.Listener mWatcher = new TIMManager.Listener() {
    @Override
    public void onChanged(TIMConversation conversation, V2TIMMessage message) {
      refresh();
    }
  };

  private final BaseAdapter mAdapter = new BaseAdapter() {
    @Override
    public int getCount() {
      return mItems.size();
    }

    @Override
    public TIMConversation getItem(int position) {
      return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      return row(mItems.get(position));
    }
  };

  public ConversationListLayout(Context context) {
    this(context, null);
  }

  public ConversationListLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setAdapter(mAdapter);
    super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
          mListener.onItemClick(view, position, ConversationManagerKit.info(mItems.get(position)));
        }
      }
    });
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mListener = listener;
  }

  public void disableItemUnreadDot(boolean disable) {
    mUnreadDotDisabled = disable;
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Reads the conversations from the in-process store, where the kit loads them from the IM
   * server.
   */
  void refresh() {
    mItems.clear();
    mItems.addAll(TIMManager.getInstance().getConversationList());
    mAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    TIMManager.getInstance().addListener(mWatcher);
    refresh();
  }

  @Override
  protected void onDetachedFromWindow() {
    TIMManager.getInstance().removeListener(mWatcher);
    super.onDetachedFromWindow();
  }

  private View row(TIMConversation conversation) {
    Context context = getContext();
    float density = getResources().getDisplayMetrics().density;
    int pad = (int) (16 * density);
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(LinearLayout.HORIZONTAL);
    row.setGravity(Gravity.CENTER_VERTICAL);
    row.setPadding(pad, 0, pad, 0);
    row.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, (int) (70 * density)));

    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(context);
    title.setText(ConversationManagerKit.info(conversation).getTitle());
    title.setTextSize(16);
    title.setTextColor(Color.parseColor("#333333"));
    title.setSingleLine(true);
    TextView last = new TextView(context);
    List<V2TIMMessage> messages = conversation.getMessages();
    last.setText(messages.isEmpty() ? "" : messages.get(messages.size() - 1).getText());
    last.setTextSize(13);
    last.setTextColor(Color.parseColor("#999999"));
    last.setSingleLine(true);
    texts.addView(title);
    texts.addView(last);
    row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

    int unread = conversation.getUnreadMessageNum();
    TextView dot = new TextView(context);
    dot.setText(unread > 99 ? "99+" : String.valueOf(unread));
    dot.setTextSize(11);
    dot.setTextColor(Color.WHITE);
    dot.setGravity(Gravity.CENTER);
    GradientDrawable red = new GradientDrawable();
    red.setColor(Color.parseColor("#E53935"));
    red.setCornerRadius(10 * density);
    dot.setBackground(red);
    dot.setMinWidth((int) (20 * density));
    dot.setVisibility(unread > 0 && !mUnreadDotDisabled ? VISIBLE : GONE);
    row.addView(dot, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (20 * density)));
    return row;
  }
}
