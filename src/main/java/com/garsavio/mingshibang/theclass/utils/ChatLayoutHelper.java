/*
 * Applies fixed restrictions to a TUIKit chat screen. The caller passes a ChatLayout whose input
 * bar loses its file-sending and video-recording actions, and the group live entry is switched off
 * in the global TUIKit configs.
 */
package com.garsavio.mingshibang.theclass.utils;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

public class ChatLayoutHelper {

    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    private Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * 自定义聊天界面
     * @param chatLayout
     */
    public void customizeChatLayout(final ChatLayout chatLayout) {
        //获取消息列表组件
        chatLayout.getMessageLayout();

        // The group live switch below is set on TUIKit's shared configs rather than on this
        // layout, so it holds for every chat screen opened afterward, while the two disable calls
        // only affect this one input bar.
        final InputLayout inputLayout = chatLayout.getInputLayout();
        //禁用发送文件
        inputLayout.disableSendFileAction(true);
        //关闭群直播入口
        TUIKit.getConfigs().setEnableGroupLiveEntry(false);
        //禁用录制视频
        inputLayout.disableVideoRecordAction(true);

    }

}
