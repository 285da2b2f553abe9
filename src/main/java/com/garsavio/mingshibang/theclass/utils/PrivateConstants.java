/*
 * Holds compile-time configuration for the chat feature: the customer-service chat id, a
 * crash-reporting app id, and identifiers for the push channels of several phone vendors and
 * Google FCM. Each push vendor has a numeric business id, and some also have app id, key or secret
 * strings. All members are public static final constants, so the compiler inlines them into
 * callers, and changing one means rebuilding those callers.
 */
package com.garsavio.mingshibang.theclass.utils;

/**
 * Business ids are declared as long, while chat ids, app ids, keys and secrets are Strings.
 */
public class PrivateConstants {

    /**
     * 客服聊天ID
     */
    public static final String CUSTOMER_SERVICE_CHAT_ID = "800";
    /**
     * Bugly上的AppId
     */
    public static final String BUGLY_APPID = "";
    /**
     * 小米推送AppId
     */
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    /**
     * 小米推送AppKey
     */
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";

    /**
     * 小米推送 buziD(业务ID)
     */
    public static final long XM_PUSH_BUZID = 14611;
    /**
     * 华为推送 AppId
     */
    public static final String HW_PUSH_APPID = "";
    /**
     * 华为推送 buziD(业务ID)
     */
    public static final long HW_PUSH_BUZID = 14612;
    /**
     * OPPO推送 AppId
     */
    public static final String OPPO_PUSH_APPID = "";
    /**
     * OPPO推送 AppKey
     */
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    /**
     * OPPO推送 AppSecret
     */
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";
    /**
     * OPPO推送 buziD(业务ID)
     */
    public static final long OPPO_PUSH_BUZID = 14614;
    /**
     * 魅族推送 AppId
     */
    public static final String MZ_PUSH_APPID = "";
    /**
     * 魅族推送 AppKey
     */
    public static final String MZ_PUSH_APPKEY = "";

    /**
     * 魅族推送 buziD(业务ID)
     */
    public static final long MZ_PUSH_BUZID = 0;
    /**
     * vivo推送
     */
    public static final String VIVO_PUSH_APPKEY = "";
    /**
     * Belongs with VIVO_PUSH_APPKEY under the same vivo heading; vivo's numeric business id
     * follows.
     */
    public static final String VIVO_PUSH_APPID = "";
    /**
     * vivo推送 buziD(业务ID)
     */
    public static final long VIVO_PUSH_BUZID = 14613;

    /**
     * GOOGLE 推送ID
     */
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;
}
