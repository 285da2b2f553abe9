/*
 * Static helpers around the Tencent IM SDK and TUIKit. They open a chat screen from a
 * conversation, route to the feedback page, log out and clear notifications, and turn a message's
 * elements into a one-line preview string. They also push the stored nickname and avatar to the IM
 * profile and play the default notification sound or a short vibration. No instance is needed, and
 * the only shared state is CHAT_ID, which is written each time a chat is opened. Most helpers use
 * the application context from MSBApplication rather than a context passed in.
 */
package com.garsavio.mingshibang.theclass.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.garsavio.mingshibang.MSBApplication;
import com.garsavio.mingshibang.accountinfo.LoginAccountInfo;
import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.garsavio.mingshibang.theclass.ChatActivity;
import com.youcheng.publiclibrary.log.LogUtil;

import java.util.HashMap;

/**
 * 消息管理类
 */
public class MessageManagerUtils {
    private static final String TAG = MessageManagerUtils.class.getSimpleName();
    /**
     * Id of the conversation most recently opened through startChatActivity; it starts empty and
     * nothing in this class resets it.
     */
    public static String CHAT_ID = "";

    /**
     * 打开聊天界面
     * @param conversation
     */
    public static void startChatActivity(Context context , ConversationInfo conversation){
        CHAT_ID = conversation.getId();
        ChatInfo chatInfo = new ChatInfo();
        //2:群聊 1:单聊
        chatInfo.setType(conversation.isGroup() ? 2 : 1);
        chatInfo.setId(conversation.getId());
        chatInfo.setChatName(conversation.getTitle());
        Intent intent = new Intent(MSBApplication.getContext(), ChatActivity.class);
        // The same ChatInfo goes in twice under the key "chatInfo": once directly as an extra and
        // once inside a bundle, so ChatActivity can read it either way.
        intent.putExtra("chatInfo", chatInfo);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo",chatInfo);
        intent.putExtra("bundle", bundle);
        // NEW_TASK is needed when the context passed in is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 开启客服聊天
     */
    public static void startCustomerServiceChat(Context context){
        // Opens whatever is registered at this ARouter path; no ChatInfo is built and CHAT_ID is
        // left unchanged.
        ARouter.getInstance().build("/app/feedback").navigation(context);
    }


    /**
     * 退出登陆时需要调用此方法
     */
    public static void logout(){
        //退出腾讯云IM
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtil.e("腾讯云IM退出失败==code:" + i + "====s:" + s);

            }

            @Override
            public void onSuccess() {

                LogUtil.e("腾讯云IM退出成功");
            }
        });
        //清空通知栏
        NotificationManager notificationManager = (NotificationManager) MSBApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs right after the logout request is sent, without waiting for its callback, so
        // notifications are cleared even when the IM logout fails.
        notificationManager.cancelAll();
    }


    /**
     * 获取消息的内容
     * @param message
     * @return
     */
    public static String getMessageContent(TIMMessage message){
        // Element summaries are joined in order with no separator, so a text element "hi" followed
        // by an image gives "hi[图片]". Types not matched below add nothing, and a message with no
        // elements yields an empty string.
        String content = "";
        for (int j = 0; j < message.getElementCount(); ++j) {
            TIMElem elem = message.getElement(j);
            if(elem.getType() == TIMElemType.Sound) {
                content += "[" + "语音" + "]";
            }else if(elem.getType() == TIMElemType.File) {
                content += "[" + "文件" + "]";
            }else if (elem.getType() == TIMElemType.Text) {
                //处理文本消息
                content += ((TIMTextElem) elem).getText();
            } else if ( elem.getType() == TIMElemType.Image) {
                //处理图片消息
                content += "[" + "图片" + "]";
            } else if (elem.getType() == TIMElemType.Face) {
                //处理表情消息
                content += "[" + "表情" + "]";
            } else if (elem.getType() == TIMElemType.Custom) {
                //处理自定义消息
                TIMCustomElem customElem = (TIMCustomElem) elem;
                String msgString;
                // A custom element shows as its description in brackets, for example desc "order"
                // gives "[order]"; an empty or null description adds nothing rather than "[]".
                if(!TextUtils.isEmpty(customElem.getDesc())){
                    msgString ="[" + customElem.getDesc() + "]";
                } else {
                    msgString = "";
                }
                content +=msgString;
            } else if (elem.getType() == TIMElemType.Location) {
                //处理位置消息
                content += "[" + "位置信息" + "]" + ((TIMLocationElem) elem).getDesc();
            } else if (elem.getType() == TIMElemType.Video) {
                //处理视频消息

                content += "[" + "视频" + "]";
            }
        }
        return content;
    }


    /**
     * 修改用户个人信息
     */
    public static void updateProfile(){
        HashMap<String, Object> param = new HashMap<>();
        // Reads the locally stored account. The avatar is sent only when non-empty, so an empty
        // one leaves the IM avatar as it was, while the nickname is always put in the map as it
        // stands.
        UserInfo userInfo = LoginAccountInfo.getInstance().load();
        //更新头像
        if(!TextUtils.isEmpty(userInfo.getAvatar())){
            param.put("Tag_Profile_IM_Image", userInfo.getAvatar());;
        }
        //更新昵称
        param.put("Tag_Profile_IM_Nick", userInfo.getNickname());
        // Both callbacks are empty, so a failed update is ignored and the caller gets no result
        // either way.
        TIMFriendshipManager.getInstance().modifySelfProfile(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {

            }
        });

    }


    /**
     * 播放系统默认的提示铃声
     */
    public static void playRingTone(){
        // Each call creates a new Ringtone and starts it without keeping a reference, so the sound
        // cannot be stopped from here.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(MSBApplication.getContext(), notification);
        r.play();
    }
    /**
     * 播放震动
     */
    public static void playVibrate(){
        Vibrator vibrator = (Vibrator) MSBApplication.getContext()
                .getSystemService(Context.VIBRATOR_SERVICE);
        // Durations are in milliseconds: start at once, vibrate 180, pause 80, vibrate 120, for
        // about 380 ms in all.
        long [] pattern = {0,180,80,120};   //停止 开启 停止 开启
        vibrator.vibrate(pattern,-1);           //不重复,index设置-1
    }
}
