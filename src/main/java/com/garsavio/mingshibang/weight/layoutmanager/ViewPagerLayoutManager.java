/*
 * A linear layout manager that joins a PagerSnapHelper when it is attached to a list, so that each
 * scroll settles on a single page. Each scroll step records its direction in mDrift. Child attach
 * and detach events report the first page and each released page. The idle scroll state reports
 * the page the snap helper settled on. setScroll works by refusing to scroll in both axes,
 * whatever the orientation.
 */
package com.garsavio.mingshibang.weight.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a list out like a pager: a fling or drag comes to rest on one whole page, and the listener
 * hears which page came and which left. setScroll(false) holds the list where it is.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * The direction of the last scroll step: positive towards later pages.
     */
    private int mDrift;
    private boolean mScroll = true;

    /**
     * A page that detaches is reported as released with the direction of the latest scroll step,
     * so a page scrolled off while moving forward gives isNext true.
     */
    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // A count of one means the view that just attached is the only child, as when the
            // first page of an empty list is laid out.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (mOnViewPagerListener != null) {
                // Because the test is mDrift >= 0, a list that has not been scrolled yet (mDrift
                // still 0) counts as moving forward.
                mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    public void setScroll(boolean scroll) {
        mScroll = scroll;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The guard keeps a second attach to the same list from adding the child listener twice.
        if (mRecyclerView != view) {
            mRecyclerView = view;
            mSnapHelper.attachToRecyclerView(view);
            view.addOnChildAttachStateChangeListener(mChildAttachListener);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null) {
            View snapView = mSnapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                // For a list of 5 items, resting on position 4 sends isBottom as true.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        return mScroll && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mScroll && super.canScrollHorizontally();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the sign matters to the listener, and it is the requested step as passed in here.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
