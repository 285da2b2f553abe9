/*
 * Bean for one mission with a string id, a type code with its name and description, three counts
 * and a percentage, all plain values with no derived fields.
 */
package com.garsavio.mingshibang.listen.mvp.model;

public class MissionModelItem {

    private String id;
    /**
     * An int code kept beside typeName; the class stores them independently, so changing one does
     * not change the other.
     */
    private int type;
    private String typeName;
    private String typeDesc;
    /**
     * Setting num or total leaves percentage unchanged; no method here computes one of the three
     * from the others.
     */
    private int num;
    private int total;
    private int star;
    private int percentage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
