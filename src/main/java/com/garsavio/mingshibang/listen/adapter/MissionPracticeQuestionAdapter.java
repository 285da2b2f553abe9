/*
 * Shows question groups as rows, each hosting a LoopViewPager whose pages come from
 * NewQuestionFragmentChildPagerAdapter built from the group's questions. Rows of type 100 use the
 * finished layout and bind nothing. setTitle and setPageSize affect only rows bound after they are
 * called. If no page size has been set, the first bound row sets it to the list size.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.brush.adapter.NewQuestionFragmentChildPagerAdapter;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModelItem;
import com.garsavio.mingshibang.weight.LoopViewPager;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class MissionPracticeQuestionAdapter extends BaseRecyclerAdapter<QuestionModelItem> {
    private String TAG = MissionPracticeQuestionAdapter.class.getName();
    private AppCompatActivity mActivity;
    private String mTitle = "";
    /**
     * Page total passed to each pager adapter; 0 means it has not been set yet.
     */
    private int mPageSize = 0;

    public MissionPracticeQuestionAdapter(Context context, AppCompatActivity activity, Collection<QuestionModelItem> list) {
        super(context, list);
        this.mActivity = activity;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setPageSize(int size) {
        this.mPageSize = size;
    }

    @Override
    public int getItemViewType(int position) {
        return getmList().get(position).getType();
    }

    @Override
    protected void covert(BaseViewHolder holder, QuestionModelItem data, int position) {
        if (data.getType() != 100) {
            LoopViewPager viewPager = holder.itemView.findViewById(R.id.looper_view_pager);
            // Rows are marked non-recyclable, so each row keeps its own pager and fragments
            // instead of being rebound to another position.
            holder.setIsRecyclable(false);
            if (viewPager != null) {
                // Gives each pager a distinct nonzero id, e.g. 1 for position 0, so pagers sharing
                // the activity's fragment manager do not share a container id.
                viewPager.setId(position + 1);

                // Once taken from the list size, the value stays; later changes to the list do not
                // update it.
                if (mPageSize == 0) {
                    mPageSize = getmList().size();
                }
                viewPager.setAdapter(new NewQuestionFragmentChildPagerAdapter(mActivity.getSupportFragmentManager(), 1, data.getGroup(), mPageSize, position, mTitle));
                // The limit is one more than the group size, e.g. 6 for a group of 5, so every
                // page of the group stays loaded.
                viewPager.setOffscreenPageLimit(data.getGroup().size() + 1);

            }
        }

    }

    /**
     * Searches only the direct children of itemView and returns the first ViewPager found, cast to
     * LoopViewPager. It returns null if itemView is not a ViewGroup or has no such child.
     */
    public LoopViewPager getViewPager(View itemView) {
        if (itemView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) itemView;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof ViewPager) {
                    return (LoopViewPager) view;
                }
            }
        }
        return null;
    }

    @Override
    protected int getContentView(int viewType) {
        // Type 100 gets the finished layout; every other type gets the question layout.
        if (viewType == 100) {
            return R.layout.list_item_mission_finished;
        }
        return R.layout.list_item_question;
    }

}
