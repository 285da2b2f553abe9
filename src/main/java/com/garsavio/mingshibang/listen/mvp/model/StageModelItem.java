/*
 * Bean for one stage with a string id, name, note, four boolean flags, a star count and a list of
 * LevelListModel; it is not Serializable, though its list elements are.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import java.util.List;

public class StageModelItem {

    private String id;
    private String name;
    private String note;
    /**
     * lock, current, recite and learning are four independent flags, all false until set; no code
     * here rules out combinations such as lock and current both true.
     */
    private boolean lock;
    private boolean current;
    private boolean recite;
    private boolean learning;
    private int star;
    /**
     * Null until set, so getList().size() throws NullPointerException on an item whose list was
     * never assigned.
     */
    private List<LevelListModel> list;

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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isRecite() {
        return recite;
    }

    public void setRecite(boolean recite) {
        this.recite = recite;
    }

    public boolean isLearning() {
        return learning;
    }

    public void setLearning(boolean learning) {
        this.learning = learning;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public List<LevelListModel> getList() {
        return list;
    }

    public void setList(List<LevelListModel> list) {
        this.list = list;
    }
}
