// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.conversation): the
// conversations screen built in code, a title bar over the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class ConversationLayout extends LinearLayout {

  private final TitleBarLayout mTitleBar;
  private final ConversationListLayout mList;

  public ConversationLayout(Context context) {
    this(context, null);
  }

  public ConversationLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    mTitleBar = new TitleBarLayout(context);
    addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    mList = new ConversationListLayout(context);
    addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
  }

  /** The defaults: titled "会话" without a back icon, listing the current conversations. */
  public void initDefault() {
    mTitleBar.setTitle("会话");
    mTitleBar.getLeftIcon().setVisibility(View.GONE);
    mList.refresh();
  }

  public TitleBarLayout getTitleBar() {
    return mTitleBar;
  }

  public ConversationListLayout getConversationList() {
    return mList;
  }
}
