/*
 * Reply to creating a class: the base result bean wraps an Object carrying the id and name the
 * server gave the new class.
 */
package com.garsavio.mingshibang.theclass.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class CreateClassModel extends BaseClassResultBean<CreateClassModel.Object> {

    public static class Object {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
