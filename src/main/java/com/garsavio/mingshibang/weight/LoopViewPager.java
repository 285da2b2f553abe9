package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose pages go round: with more than one page, a copy of the last page stands before the
 * first and a copy of the first after the last, and settling on a copy moves to its original.
 * Items are counted from the first real page, so setCurrentItem(0) shows it. The adapter is asked
 * with the pager's own positions (so each copy gets its own fragment) and turns them into real ones
 * itself, as NewQuestionFragmentChildPagerAdapter.toRealPosition does.
 */
public class LoopViewPager extends ViewPager {

    private LoopAdapter mLoopAdapter;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != SCROLL_STATE_IDLE || mLoopAdapter == null || !mLoopAdapter.isLooping()) {
                    return;
                }
                int realCount = mLoopAdapter.mAdapter.getCount();
                int position = LoopViewPager.super.getCurrentItem();
                if (position == 0) {
                    LoopViewPager.super.setCurrentItem(realCount, false);
                } else if (position == realCount + 1) {
                    LoopViewPager.super.setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mLoopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(mLoopAdapter);
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(mLoopAdapter != null && mLoopAdapter.isLooping() ? item + 1 : item, false);
    }

    private static class LoopAdapter extends PagerAdapter {

        private final PagerAdapter mAdapter;

        LoopAdapter(PagerAdapter adapter) {
            mAdapter = adapter;
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    LoopAdapter.this.notifyDataSetChanged();
                }
            });
        }

        boolean isLooping() {
            return mAdapter.getCount() > 1;
        }

        @Override
        public int getCount() {
            return isLooping() ? mAdapter.getCount() + 2 : mAdapter.getCount();
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            mAdapter.startUpdate(container);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return mAdapter.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mAdapter.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mAdapter.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            mAdapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return mAdapter.isViewFromObject(view, object);
        }

        @Override
        public Parcelable saveState() {
            return mAdapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            mAdapter.restoreState(state, loader);
        }
    }
}
