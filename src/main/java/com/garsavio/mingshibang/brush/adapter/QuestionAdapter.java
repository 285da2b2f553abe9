/*
 * Shows a day's question list where each item's type picks its row: types 100 and 101 get a finish
 * card, and every other type gets a looping pager filled with that item's question group.
 * getItemViewType returns the item type, getContentView maps it to a layout, and covert fills the
 * row, building a NewQuestionFragmentChildPagerAdapter on the activity's support FragmentManager
 * for pager rows. setTitle and setPageSize must be called before rows are bound for their values
 * to reach the child adapters.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModelItem;
import com.garsavio.mingshibang.weight.LoopViewPager;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class QuestionAdapter extends BaseRecyclerAdapter<QuestionModelItem> {

    private String TAG = QuestionAdapter.class.getName();
    private String mTitle = "";
    /**
     * Zero means unset; the first pager row bound replaces it with the list size, and later rows
     * keep that value.
     */
    private int mPageSize = 0;
    private AppCompatActivity mActivity;
    @Nullable
    @BindView(R.id.looper_view_pager)
    LoopViewPager loopViewPager;
    public QuestionAdapter(Context context, AppCompatActivity mActivity, Collection<QuestionModelItem> mList) {
        super(context, mList);
        this.mActivity = mActivity;
    }

    public void setTitle(String _title) {
        this.mTitle = _title;
    }

    public void setPageSize(int _pagesize) {
        this.mPageSize = _pagesize;
    }

    @Override
    public int getItemViewType(int position) {
        return getmList().get(position).getType();
    }

    @Override
    protected void covert(BaseViewHolder holder, QuestionModelItem item, int position) {

        if (item.getType() == 100 || item.getType() == 101) {
            TextView mHint = holder.itemView.findViewById(R.id.tv_hint);
            TextView mReplay = holder.itemView.findViewById(R.id.tv_replay);
            TextView mNext = holder.itemView.findViewById(R.id.tv_next);
            // Type 100 keeps the layout's own texts; only 101 replaces the hint, replay and next
            // labels with the day-finished wording.
            if (item.getType() == 101) {
                mHint.setText("今天已学习完毕~");
                mReplay.setText("重学");
                mNext.setText("下一天");
            }

        } else {
            LoopViewPager viewPager = holder.itemView.findViewById(R.id.looper_view_pager);
            // Pager rows are not recycled, so each row keeps its own pager and fragments instead
            // of being rebound to another item.
            holder.setIsRecyclable(false);
            if (viewPager != null) {
                // Each pager gets its own id, starting at 1, because the fragment pager adapter
                // attaches its fragments to the container by id; rows sharing an id would place
                // fragments in the wrong pager.
                viewPager.setId(position + 1);
                if (mPageSize == 0) {
                    mPageSize = getmList().size();
                }
                viewPager.setAdapter(new NewQuestionFragmentChildPagerAdapter(mActivity.getSupportFragmentManager(),
                        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                        item.getGroup(), mPageSize, position, mTitle));
                // The limit is one more than the group size, so every page of the group stays
                // alive once created.
                viewPager.setOffscreenPageLimit(item.getGroup().size() + 1);
            }
        }


    }

    /**
     * Checks only the direct children of view and returns the first ViewPager among them; nested
     * pagers are not found, and null comes back when view is not a ViewGroup or holds no pager.
     */
    public LoopViewPager getViewPager(View view) {

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = viewGroup.getChildAt(i);
                if (v instanceof ViewPager) {
                    return (LoopViewPager) v;
                }
            }
        }
        return null;
    }


    @Override
    protected int getContentView(int ViewType) {
        if (ViewType == 100 || ViewType == 101) {
            return R.layout.list_item_chapter_finished;
        } else {
            return R.layout.list_item_question;
        }
    }
}
