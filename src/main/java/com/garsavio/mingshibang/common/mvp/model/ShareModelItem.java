/*
 * Serializable holder of four strings, url, title, description and image, each null until set;
 * VideoModelItem carries one.
 */
package com.garsavio.mingshibang.common.mvp.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the derived id changes whenever the field set changes, and
 * copies serialized before that fail to read back.
 */
public class ShareModelItem implements Serializable {

    private String url;
    private String title;
    private String description;
    private String image;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
