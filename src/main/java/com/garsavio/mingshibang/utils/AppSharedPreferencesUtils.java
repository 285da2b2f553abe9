/*
 * Persists app flags, learning progress, the video list and the video index in one private
 * SharedPreferences file. A lazily created singleton exposes typed setters and getters. Each call
 * fetches the preferences file again through the application instance, and the object keeps no
 * other state. The video list is stored as one Gson JSON string and parsed back on read. Getters
 * fall back to defaults when a key was never written or after clear().
 */
package com.garsavio.mingshibang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsavio.mingshibang.MSBApplication;
import com.garsavio.mingshibang.common.mvp.model.VideoModel;

public class AppSharedPreferencesUtils {

    /**
     * Created on the first getInstance() call and reused after that.
     */
    private static AppSharedPreferencesUtils instance;

    private static final String APP_PREFERENCE_NAME = "app_shared_preference";

    private static final String IS_LOGIN = "IS_LOGIN";

    private static final String IS_OPEN_PUSH = "IS_OPEN_PUSH";

    private static final String IS_AGREE_PRIVACY_POLICY = "IS_AGREE_PRIVACY_POLICY";

    private static final String IS_FIRST = "IS_FIRST";

    /**
     * The stored key is this exact string, not the constant's name. Changing it would orphan
     * progress values already saved on devices.
     */
    private static final String USER_LEARNING_PROGRESS = "USER_LEARING_PROGRESS";

    private static final String VIDEO_LIST = "VIDEO_LIST";

    private static final String VIDEO_INDEX = "VIDEO_INDEX";

    /**
     * synchronized makes two threads calling at once get the same single instance.
     */
    public synchronized static AppSharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new AppSharedPreferencesUtils();
        }
        return instance;
    }

    /**
     * Requires MSBApplication.getInstance() to return a live application before any read or write.
     */
    private SharedPreferences getPreferences() {
        return MSBApplication.getInstance()
                .getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key, login and privacy consent included. Afterwards isFirst() and
     * getIsOpenPush() return true again and the other getters return false or 0.
     */
    public void clear() {
        getPreferences().edit()
                .clear()
                .apply();
    }

    public void setIsFirst(boolean isFirst) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // read right after this sees the new value.
        getPreferences().edit()
                .putBoolean(IS_FIRST, isFirst)
                .apply();
    }

    public boolean isFirst() {
        return getPreferences().getBoolean(IS_FIRST, true);
    }

    /**
     * The Boolean is unboxed by putBoolean, so passing null throws a NullPointerException.
     */
    public void setIsLogin(Boolean isLogin) {
        getPreferences().edit()
                .putBoolean(IS_LOGIN, isLogin)
                .apply();
    }

    public Boolean getIsLogin() {
        return getPreferences().getBoolean(IS_LOGIN, false);
    }

    public void setUserLearningProgress(int progress) {
        getPreferences().edit()
                .putInt(USER_LEARNING_PROGRESS, progress)
                .apply();
    }

    public int getUserLearningProgress() {
        return getPreferences().getInt(USER_LEARNING_PROGRESS, 0);
    }

    public void setIsOpenPush(Boolean isOpenPush) {
        getPreferences().edit()
                .putBoolean(IS_OPEN_PUSH, isOpenPush)
                .apply();
    }

    public Boolean getIsOpenPush() {
        return getPreferences().getBoolean(IS_OPEN_PUSH, true);
    }

    public void setIsAgreePrivacyPolicy(Boolean isAgree) {
        getPreferences().edit()
                .putBoolean(IS_AGREE_PRIVACY_POLICY, isAgree)
                .apply();
    }

    public Boolean getIsAgreePrivacyPolicy() {
        return getPreferences().getBoolean(IS_AGREE_PRIVACY_POLICY, false);
    }

    /**
     * The whole object is serialized to JSON under a single key, and each save overwrites the
     * previous list.
     */
    public void saveVideoList(VideoModel.Object model) {

        Gson gson = new Gson();
        String json = gson.toJson(model);

        getPreferences().edit()
                .putString(VIDEO_LIST, json)
                .apply();
    }

    public VideoModel.Object getVideoList() {

        // When nothing was saved, json is null and Gson's fromJson returns null, so callers must
        // handle a null list.
        String json = getPreferences().getString(VIDEO_LIST, null);

        Gson gson = new Gson();

        return gson.fromJson(json, new TypeToken<VideoModel.Object>() {
        }.getType());
    }

    public void setVideoIndex(int index) {
        getPreferences().edit()
                .putInt(VIDEO_INDEX, index)
                .apply();
    }

    public int getVideoIndex() {
        return getPreferences().getInt(VIDEO_INDEX, 0);
    }

}
