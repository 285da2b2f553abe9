package com.garsavio.mingshibang.theclass;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpActivity;

/**
 * 聊天页面: hosts ChatFragment for the ChatInfo passed as the "chatInfo" extra or inside "bundle".
 */
public class ChatActivity extends MvpActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initData() {
        super.initData();
        showChat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A notification reuses this screen through CLEAR_TOP | SINGLE_TOP and brings another chat.
        setIntent(intent);
        showChat(intent);
    }

    private void showChat(Intent intent) {
        ChatInfo chatInfo = (ChatInfo) intent.getSerializableExtra("chatInfo");
        Bundle bundle = intent.getBundleExtra("bundle");
        if (chatInfo == null && bundle != null) {
            chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_chat, ChatFragment.newInstance(chatInfo))
                .commitAllowingStateLoss();
    }
}
