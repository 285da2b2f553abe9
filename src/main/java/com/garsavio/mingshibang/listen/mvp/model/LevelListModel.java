/*
 * Serializable bean holding a name and three ints, level, score and number, each 0 until set;
 * StageModelItem keeps a list of these.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, changing the field set changes the derived id and breaks
 * reading older serialized copies.
 */
public class LevelListModel implements Serializable {

    private String name;
    private int level;
    private int score;
    private int number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
