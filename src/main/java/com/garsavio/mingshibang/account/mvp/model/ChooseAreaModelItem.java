package com.garsavio.mingshibang.account.mvp.model;

/**
 * One area; choose is set on the client when the user ticks it.
 */
public class ChooseAreaModelItem {

    private String code;
    private String name;
    private boolean choose;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
