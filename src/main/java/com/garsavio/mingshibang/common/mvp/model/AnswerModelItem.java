/*
 * Mutable Serializable answer option with its text, three flags and four string ids, each read and
 * written only through its getter and setter.
 */
package com.garsavio.mingshibang.common.mvp.model;

import java.io.Serializable;

/**
 * One answer option; the client sets the ids on it and posts it whole as the answer request body.
 */
public class AnswerModelItem implements Serializable {

    /**
     * No serialVersionUID is declared, so the derived id changes whenever fields change;
     * QuestionChildModelItem serializes lists of this type along with itself.
     */
    private String content;
    /**
     * right, answer and selected are three independent flags that all start false; no method here
     * sets one from another.
     */
    private boolean right;
    private boolean answer;
    private boolean selected;
    private String userId;
    private String askId;
    private String missionId;
    private String examinationId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAskId() {
        return askId;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    public String getMissionId() {
        return missionId;
    }

    public void setMissionId(String missionId) {
        this.missionId = missionId;
    }

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }
}
