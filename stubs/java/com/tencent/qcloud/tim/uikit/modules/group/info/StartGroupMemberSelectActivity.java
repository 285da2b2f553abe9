// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.modules.group.info): picks whom
// to mention among those who have written in the group of the "groupInfo" extra.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * "确定" returns result code 3 with "user_id_select" (the ids, comma-separated) and
 * "user_namecard_select" (the names joined by " @", to follow the "@" already typed); nothing
 * chosen returns no result.
 */
public class StartGroupMemberSelectActivity extends Activity {

  private final List<String> mIds = new ArrayList<>();
  private final List<String> mNames = new ArrayList<>();
  private ListView mList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GroupInfo group = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
    TIMConversation conversation = group == null ? null
        : TIMManager.getInstance().find(TIMConversationType.Group, group.getId());
    // Only senders of the conversation's messages are listed, so a member who has never written
    // can't be picked, unlike the UI kit, which lists the group's members.
    if (conversation != null) {
      List<V2TIMMessage> messages = conversation.getMessages();
      // Newest first, so each member is named as in their latest message.
      for (int i = messages.size() - 1; i >= 0; i--) {
        V2TIMMessage message = messages.get(i);
        String sender = message.getSender();
        if (!sender.equals(TIMManager.getInstance().getLoginUser()) && !mIds.contains(sender)) {
          mIds.add(sender);
          mNames.add(TextUtils.isEmpty(message.getNickName()) ? sender : message.getNickName());
        }
      }
    }

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);
    TitleBarLayout titleBar = new TitleBarLayout(this);
    titleBar.setTitle("选择提醒的人");
    titleBar.getLeftIcon().setVisibility(View.GONE);
    titleBar.getRightTitle().setText("确定");
    titleBar.getRightTitle().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirm();
      }
    });
    root.addView(titleBar);
    mList = new ListView(this);
    mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mNames));
    root.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    setContentView(root);
  }

  private void confirm() {
    SparseBooleanArray checked = mList.getCheckedItemPositions();
    List<String> ids = new ArrayList<>();
    List<String> names = new ArrayList<>();
    for (int i = 0; i < mIds.size(); i++) {
      if (checked.get(i)) {
        ids.add(mIds.get(i));
        names.add(mNames.get(i));
      }
    }
    if (!ids.isEmpty()) {
      Intent data = new Intent();
      data.putExtra("user_id_select", TextUtils.join(",", ids));
      data.putExtra("user_namecard_select", TextUtils.join(" @", names));
      setResult(3, data);
    }
    finish();
  }
}
