/*
 * One entry of a question group, holding its type, share data and child question info; it is
 * Serializable, so it can be put in a Bundle or Intent.
 */
package com.garsavio.mingshibang.brush.mvp.model;

import com.garsavio.mingshibang.common.mvp.model.ShareModelItem;

import java.io.Serializable;

public class QuestionGroupModelItem implements Serializable {

    /**
     * NewQuestionFragmentChildPagerAdapter builds a question fragment for type 1 and a video
     * fragment for any other value.
     */
    private int type;
    private ShareModelItem share;
    private QuestionChildModelItem info;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public QuestionChildModelItem getInfo() {
        return info;
    }

    public void setInfo(QuestionChildModelItem info) {
        this.info = info;
    }

    public ShareModelItem getShare() {
        return share;
    }

    public void setShare(ShareModelItem share) {
        this.share = share;
    }
}
