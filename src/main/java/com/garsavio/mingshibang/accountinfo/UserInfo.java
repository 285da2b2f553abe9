package com.garsavio.mingshibang.accountinfo;

import java.io.Serializable;

/**
 * The signed-in user as the server sends it. serviceId is the IM id of the user's customer
 * service, imSign the user's IM password; classId 1 marks an account that has chosen its exam,
 * grade and areas, vipId 1 a paying user, groupId 0 no class of one's own.
 */
public class UserInfo implements Serializable {

    private String id;
    private String nickname;
    private String avatar;
    private String imSign;
    private String serviceId;
    private int gradeId;
    private int classId;
    private int groupId;
    private int vipId;
    private String lively;
    private String rank;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImSign() {
        return imSign;
    }

    public String getServiceId() {
        return serviceId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getClassId() {
        return classId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public String getLively() {
        return lively;
    }

    public String getRank() {
        return rank;
    }
}
