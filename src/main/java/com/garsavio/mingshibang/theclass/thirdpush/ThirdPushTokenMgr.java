/*
 * Keeps one token for the whole process. setThirdPushToken stores it, and setPushTokenToTIM later
 * passes it, with the business id for the device's brand, to the IM SDK's offline-push config. The
 * calls must come in that order: until a token is set, setPushTokenToTIM only logs and returns.
 */
package com.garsavio.mingshibang.theclass.thirdpush;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.garsavio.mingshibang.theclass.utils.BrandUtil;
import com.garsavio.mingshibang.theclass.utils.PrivateConstants;
import com.youcheng.publiclibrary.log.LogUtil;

/**
 * 厂商推送token管理: keeps the vendor push token and hands it to the IM service for offline push,
 * under the business id of the device's vendor.
 */
public class ThirdPushTokenMgr {

    private static final String TAG = ThirdPushTokenMgr.class.getSimpleName();

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ThirdPushTokenMgr sInstance = new ThirdPushTokenMgr();

    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return sInstance;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    public void setPushTokenToTIM() {
        // TextUtils.isEmpty treats null and "" alike, so no config is sent until a token has been
        // stored.
        if (TextUtils.isEmpty(mThirdPushToken)) {
            LogUtil.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        // Xiaomi, Huawei and vivo are tested in that order, and any other brand falls through to
        // the OPPO id.
        long businessId;
        if (BrandUtil.isBrandXiaoMi()) {
            businessId = PrivateConstants.XM_PUSH_BUZID;
        } else if (BrandUtil.isBrandHuawei()) {
            businessId = PrivateConstants.HW_PUSH_BUZID;
        } else if (BrandUtil.isBrandVivo()) {
            businessId = PrivateConstants.VIVO_PUSH_BUZID;
        } else {
            businessId = PrivateConstants.OPPO_PUSH_BUZID;
        }
        // The call is asynchronous and its result is only logged; a failure is not retried, so
        // calling setPushTokenToTIM again is the way to send it again.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(new V2TIMOfflinePushConfig(businessId, mThirdPushToken), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "setOfflinePushConfig err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "setOfflinePushConfig success");
            }
        });
    }
}
