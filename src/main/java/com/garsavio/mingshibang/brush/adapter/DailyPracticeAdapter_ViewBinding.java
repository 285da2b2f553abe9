/*
 * Fills DailyPracticeAdapter's loop view pager from a row view with ButterKnife, and clears it in
 * unbind.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.weight.LoopViewPager;

public class DailyPracticeAdapter_ViewBinding implements Unbinder {
  private DailyPracticeAdapter target;

  public DailyPracticeAdapter_ViewBinding(DailyPracticeAdapter target, View source) {
    this.target = target;

    // Throws if R.id.looper_view_pager is missing or is not a LoopViewPager.
    target.loopViewPager = Utils.findRequiredViewAsType(source, R.id.looper_view_pager, "field 'loopViewPager'", LoopViewPager.class);
  }

  @Override
  public void unbind() {
    DailyPracticeAdapter target = this.target;
    // A second unbind throws. The first drops the target and its pager reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loopViewPager = null;
  }
}
