/*
 * The manager of a class group as a list shows it, with user id, avatar and nickname strings held
 * as received; ClassModelItem nests it as groupManager.
 */
package com.garsavio.mingshibang.theclass.mvp.model;

public class ClassManagerModelItem {

    private String userId;
    private String avatar;
    private String nickname;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
