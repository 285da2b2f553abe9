package com.garsavio.mingshibang.brush.mvp.model;

/**
 * A fixed entry of the brush menu; icon is a drawable resource id.
 */
public class BrushModelItem {

    private int icon;
    private String title;
    private String description;

    public BrushModelItem(int icon, String title, String description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
