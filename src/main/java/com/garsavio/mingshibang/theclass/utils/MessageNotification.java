package com.garsavio.mingshibang.theclass.utils;

/**
 * 消息通知: MSBApplication posts the background notifications itself and gives them no timeout, so
 * coming back to the foreground has none to cancel.
 */
public class MessageNotification {

    private static final MessageNotification sInstance = new MessageNotification();

    public static MessageNotification getInstance() {
        return sInstance;
    }

    public void cancelTimeout() {
    }
}
