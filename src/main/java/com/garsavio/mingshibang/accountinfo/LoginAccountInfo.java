package com.garsavio.mingshibang.accountinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.youcheng.publiclibrary.base.BaseApplication;

/**
 * The signed-in account. It is kept as JSON in the app's preferences, so it outlives a restart, and
 * in memory, so every load returns the same object until the next save or logout. The public
 * fields are screen state shared between screens and are not stored.
 */
public class LoginAccountInfo {

    private static final String PREFERENCE_NAME = "login_account_info";
    private static final String KEY_USER_INFO = "USER_INFO";

    private static LoginAccountInfo sInstance;

    /**
     * True while the forecast tab is the one in use; the mission screens then use the recite
     * endpoints.
     */
    public boolean mIsSprint;
    /**
     * True when the server shows this user the forecast tab.
     */
    public boolean mShowSprint;
    /**
     * The position of the level last opened from a list.
     */
    public int mCurrentPosition;

    private UserInfo mUserInfo;

    private LoginAccountInfo() {
    }

    public static synchronized LoginAccountInfo getInstance() {
        if (sInstance == null) {
            sInstance = new LoginAccountInfo();
        }
        return sInstance;
    }

    private SharedPreferences getPreferences() {
        return BaseApplication.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The account last saved, or null when no one is signed in.
     */
    public synchronized UserInfo load() {
        if (mUserInfo == null) {
            String json = getPreferences().getString(KEY_USER_INFO, null);
            if (json != null) {
                mUserInfo = new Gson().fromJson(json, UserInfo.class);
            }
        }
        return mUserInfo;
    }

    public synchronized void save(UserInfo userInfo) {
        mUserInfo = userInfo;
        getPreferences().edit()
                .putString(KEY_USER_INFO, new Gson().toJson(userInfo))
                .apply();
    }

    public synchronized void logout() {
        mUserInfo = null;
        getPreferences().edit()
                .remove(KEY_USER_INFO)
                .apply();
    }
}
