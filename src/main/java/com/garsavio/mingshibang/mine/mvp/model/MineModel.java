/*
 * Reply for the profile page: the base result bean wraps an Object that pairs the user's UserInfo
 * with a BookModelItem package, either of which is null when the reply leaves it out.
 */
package com.garsavio.mingshibang.mine.mvp.model;

import com.garsavio.mingshibang.accountinfo.UserInfo;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class MineModel extends BaseClassResultBean<MineModel.Object> {

    public static class Object {
        private BookModelItem bookPackage;
        private UserInfo user;

        public BookModelItem getBookPackage() {
            return bookPackage;
        }

        public void setBookPackage(BookModelItem bookPackage) {
            this.bookPackage = bookPackage;
        }

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }
    }
}
