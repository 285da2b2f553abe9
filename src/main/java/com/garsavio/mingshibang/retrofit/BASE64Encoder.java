package com.garsavio.mingshibang.retrofit;

import android.util.Base64;

/**
 * Standard Base64 on one line, as the request signature is sent.
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
