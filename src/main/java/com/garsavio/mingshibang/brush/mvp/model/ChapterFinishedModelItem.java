/*
 * Carries star, nextId, nextName and nextAskTotal through plain getters and setters that store
 * values as given, with no checks. An int left unset reads as 0 and a string as null, so 0 cannot
 * be told from absent.
 */
package com.garsavio.mingshibang.brush.mvp.model;

public class ChapterFinishedModelItem {

    private int star;
    private String nextId;
    private String nextName;
    private int nextAskTotal;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public String getNextName() {
        return nextName;
    }

    public void setNextName(String nextName) {
        this.nextName = nextName;
    }

    public int getNextAskTotal() {
        return nextAskTotal;
    }

    public void setNextAskTotal(int nextAskTotal) {
        this.nextAskTotal = nextAskTotal;
    }
}
