package com.garsavio.mingshibang.account.mvp.model;

/**
 * One subject, grade or course; choose is set on the client when the user picks it.
 */
public class ChooseModelItem {

    private String id;
    private String name;
    private boolean choose;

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

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
