/*
 * Base result type parameterized with a nested Object that holds an int state and a VersionModel;
 * VersionModel, a second static nested class, carries an int versionCode and four strings.
 */
package com.garsavio.mingshibang.common.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class SystemVersionModel extends BaseClassResultBean<SystemVersionModel.Object> {

    /**
     * Object here hides java.lang.Object and is distinct from VersionModel; outside code reaches
     * them as SystemVersionModel.Object and SystemVersionModel.VersionModel.
     */
    public static class Object {
        private int state;
        /**
         * Null until set, so getInfo().getVersionCode() throws NullPointerException when no info
         * was assigned.
         */
        private VersionModel info;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public VersionModel getInfo() {
            return info;
        }

        public void setInfo(VersionModel info) {
            this.info = info;
        }
    }

    public static class VersionModel {
        /**
         * An int, so comparing two codes is numeric, e.g. 12 > 9, whereas versionName is text,
         * where "12" sorts before "9".
         */
        private int versionCode;
        private String updateUrl;
        private String versionName;
        private String strSize;
        private String content;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getStrSize() {
            return strSize;
        }

        public void setStrSize(String strSize) {
            this.strSize = strSize;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
