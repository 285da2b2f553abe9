/*
 * Pairs an outer int type and a client-set index with an Info payload and a ShareModelItem. Info
 * is a static nested class whose fields span several page kinds in one class, so any field a page
 * does not set keeps its default of null, 0 or false. The outer type and Info's own type are
 * separate fields, and nothing here keeps them in step.
 */
package com.garsavio.mingshibang.listen.mvp.model;

import com.garsavio.mingshibang.common.mvp.model.AnswerModelItem;
import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;

import java.util.List;

/**
 * One page of a video feed. index is set on the client to the page's position.
 */
public class VideoModelItem {

    private int type;
    /**
     * Defaults to 0 until set, so an item never given an index reads as position 0.
     */
    private int index;
    private Info info;
    /**
     * A ShareModelItem, which is Serializable, while this class and Info are not, so writing a
     * VideoModelItem with ObjectOutputStream throws NotSerializableException.
     */
    private ShareModelItem share;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public ShareModelItem getShare() {
        return share;
    }

    public void setShare(ShareModelItem share) {
        this.share = share;
    }

    /**
     * Content of a feed page: a video (url), a question (type, title, askId, answerList) or a
     * register card (saveMoney).
     */
    public static class Info {
        private String url;
        private int type;
        private String title;
        private String askId;
        private boolean answer;
        /**
         * Elements are AnswerModelItem, the same option type QuestionChildModelItem holds.
         */
        private List<AnswerModelItem> answerList;
        /**
         * Kept as a string, so it is shown or parsed as text; no numeric conversion happens here.
         */
        private String saveMoney;
        /**
         * num and page are two more ints defaulting to 0; the class does not relate either to the
         * outer index.
         */
        private int num;
        private int page;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAskId() {
            return askId;
        }

        public void setAskId(String askId) {
            this.askId = askId;
        }

        public boolean isAnswer() {
            return answer;
        }

        public void setAnswer(boolean answer) {
            this.answer = answer;
        }

        public List<AnswerModelItem> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<AnswerModelItem> answerList) {
            this.answerList = answerList;
        }

        public String getSaveMoney() {
            return saveMoney;
        }

        public void setSaveMoney(String saveMoney) {
            this.saveMoney = saveMoney;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }
}
