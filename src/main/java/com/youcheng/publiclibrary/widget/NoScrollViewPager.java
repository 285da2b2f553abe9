package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager under a tab strip; callers turn its swiping off with setScroll(false).
 */
public class NoScrollViewPager extends CustomViewPager {

  public NoScrollViewPager(Context context) {
    super(context);
  }

  public NoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
