/*
 * Obtains the device OAID through the MdidSdkHelper SDK. initOaidSdk loads a PEM certificate from
 * assets and registers it with the SDK, sets a global timeout, then starts the SDK with a
 * listener. The listener stores the OAID once the SDK calls back. getOaid returns null until that
 * callback arrives with a supplier, so callers must allow for null. One eagerly created instance
 * holds the certificate flag and the OAID.
 */
package com.garsavio.mingshibang.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GetOaidUtils {


    private static final String TAG = "GetOaidObject";

    private static final GetOaidUtils instance = new GetOaidUtils();

    private GetOaidUtils() {
    }

    /**
     * Becomes true only when InitCert succeeds. While it stays false, each initOaidSdk call loads
     * and registers the certificate again.
     */
    private boolean isCertInit = false;

    public static final String ASSET_FILE_NAME_CERT = "com.garsavio.mingshibang.cert.pem";

    private String oaid = null;

    private void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }

    public static GetOaidUtils getInstance() {
        return GetOaidUtils.instance;
    }

    /**
     * 初始化证书和SDK,异步获取oaid
     *
     * @param context
     */

    public void initOaidSdk(Context context) {
        if (!isCertInit) {
            // Only Error is caught here, so errors thrown by the SDK are logged and setup
            // continues. An Exception would still propagate.
            try {
                String cert = loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT);
                isCertInit = MdidSdkHelper.InitCert(context, cert);
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        try {
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch (Error e) {
            e.printStackTrace();


        }
        // The returned code is only logged. The OAID arrives later through onSupport, not from
        // this call.
        int code = MdidSdkHelper.InitSdk(context, false, new IIdentifierListener() {
            @Override
            public void onSupport(IdSupplier supplier) {
                if (supplier == null) {
                    Log.e(TAG, "OAIDManager: supplier == null");

                } else {
                    // Written from the SDK callback, which replaces any earlier value. A null
                    // supplier leaves the previous value untouched.
                    oaid = supplier.getOAID();
                }
            }
        });

        Log.d(TAG, "InitOaidSdk_code:" + code);
    }


    /**
     * Reads the asset line by line and appends '\n' after each line, so the result always ends
     * with a newline. On an IOException it returns an empty string, which is then passed to
     * InitCert.
     */
    private static String loadPemFromAssetFile(Context context, String assetFileName) {
        try (InputStream is = context.getAssets().open(assetFileName);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append('\n');
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
            return "";
        }
    }


}
