/*
 * Mutable Serializable holder for one child question: a number, texts, a type id and name, an
 * answer flag, a list of AnswerModelItem options and a url.
 */
package com.garsavio.mingshibang.brush.mvp.model;

import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and makes earlier serialized copies unreadable.
 */
public class QuestionChildModelItem implements Serializable {

    private int num;
    private String description;
    private String analysis;
    private String askTypeName;
    private int askTypeId;
    /**
     * Set independently of answerList; nothing in this class derives one from the other.
     */
    private boolean answer;
    /**
     * Serializing this object also serializes each AnswerModelItem, which is Serializable too; the
     * List implementation stored here must be serializable as well, or writeObject throws
     * NotSerializableException.
     */
    private List<AnswerModelItem> answerList;
    private String url;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAskTypeName() {
        return askTypeName;
    }

    public void setAskTypeName(String askTypeName) {
        this.askTypeName = askTypeName;
    }

    public int getAskTypeId() {
        return askTypeId;
    }

    public void setAskTypeId(int askTypeId) {
        this.askTypeId = askTypeId;
    }

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }

    public List<AnswerModelItem> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerModelItem> answerList) {
        this.answerList = answerList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
