/*
 * Holds one entry: id and name as strings, finished and lock as flags, each read and written
 * through plain getters and setters. Unset flags read as false and unset strings as null.
 */
package com.garsavio.mingshibang.brush.mvp.model;

public class ExaminationModelItem {

    private String id;
    private String name;
    private boolean finished;
    private boolean lock;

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

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
