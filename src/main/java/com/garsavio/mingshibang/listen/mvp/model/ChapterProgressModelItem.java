/*
 * Pairs an int num, default 0, with a name string, default null, and has no other state or
 * behavior.
 */
package com.garsavio.mingshibang.listen.mvp.model;

public class ChapterProgressModelItem {

    private int num;
    private String name;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
