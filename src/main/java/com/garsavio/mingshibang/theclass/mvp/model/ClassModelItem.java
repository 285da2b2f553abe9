/*
 * One class group as a list row: display strings, an int rank and the manager as a nested
 * ClassManagerModelItem, all held exactly as received.
 */
package com.garsavio.mingshibang.theclass.mvp.model;

public class ClassModelItem {

    private String id;
    private String name;
    private String avatar;
    private String lively;
    /**
     * groupCode is kept apart from id; both are strings and neither is checked here.
     */
    private String groupCode;
    private int rank;
    /**
     * Null when the reply has no manager, so its avatar or nickname should be read only after a
     * null check.
     */
    private ClassManagerModelItem groupManager;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLively() {
        return lively;
    }

    public void setLively(String lively) {
        this.lively = lively;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public ClassManagerModelItem getGroupManager() {
        return groupManager;
    }

    public void setGroupManager(ClassManagerModelItem groupManager) {
        this.groupManager = groupManager;
    }
}
