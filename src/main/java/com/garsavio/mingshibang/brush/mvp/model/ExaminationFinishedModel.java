/*
 * A plain holder of three string ids, each stored as given by its setter and null until set;
 * nothing here checks that an examination id or a sprint id, or both, is filled.
 */
package com.garsavio.mingshibang.brush.mvp.model;

/**
 * Request body that reports an examination or a sprint as finished.
 */
public class ExaminationFinishedModel {

    private String examinationId;
    private String sprintId;
    private String userId;

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    public String getSprintId() {
        return sprintId;
    }

    public void setSprintId(String sprintId) {
        this.sprintId = sprintId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
