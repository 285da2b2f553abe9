/*
 * setViewPager builds one TextView per adapter page inside a horizontal LinearLayout and registers
 * this view as the pager's page listener. Taps reach the pager through setCurrentTab, and swipes
 * come back through onPageSelected. Both paths set mCurrentTab and call updateTabs, which restyles
 * the tabs, scrolls to centre the chosen one and invalidates the view so that onDraw paints the
 * indicator bar.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager and titled by the adapter's page titles. Tapping a tab
 * shows its page; the selected tab is drawn dark and bold with a bar under it. Tabs share the width
 * and scroll sideways when they need more.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

  private static final int COLOR_SELECTED = Color.parseColor("#333333");
  private static final int COLOR_NORMAL = Color.parseColor("#999999");

  private final LinearLayout mTabsContainer;
  private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float mIndicatorWidth;
  private final float mIndicatorHeight;
  private ViewPager mViewPager;
  private int mCurrentTab;

  public SlidingTabLayout(Context context) {
    this(context, null);
  }

  public SlidingTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Stretches the container to at least the scroll view's width, so the weights can share out
    // the space when all the tabs fit.
    setFillViewport(true);
    setHorizontalScrollBarEnabled(false);
    // A ViewGroup skips onDraw by default, and the indicator bar is drawn there.
    setWillNotDraw(false);
    mTabsContainer = new LinearLayout(context);
    addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    mIndicatorPaint.setColor(Color.parseColor("#5192FF"));
    mIndicatorWidth = dp(20);
    mIndicatorHeight = dp(3);
  }

  /**
   * Builds the tabs from the pager's adapter, which must be set first, and follows its page
   * changes from then on.
   */
  public void setViewPager(ViewPager viewPager) {
    mViewPager = viewPager;
    // Removing the listener first stops a repeated call from registering it twice.
    viewPager.removeOnPageChangeListener(this);
    viewPager.addOnPageChangeListener(this);
    mTabsContainer.removeAllViews();
    PagerAdapter adapter = viewPager.getAdapter();
    // A pager without an adapter leaves the row empty.
    int count = adapter == null ? 0 : adapter.getCount();
    int padding = (int) dp(12);
    for (int i = 0; i < count; i++) {
      final int position = i;
      TextView tab = new TextView(getContext());
      tab.setText(adapter.getPageTitle(i));
      tab.setTextSize(15);
      tab.setGravity(Gravity.CENTER);
      tab.setSingleLine(true);
      tab.setPadding(padding, 0, padding, 0);
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          setCurrentTab(position);
        }
      });
      // Wrap width with weight 1 shares any leftover width equally. When the titles need more than
      // the view, the row grows past it and scrolls.
      mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }
    // Clamps to the last tab. With no tabs it becomes 0, and onDraw then finds no child and draws
    // nothing.
    mCurrentTab = Math.min(viewPager.getCurrentItem(), Math.max(count - 1, 0));
    updateTabs();
  }

  public void setCurrentTab(int position) {
    mCurrentTab = position;
    if (mViewPager != null && mViewPager.getCurrentItem() != position) {
      // The check skips a redundant call when the pager already shows this page. Otherwise the
      // change also arrives at onPageSelected, which sets the same tab again.
      mViewPager.setCurrentItem(position, false);
    }
    updateTabs();
  }

  @Override
  public void onPageSelected(int position) {
    mCurrentTab = position;
    updateTabs();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  private void updateTabs() {
    for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
      TextView tab = (TextView) mTabsContainer.getChildAt(i);
      boolean selected = i == mCurrentTab;
      tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
      tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
    // A position with no tab gives null, so there is no scroll, and onDraw draws no bar.
    final View tab = mTabsContainer.getChildAt(mCurrentTab);
    if (tab != null) {
      // The scroll is posted so it reads positions after layout, which tabs just built in
      // setViewPager do not have yet.
      post(new Runnable() {
        @Override
        public void run() {
          // Puts the tab's centre at the view's centre: a 100 px tab at left 300 in a 360 px view
          // scrolls to 300 - 130 = 170, and the scroll range limits this near the ends.
          smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
      });
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    View tab = mTabsContainer.getChildAt(mCurrentTab);
    if (tab == null) {
      return;
    }
    // Centres the 20 dp bar under the tab. The tab's left is in the content's coordinates, which
    // this canvas already uses because it is shifted by the scroll.
    float left = tab.getLeft() + (tab.getWidth() - mIndicatorWidth) / 2f;
    float bottom = getHeight() - getPaddingBottom();
    canvas.drawRect(left, bottom - mIndicatorHeight, left + mIndicatorWidth, bottom, mIndicatorPaint);
  }

  private float dp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
  }
}
