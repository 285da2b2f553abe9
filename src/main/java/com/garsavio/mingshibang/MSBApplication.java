/*
 * Sets up login, routing, video playback and brand-specific push services when the process starts.
 * It then counts started activities to detect when the whole app moves between foreground and
 * background. On the background transition it reports the unread total to the IM offline push
 * manager and registers an IM message listener and an unread watcher. On the foreground transition
 * it removes them, so new messages raise local notifications while the app is in the background.
 * Each notification opens either SplashActivity or ChatActivity, depending on whether HomeActivity
 * is alive. It also holds a static context and a lazily built video cache proxy.
 */
package com.garsavio.mingshibang;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDex;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.push.HmsMessaging;
import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.core.RichAuth;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.garsavio.mingshibang.common.SplashActivity;
import com.garsavio.mingshibang.home.HomeActivity;
import com.garsavio.mingshibang.retrofit.MyAppClient;
import com.garsavio.mingshibang.theclass.ChatActivity;
import com.garsavio.mingshibang.theclass.thirdpush.HUAWEIHmsMessageService;
import com.garsavio.mingshibang.theclass.utils.BrandUtil;
import com.garsavio.mingshibang.theclass.utils.MessageNotification;
import com.youcheng.publiclibrary.base.BaseApplication;
import com.youcheng.publiclibrary.log.LogUtil;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;
import java.util.List;

public class MSBApplication extends BaseApplication {

  /**
   * Set in onCreate; getContext throws until then.
   */
  static private Context mContext;
  public static final String tencentSdkAppid = "YOUR_TENCENT_SDK_APP_ID";
  /**
   * Created on the first getProxy call, then shared by later callers.
   */
  private HttpProxyCacheServer proxy;
  private String TAG = MSBApplication.class.getName();

  /**
   * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
   * by the SDK setup in onCreate.
   */
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Assigned before any SDK setup, so later callbacks that use mContext or getContext find it
    // set.
    mContext = this;
    // Both init callbacks are empty, so success or failure of this init is not acted on.
    RichAuth.getInstance().init(this, tencentSdkAppid, new InitCallback() {
      @Override
      public void onInitSuccess() {
      }

      @Override
      public void onInitFailure(String message) {
      }
    }, 15000);
    // System.loadLibrary throws UnsatisfiedLinkError if the named native library is not packaged,
    // which would abort onCreate.
    System.loadLibrary("msaoaidsec");

    MyAppClient.setApiServerUrl("https://app.example/mooc/user/");

    ARouter.init(this);

    // 设置视频播放界面显示内容
    Jzvd.setVideoImageDisplayType(1);

    // 初始化OPPO推送服务
    HeytapPushManager.init(this, true);

    // 初始化小米推送服务
    if (BrandUtil.isBrandXiaoMi()) {
      // Only one of the Xiaomi and Huawei branches can run; the Huawei branch is tried only when
      // the device is not Xiaomi.
      MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }
    // 初始化华为推送服务
    else if (BrandUtil.isBrandHuawei()) {
      // turnOnPush completes asynchronously; its result is only logged, and a failure does not
      // stop startup.
      HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
        @Override
        public void onComplete(Task<Void> task) {
          if (task.isSuccessful()) {
            LogUtil.i(TAG, "huawei turnOnPush Complete");
          } else {
            LogUtil.e(TAG, "huawei turnOnPush failed: ret=" + task.getException().getMessage());
          }
        }
      });
    }

    // 初始化VIVO推送服务
    if (BrandUtil.isBrandVivo()) {
      // This Vivo check is separate from the Xiaomi/Huawei chain, so it runs on every device; on
      // non-Vivo devices isSupportPush is called and its result discarded.
      PushClient.getInstance(getApplicationContext()).initialize();
    } else {
      HeytapPushManager.isSupportPush();
    }

    // 注册Activity生命周期Callback
    registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());

    // Registers for call-state changes only; the listener is a field of the Application, so it
    // stays registered for the life of the process.
    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
  }

  /**
   * Pauses playing video as soon as a call starts ringing; other call states are only logged.
   */
  private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
      LogUtil.e("--------------", String.valueOf(state));
      if (state == TelephonyManager.CALL_STATE_RINGING) { //来电
        JzvdStd.goOnPlayOnPause();
      }
      super.onCallStateChanged(state, incomingNumber);
    }
  };

  /**
   * Throws RuntimeException if called before onCreate has assigned mContext.
   */
  public static Context getContext() {
    if (mContext == null) {
      throw new RuntimeException("MSBApplication has not initialed but how could you call me!!");
    }
    return mContext;
  }

  /**
   * A configuration change such as rotation stops and restarts the same activity, and
   * isChangingConfiguration keeps that from counting as a background/foreground transition.
   */
  class StatisticActivityLifecycleCallback implements
      Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onStart and onStop; zero means no activity of the app is
     * visible.
     */
    private int foregroundActivities = 0;
    /**
     * Set on every stop from the stopping activity and cleared on every start, so only the start
     * right after a configuration-change stop is skipped.
     */
    private boolean isChangingConfiguration;
    /**
     * False only until the first activity of this process is created.
     */
    private boolean anyActivityCreated;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
      LogUtil.e(TAG, "onActivityCreated bundle: " + bundle);
      // A non-null bundle on the first activity of this process means the activity is being
      // restored from saved state after the process was recreated, and the app is restarted
      // through SplashActivity instead. FLAG_ACTIVITY_NEW_TASK is needed because this starts from
      // the application context.
      if (bundle != null && !anyActivityCreated) {
        Intent intentToBeLunched = new Intent(activity, SplashActivity.class);
        intentToBeLunched.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentToBeLunched);
      }
      anyActivityCreated = true;
    }


    @Override
    public void onActivityStarted(Activity activity) {
      // The post-increment compares the old count, so going from 0 to 1 is the foreground
      // transition. Example: on rotation, A stops (1→0, but isChangingConfigurations is true, so
      // no background work), then the recreated A starts (0→1, but isChangingConfiguration is
      // true, so no foreground work).
      if (foregroundActivities++ == 0 && !isChangingConfiguration) {
        LogUtil.e(TAG, "application enter foreground");
        V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
          @Override
          public void onError(int code, String desc) {
            LogUtil.e(TAG, "doForeground err = " + code + ", desc = " + desc);
          }

          @Override
          public void onSuccess() {
            LogUtil.i(TAG, "doForeground success");
          }
        });
        // Undoes what onActivityStopped added on the background transition, so new messages stop
        // producing local notifications while an activity is visible.
        TUIKit.removeIMEventListener(mIMEventListener);
        ConversationManagerKit.getInstance().removeUnreadWatcher(mUnreadWatcher);
        MessageNotification.getInstance().cancelTimeout();
      }
      isChangingConfiguration = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
      // The pre-decrement reaching zero means the last visible activity stopped; a stop caused by
      // a configuration change is not treated as going to the background.
      if (--foregroundActivities == 0 && !activity.isChangingConfigurations()) {
        LogUtil.e(TAG, "application enter background");
        // Read at the moment of the transition and passed to doBackground.
        int unReadCount = ConversationManagerKit.getInstance().getUnreadTotal();
        V2TIMManager.getOfflinePushManager().doBackground(unReadCount, new V2TIMCallback() {
          @Override
          public void onError(int code, String desc) {
            LogUtil.e(TAG, "doBackground err = " + code + ", desc = " + desc);
          }

          @Override
          public void onSuccess() {
            LogUtil.i(TAG, "doBackground success");
          }
        });
        // Until the next foreground transition, new messages reach mIMEventListener, and unread
        // changes update the badge.
        TUIKit.addIMEventListener(mIMEventListener);
        ConversationManagerKit.getInstance().addUnreadWatcher(mUnreadWatcher);
      }
      isChangingConfiguration = activity.isChangingConfigurations();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Group messages first fetch the group name asynchronously and use it as the title; one-to-one
     * messages use the sender's nickname.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
      @Override
      public void onNewMessage(V2TIMMessage msg) {
        super.onNewMessage(msg);
        LogUtil.i(TAG, "onNewMessages");
        if (!TextUtils.isEmpty(msg.getGroupID())) {
          queryGroupName(msg);
        } else {
          processCustomMessage(msg, msg.getNickName());
        }
      }
    };
    /**
     * Passes each new unread total to HUAWEIHmsMessageService.updateBadge.
     */
    private ConversationManagerKit.MessageUnreadWatcher mUnreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
      @Override
      public void updateUnread(int count) {
        HUAWEIHmsMessageService.updateBadge(MSBApplication.this, count);
      }
    };
  }

  /**
   * Posts a notification for a one-to-one message, using a caller-supplied title and text; the
   * conversation id is the sender.
   */
  private void processCustomMessage(Context context, String title, String content, V2TIMMessage msg) {
    ConversationInfo info = new ConversationInfo();
    info.setGroup(false);
    info.setId(msg.getSender());
    info.setTitle(title);

    Intent intent;

    // Without a live HomeActivity, the tap goes through SplashActivity with from_type "chat" and
    // the conversation under "conversation_info". Otherwise it opens ChatActivity directly, and
    // CLEAR_TOP|SINGLE_TOP reuse an instance already in the task.
    if (AppActivityManager.getInstance().getActivity(HomeActivity.class) == null) {
      intent = new Intent(context, SplashActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("from_type", "chat");
      bundle.putSerializable("conversation_info", info);
      intent.putExtra("bundle", bundle);
    } else {
      intent = new Intent(context, ChatActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      ChatInfo chatInfo = new ChatInfo();
      // isGroup() is always false in this method, so the type is C2C.
      chatInfo.setType((info.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C).value());
      chatInfo.setId(info.getId());
      chatInfo.setChatName(info.getTitle());
      Bundle bundle = new Bundle();
      bundle.putSerializable("chatInfo", chatInfo);
      intent.putExtra("bundle", bundle);
    }

    // Each conversation has its own request code, so each notification keeps its own extras.
    PendingIntent contentIntent = PendingIntent.getActivity(context, info.getId().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Channels exist only from API 26 on; creating channel "1" again on each call keeps the
    // existing channel rather than adding another.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel("1", "com.garsavio.mingshibang", NotificationManager.IMPORTANCE_HIGH);
      nm.createNotificationChannel(channel);
    }

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1");
    builder.setAutoCancel(true)
        .setContentText(content)
        .setContentTitle(title)
        .setSmallIcon(R.mipmap.icon)
        .setDefaults(Notification.DEFAULT_ALL).setContentIntent(contentIntent);
    Notification notification = builder.build();
    // The tag is the sender and the id is 0, so a newer message from the same sender replaces that
    // sender's earlier notification instead of stacking.
    nm.notify(msg.getSender(), 0, notification);
  }

  /**
   * The conversation id is the group id when present, otherwise the user id. The text is the
   * sender's nickname, a colon, then the message's extra text.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void processCustomMessage(V2TIMMessage msg, String title) {
    ConversationInfo info = new ConversationInfo();
    if (!TextUtils.isEmpty(msg.getGroupID())) {
      info.setGroup(true);
      info.setId(msg.getGroupID());
    } else {
      info.setGroup(false);
      info.setId(msg.getUserID());
    }
    info.setTitle(title);

    Intent intent;
    if (AppActivityManager.getInstance().getActivity(HomeActivity.class) == null) {
      intent = new Intent(mContext, SplashActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("from_type", "chat");
      bundle.putSerializable("conversation_info", info);
      intent.putExtra("bundle", bundle);
    } else {
      intent = new Intent(mContext, ChatActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      ChatInfo chatInfo = new ChatInfo();
      chatInfo.setType((info.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C).value());
      chatInfo.setId(info.getId());
      chatInfo.setChatName(info.getTitle());
      // ChatInfo is attached both as a direct extra and inside "bundle".
      intent.putExtra("chatInfo", chatInfo);

      Bundle bundle = new Bundle();
      bundle.putSerializable("chatInfo", chatInfo);
      intent.putExtra("bundle", bundle);
    }

    // FLAG_UPDATE_CURRENT replaces the extras when the same conversation notifies again.
    PendingIntent contentIntent = PendingIntent.getActivity(mContext, info.getId().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel("1", "com.garsavio.mingshibang", NotificationManager.IMPORTANCE_HIGH);
      nm.createNotificationChannel(channel);
    }

    // Converts the raw message so its display text can be read from getExtra.
    MessageInfo messageInfo = MessageInfoUtil.createMessageInfo(msg);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "1");
    builder.setAutoCancel(true)
        .setContentText(msg.getNickName() + ":" + messageInfo.getExtra().toString())
        .setContentTitle(title)
        .setSmallIcon(R.mipmap.icon)
        .setDefaults(Notification.DEFAULT_ALL).setContentIntent(contentIntent);
    Notification notification = builder.build();
    // Keyed by sender, so in a group each member's latest message replaces only that member's
    // earlier notification.
    nm.notify(msg.getSender(), 0, notification);
  }

  /**
   * Any Context works: it is resolved to the application instance, whose single proxy is built on
   * the first call.
   */
  public static HttpProxyCacheServer getProxy(Context context) {
    MSBApplication app = (MSBApplication) context.getApplicationContext();
    return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
  }

  /**
   * Caches up to 1024*1024*512 = 536,870,912 bytes (512 MiB).
   */
  private HttpProxyCacheServer newProxy() {
    return new HttpProxyCacheServer.Builder(this)
          .maxCacheSize(1024 * 1024 * 512)
          .build();
  }

  /**
   * Queries this one group; on error nothing is shown.
   */
  private void queryGroupName(V2TIMMessage msg) {
    List<String> groupList = new ArrayList<>();
    groupList.add(msg.getGroupID());
    TIMGroupManager.getInstance().getGroupInfo(groupList, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
      @Override
      public void onError(int i, String s) {
      }
      @Override
      public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
        // An empty result list also yields no notification; otherwise the first result's group
        // name becomes the title.
        if (timGroupDetailInfoResults.size() > 0) {
          processCustomMessage(msg, timGroupDetailInfoResults.get(0).getGroupName());
        }
      }
    });
  }
}
