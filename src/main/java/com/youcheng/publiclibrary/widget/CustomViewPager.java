package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off with setScroll(false); pages then change only
 * through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

  private boolean mScroll = true;

  public CustomViewPager(Context context) {
    super(context);
  }

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScroll(boolean scroll) {
    mScroll = scroll;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return mScroll && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return mScroll && super.onTouchEvent(ev);
  }
}
