/*
 * Connects ForecastFragment's view fields to views found by id in the given layout, and routes
 * clicks on the load-data layout and the content layout to its onClick. The constructor fails
 * through Utils when a required id is missing or has the wrong type. unbind clears every field and
 * both listeners and works only once, throwing if bindings are already cleared.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.NoScrollViewPager;
import com.youcheng.publiclibrary.widget.SlidingTabLayout;

public class ForecastFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private ForecastFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View loadDataLayoutView;

  private View llContentView;

  @UiThread
  public ForecastFragment_ViewBinding(final ForecastFragment target, View source) {
    this.target = target;

    View view;
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The error text names both the field and the onClick method that need this view.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap sends one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastFragment target = this.target;
    // Throws on a second call instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.llContent = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    // Listeners are removed from the kept views so they no longer reach the fragment through
    // target.onClick.
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
