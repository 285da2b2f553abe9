/*
 * Mutable bean for one chapter with a string id, counts, a percentage, two flags, names, a long
 * startTime and an int status; no field is computed from another.
 */
package com.garsavio.mingshibang.listen.mvp.model;

public class ChapterModelItem {

    private String id;
    private String name;
    private int askTotal;
    private int num;
    /**
     * No int here is range-checked; whatever value a setter receives is returned unchanged by its
     * getter.
     */
    private int percentage;
    /**
     * The getter isIsLock and setter setIsLock make JavaBeans introspection see a property named
     * isLock, while free follows the plain isFree and setFree pattern.
     */
    private boolean isLock;
    private boolean free;
    private String gradeName;
    /**
     * A long rather than an int; the class neither converts nor validates it.
     */
    private long startTime;
    private String statusName;
    private int status;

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

    public int getAskTotal() {
        return askTotal;
    }

    public void setAskTotal(int askTotal) {
        this.askTotal = askTotal;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public boolean isIsLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
