/*
 * Holds an int type and a list of QuestionGroupModelItem; type defaults to 0 and group to null
 * until set.
 */
package com.garsavio.mingshibang.brush.mvp.model;

import java.util.List;

public class QuestionModelItem {

    private int type;
    private List<QuestionGroupModelItem> group;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<QuestionGroupModelItem> getGroup() {
        return group;
    }

    public void setGroup(List<QuestionGroupModelItem> group) {
        this.group = group;
    }
}
