/*
 * Shows the chat screen for one conversation, whose ChatInfo arrives serialized in the fragment
 * arguments under "chatInfo". initView gives the chat layout its default setup, its custom look
 * and its title bar style. initData then reads the ChatInfo, binds it to the layout and wires the
 * title bar, message and input callbacks. onResume reads the arguments again and repeats initData
 * and the customization, so the listeners are set again on each resume. The member picker for
 * mentions starts with request code 1, and a result of 3 feeds the chosen ids and names into the
 * input box.
 */
package com.garsavio.mingshibang.theclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.garsavio.mingshibang.MSBApplication;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.base.MvpFragment;
import com.garsavio.mingshibang.theclass.utils.ChatLayoutHelper;

public class ChatFragment extends MvpFragment {

    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;

    private ChatInfo mChatInfo;

    private TitleBarLayout mTitleBar;

    /**
     * The only place that fills the arguments; initData and onResume read the same "chatInfo" key
     * back, so the key must match in all three places.
     */
    public static ChatFragment newInstance(ChatInfo chatInfo) {
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initDefault runs before the helper customizes the layout and before the title bar is
        // fetched, so the custom look is applied on top of the defaults.
        mChatLayout.initDefault();

        ChatLayoutHelper helper = new ChatLayoutHelper(mActivity);
        helper.customizeChatLayout(mChatLayout);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        mTitleBar.getRightIcon().setVisibility(View.VISIBLE);
        mTitleBar.getLeftIcon().setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments nothing is bound and no listeners are set, which leaves the title bar
        // buttons inert.
        if (bundle == null) {
            return;
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        mChatLayout.setChatInfo(mChatInfo);

        mTitleBar = mChatLayout.getTitleBar();
        // 类型 2 为群聊
        if (mChatInfo.getType() == 2) {
            mTitleBar.getRightIcon().setVisibility(View.VISIBLE);
            mTitleBar.setRightIcon(R.mipmap.icon_chat_class_detail);
        } else {
            // For chats other than group chats, the right icon is hidden and the right title text
            // becomes the report entry.
            mTitleBar.getRightIcon().setVisibility(View.GONE);
            mTitleBar.getRightTitle().setText("举报");
        }
        // Opens the class of the logged-in user, not the class of this chat; a stored group id of
        // 0 means there is no class, so the click does nothing.
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到班级详情
                UserInfo userInfo = LoginAccountInfo.getInstance().load();
                if (userInfo.getGroupId() == 0){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("class_id", String.valueOf(userInfo.getGroupId()));
                // The name is sent empty; the detail screen sets its title from the loaded group
                // data once the request succeeds.
                bundle.putString("class_name", "");
                pushActivity("/app/class_detail", bundle);
            }
        });
        mTitleBar.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushActivity("/app/report");
            }
        });
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The menu receives the clicked position minus one, not the raw position.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.onStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                // The picker receives a GroupInfo built only from the chat id and name. Request
                // code 1 must match the check in onActivityResult.
                Intent intent = new Intent(MSBApplication.getContext(), StartGroupMemberSelectActivity.class);
                GroupInfo info = new GroupInfo();
                info.setId(mChatInfo.getId());
                info.setChatName(mChatInfo.getChatName());
                intent.putExtra("groupInfo", info);
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean handleStartGroupLiveActivity() {
                // Returns true and starts nothing.
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1){
            // The picker's extras are read only when it returns result code 3; any other result
            // leaves the input unchanged.
            if(resultCode == 3){
                String at_user_ids = data.getStringExtra("user_id_select");
                String at_str = data.getStringExtra("user_namecard_select");
                mChatLayout.getInputLayout().updateInputText(at_str,at_user_ids);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing once the fragment is no longer in front.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early when no ChatInfo is stored. Otherwise initData and the layout
        // customization run again on every resume.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        initData();
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.customizeChatLayout(mChatLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mChatLayout != null) {
            // The null check covers a view that was never bound; exitChat is called only while the
            // layout reference is still set.
            mChatLayout.exitChat();
        }
    }
}
