package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of a question's pages (question, video) inside one row of a question list.
 */
public class LoopViewPager extends ViewPager {

  public LoopViewPager(Context context) {
    super(context);
  }

  public LoopViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
