/*
 * Reply carrying one user's profile: the base result bean wraps an Object whose info is the
 * UserInfo, null when the reply lacks it.
 */
package com.garsavio.mingshibang.mine.mvp.model;

import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class UserInfoModel extends BaseClassResultBean<UserInfoModel.Object> {

    public static class Object {
        private UserInfo info;

        public UserInfo getInfo() {
            return info;
        }

        public void setInfo(UserInfo info) {
            this.info = info;
        }
    }
}
