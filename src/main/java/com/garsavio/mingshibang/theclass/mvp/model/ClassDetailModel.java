/*
 * Holds the result payload of a group detail response, nested as Object inside the shared result
 * bean. It carries a membership flag, a paging value, the group itself, its member list and share
 * data. Every accessor is a plain field read or write except getMinus, which rewrites the stored
 * decimal string on each read.
 */
package com.garsavio.mingshibang.theclass.mvp.model;

import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * @描述 获取群成员详情model
 **/
public class ClassDetailModel extends BaseClassResultBean<ClassDetailModel.Object> {
    public static class Object {
        private String minus;
        private boolean belong; // 是否属于本群
        private String nextPage;
        private ClassModelItem group; // 班级数据
        private List<ClassMemberModelItem> groupMembers; // 群成员
        private ShareModelItem share; // 分享

        /**
         * 去掉末尾多余的0
         * @return
         */
        public String getMinus() {
            // Parses the string and drops trailing zeros, so "12.500" becomes "12.5".
            // toPlainString avoids exponent form, so "100.00" gives "100" rather than "1E+2". A
            // null value makes the BigDecimal constructor throw NullPointerException, and
            // non-numeric text makes it throw NumberFormatException.
            return new BigDecimal(minus).stripTrailingZeros().toPlainString();
        }

        public void setMinus(String minus) {
            this.minus = minus;
        }

        public boolean isBelong() {
            return belong;
        }

        public void setBelong(boolean belong) {
            this.belong = belong;
        }

        public String getNextPage() {
            return nextPage;
        }

        public void setNextPage(String nextPage) {
            this.nextPage = nextPage;
        }

        public ClassModelItem getGroup() {
            return group;
        }

        public void setGroup(ClassModelItem group) {
            this.group = group;
        }

        public List<ClassMemberModelItem> getGroupMembers() {
            return groupMembers;
        }

        public void setGroupMembers(List<ClassMemberModelItem> groupMembers) {
            this.groupMembers = groupMembers;
        }

        public ShareModelItem getShare() {
            return share;
        }

        public void setShare(ShareModelItem share) {
            this.share = share;
        }
    }
}
