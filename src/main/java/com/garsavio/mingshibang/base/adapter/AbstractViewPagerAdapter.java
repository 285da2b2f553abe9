/*
 * Supplies ViewPager pages by building each page view once through the subclass's newView and
 * caching it by position in a SparseArray. Revisiting a position reuses that same view.
 * instantiateItem adds the cached or new view to the container and returns the view itself as the
 * page key. destroyItem only detaches it, so the cache keeps every page built so far.
 */
package com.garsavio.mingshibang.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class AbstractViewPagerAdapter<T> extends PagerAdapter {
    protected List<T> mData;
    private SparseArray<View> mViews;

    public AbstractViewPagerAdapter(List<T> data){
        this.mData = data;
        mViews = new SparseArray<>(data.size());
    }

    @Override
    public int getCount(){
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        View view = mViews.get(position);
        if(view == null){
            view = newView(position);
            mViews.put(position, view);
        }
        container.addView(view);
        return view;
    }

    public abstract View newView(int position);

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        container.removeView(mViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view, so an identity check matches a page to
        // its key.
        return view == object;
    }
}
