/*
 * One member of a class as a list row: strings for identity and display, plus int rank and sys,
 * all held as received with no logic.
 */
package com.garsavio.mingshibang.theclass.mvp.model;

public class ClassMemberModelItem {

    private String userId;
    private String avatar;
    private String nickname;
    /**
     * lively is a string while rank is an int; rank reads 0 when the reply omits it, the same as
     * an explicit 0.
     */
    private String lively;
    private int rank;
    /**
     * An int that defaults to 0; nothing here reads or checks it.
     */
    private int sys;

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

    public String getLively() {
        return lively;
    }

    public void setLively(String lively) {
        this.lively = lively;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }
}
