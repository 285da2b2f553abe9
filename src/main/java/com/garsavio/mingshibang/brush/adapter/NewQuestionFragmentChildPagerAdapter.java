/*
 * Supplies the pages of one question group to a pager, creating a question fragment for type 1
 * entries and a video fragment for any other type. getItem maps the pager's position through
 * toRealPosition, which shifts it back by one and wraps it into the list's range. The parent size,
 * child position and title given at construction are passed to every question fragment.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garsavio.mingshibang.brush.ExaminationQuestionFragment;
import com.garsavio.mingshibang.brush.ExaminationVideoFragment;
import com.garsavio.mingshibang.brush.mvp.model.QuestionGroupModelItem;

import java.util.List;

public class NewQuestionFragmentChildPagerAdapter extends FragmentStatePagerAdapter {

    private List<QuestionGroupModelItem> mList;
    private int mParentSize = 0;
    private int mChildPosition = 0;
    private String mTitle = "";

    public NewQuestionFragmentChildPagerAdapter(FragmentManager fm, int behavior, List<QuestionGroupModelItem> mList, int mParentSize, int mChildPosition, String mTitle) {
        super(fm, behavior);
        this.mList = mList;
        this.mParentSize = mParentSize;
        this.mChildPosition = mChildPosition;
        this.mTitle = mTitle;
    }

    @Override
    public Fragment getItem(int position) {
        position = toRealPosition(position, mList.size());
        Fragment fragment = null;
        if (mList.get(position).getType() == 1) {
            fragment = ExaminationQuestionFragment.newInstance(mList.get(position), mParentSize, mChildPosition, mTitle);
        } else {
            fragment = ExaminationVideoFragment.newInstance(mList.get(position));
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count is the group size itself, with no extra pages added for the wrapping.
        return mList.size();
    }

    /**
     * Delegates to the base class, which saves the fragment's state and removes it from the
     * FragmentManager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Shifts position down by one and wraps it into 0 to mSize minus 1: with mSize 3, position 0
     * becomes 2, 1 becomes 0 and 4 becomes 0. An mSize of 0 makes the modulo throw
     * ArithmeticException for any position of 1 or more.
     */
    public int toRealPosition(int position, int mSize) {
        position = position - 1;
        if (position < 0) {
            position = position + mSize;
        } else {
            position = position % mSize;
        }
        return position;
    }
}
