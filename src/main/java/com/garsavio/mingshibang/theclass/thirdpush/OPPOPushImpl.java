/*
 * Implements the OPPO push SDK's result callbacks. Registration is the one callback with an
 * effect: the registration ID is stored in ThirdPushTokenMgr and then passed on to TIM.
 * Unregistering, push time, push status and notification status callbacks only log.
 * createNotificationChannel registers the app's default notification channel on Android 8.0 and
 * later.
 */
package com.garsavio.mingshibang.theclass.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.youcheng.publiclibrary.log.LogUtil;

/**
 * @描述 oppo推送的实现
 **/
public class OPPOPushImpl implements ICallBackResultService {

    private static final String TAG = OPPOPushImpl.class.getSimpleName();

    @Override
    public void onRegister(int responseCode, String registerID) {
        // The full registration ID is written to the log along with the response code.
        LogUtil.i(TAG, "onRegister responseCode: " + responseCode + " registerID: " + registerID);
        // The ID is stored whatever the responseCode is. It is stored before setPushTokenToTIM is
        // called.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    @Override
    public void onUnRegister(int responseCode) {
        LogUtil.i(TAG, "onUnRegister responseCode: " + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String s) {
        LogUtil.i(TAG, "onSetPushTime responseCode: " + responseCode + " s: " + s);
    }

    @Override
    public void onGetPushStatus(final int responseCode, int status) {
        LogUtil.i(TAG, "onGetPushStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onGetNotificationStatus(final int responseCode, int status) {
        LogUtil.i(TAG, "onGetNotificationStatus responseCode: " + responseCode + " status: " + status);
    }

    // oppo兼容 8.0通知
    public void createNotificationChannel(Context context) {
        // 只有在8.0及以上版本兼容此API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知渠道
            String channelId = "mingshibang";
            // The channel name and description are user-visible strings shown in the system
            // notification settings.
            String channelName = "名师帮";
            String description = "您有一条新消息";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel whose ID already exists does not add a second channel, so calling
            // this method repeatedly is harmless.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(description);
            // getSystemService(Class) needs API 23, which the Android O check above already
            // guarantees.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
