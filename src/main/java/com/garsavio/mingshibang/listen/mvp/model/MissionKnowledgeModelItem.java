/*
 * Mutable bean with four strings, an int star and a selected flag; nothing here ties selected to
 * the other fields or limits star.
 */
package com.garsavio.mingshibang.listen.mvp.model;

public class MissionKnowledgeModelItem {

    private String title;
    private String content;
    private String url;
    private String name;
    private int star;
    /**
     * Starts false and changes only through setSelected, so any selection state is held wherever
     * this item is kept.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
