/*
 * Assigns NewListenFragment's five bound views from the root view. Clicks on the load layout and
 * on the content go to target.onClick through debouncing listeners. unbind nulls the fields,
 * removes both listeners and throws if the binding was already cleared.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.NoScrollViewPager;
import com.youcheng.publiclibrary.widget.SlidingTabLayout;

public class NewListenFragment_ViewBinding implements Unbinder {
  private NewListenFragment target;

  /**
   * Kept so unbind can detach the listener from the exact view it was set on.
   */
  private View loadDataLayoutClickable;

  private View llContentClickable;

  public NewListenFragment_ViewBinding(final NewListenFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutClickable = view;
    // Debounced so rapid repeat taps on the load layout do not each send a retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the content also reach onClick, whose llContent branch takes no action.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    NewListenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.loadDataLayout = null;
    target.llContent = null;
    target.vStatusBar = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    loadDataLayoutClickable.setOnClickListener(null);
    loadDataLayoutClickable = null;
    llContentClickable.setOnClickListener(null);
    llContentClickable = null;
  }
}
