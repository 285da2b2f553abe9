/*
 * Adjusts a ConversationLayout's conversation list by passing false to disableItemUnreadDot, so
 * the per-item unread dot is left enabled.
 */
package com.garsavio.mingshibang.theclass.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class ConversationLayoutHelper {

    /**
     * 对会话界面进行自定义
     * @param layout
     */
    public static void customizeConversation(ConversationLayout layout) {
        layout.getConversationList().disableItemUnreadDot(false);
    }
}
