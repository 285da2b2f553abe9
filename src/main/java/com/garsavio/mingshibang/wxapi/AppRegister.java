/*
 * Registers the app id from AppConst with WeChat each time a broadcast reaches this receiver,
 * using a new API object for every broadcast.
 */
package com.garsavio.mingshibang.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 收到广播时向微信注册应用
 */
public class AppRegister extends BroadcastReceiver {

    public static final String TAG = "AppRegister";

    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(AppConst.WX_APP_ID);
    }
}
