/*
 * Shows daily-practice questions as rows, each holding a LoopViewPager of question pages. Each
 * bind gives the row's pager an id derived from its position and a new child pager adapter. That
 * adapter uses the activity's fragment manager and receives the question's group, the total row
 * count, the row position and a fixed label.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModelItem;
import com.garsavio.mingshibang.weight.LoopViewPager;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class DailyPracticeAdapter extends BaseRecyclerAdapter<QuestionModelItem> {
    private String TAG = DailyPracticeAdapter.class.getName();

    /**
     * The activity whose support fragment manager supplies the pages' fragment manager. It must be
     * given to the constructor, because covert dereferences it.
     */
    private AppCompatActivity mActivity;

    @BindView(R.id.looper_view_pager)
    LoopViewPager loopViewPager;

    public DailyPracticeAdapter(Context mContext, AppCompatActivity activity, Collection<QuestionModelItem> modelItemCollection) {
        super(mContext, modelItemCollection);
        this.mActivity = activity;
    }

    @Override
    protected void covert(BaseViewHolder baseViewHolder, QuestionModelItem baseModelItem, int position) {
        // Turning off recycling stops this holder from being reused for another position, so a
        // pager keeps the id and pages set for its own row.
        baseViewHolder.setIsRecyclable(false);
        // Fragments attach by container id, so each row's pager gets its own positive id before
        // it is handed the pages of the question's group.
        loopViewPager.setId(position + 1);
        // The resume-only-current behaviour moves only the visible page to the resumed state. A
        // new adapter is built on every bind.
        loopViewPager.setAdapter(new NewQuestionFragmentChildPagerAdapter(mActivity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                baseModelItem.getGroup(), getmList().size(), position, "每日一练"));
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_daily_practice;
    }
}
