/*
 * The badge is changed only on devices that BrandUtil reports as Huawei or Honor. A single
 * provider call carries the package, its launch activity and the count, and a failure of that call
 * is logged instead of thrown.
 */
package com.garsavio.mingshibang.theclass.thirdpush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garsavio.mingshibang.theclass.utils.BrandUtil;
import com.youcheng.publiclibrary.log.LogUtil;

/**
 * 华为推送: puts the unread count on the app icon through the Huawei launcher's badge provider.
 */
public class HUAWEIHmsMessageService {

    private static final String TAG = HUAWEIHmsMessageService.class.getSimpleName();

    public static void updateBadge(final Context context, final int number) {
        // Other brands return here, so they never reach the provider call.
        if (!BrandUtil.isBrandHuawei()) {
            return;
        }
        // The launcher matches the badge to the class name of the activity in this package's
        // launch intent.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launcher.getComponent().getClassName());
        extra.putInt("badgenumber", number);
        // Only the provider call is inside the try, so an error from it is logged and never
        // reaches the caller.
        try {
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {
            LogUtil.e(TAG, "huawei badge failed: " + e.getMessage());
        }
    }
}
