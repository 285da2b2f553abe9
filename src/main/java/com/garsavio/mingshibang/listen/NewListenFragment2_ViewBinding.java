/*
 * Finds NewListenFragment2's status bar view, tab strip and pager in the given root view and
 * assigns them to its fields; unbind clears them and throws if it is called twice.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.NoScrollViewPager;
import com.youcheng.publiclibrary.widget.SlidingTabLayout;

public class NewListenFragment2_ViewBinding implements Unbinder {
  private NewListenFragment2 target;

  public NewListenFragment2_ViewBinding(NewListenFragment2 target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, so the layout must contain all three views.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    NewListenFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
