/*
 * Result wrapper for a page of exam items: its nested Object payload holds a BookModelItem packet,
 * the list of ExaminationModelItem entries and a nextPage value kept as a String.
 */
package com.garsavio.mingshibang.brush.mvp.model;

import com.garsavio.mingshibang.mine.mvp.model.BookModelItem;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class ExaminationModel extends BaseClassResultBean<ExaminationModel.Object> {

    public static class Object {

        private BookModelItem packet;

        public BookModelItem getPacket() {
            return packet;
        }

        public void setPacket(BookModelItem packet) {
            this.packet = packet;
        }

        private List<ExaminationModelItem> list;
        private String nextPage;

        public List<ExaminationModelItem> getList() {
            return list;
        }

        public void setList(List<ExaminationModelItem> list) {
            this.list = list;
        }

        public String getNextPage() {
            return nextPage;
        }

        public void setNextPage(String nextPage) {
            this.nextPage = nextPage;
        }
    }
}
