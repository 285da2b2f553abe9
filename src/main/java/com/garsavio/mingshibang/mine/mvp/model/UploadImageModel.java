/*
 * Reply to an image upload; the base result bean wraps an Object whose url is the stored image's
 * address.
 */
package com.garsavio.mingshibang.mine.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class UploadImageModel extends BaseClassResultBean<UploadImageModel.Object> {

    public static class Object {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
