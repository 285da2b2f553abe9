// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit): sign-in to the in-process IM
// stand-in (com.tencent.imsdk.TIMManager) and the IMEventListeners told of others' new messages.
package com.tencent.qcloud.tim.uikit;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {

  private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
  private static final List<IMEventListener> LISTENERS = new ArrayList<>();

  static {
    TIMManager.getInstance().addListener(new TIMManager.Listener() {
      @Override
      public void onChanged(TIMConversation conversation, V2TIMMessage message) {
        if (message != null && !message.getSender().equals(TIMManager.getInstance().getLoginUser())) {
          for (IMEventListener listener : new ArrayList<>(LISTENERS)) {
            listener.onNewMessage(message);
          }
        }
      }
    });
  }

  /** Signs userId in; without a signature it fails with 6206, as an expired one does. */
  public static void login(String userId, String userSig, IUIKitCallBack callBack) {
    if (TextUtils.isEmpty(userSig)) {
      callBack.onError("ImSDK", 6206, "UserSig is missing or expired");
      return;
    }
    TIMManager.getInstance().login(userId);
    callBack.onSuccess(null);
  }

  public static void addIMEventListener(IMEventListener listener) {
    if (!LISTENERS.contains(listener)) {
      LISTENERS.add(listener);
    }
  }

  public static void removeIMEventListener(IMEventListener listener) {
    LISTENERS.remove(listener);
  }

  public static TUIKitConfigs getConfigs() {
    return CONFIGS;
  }
}
