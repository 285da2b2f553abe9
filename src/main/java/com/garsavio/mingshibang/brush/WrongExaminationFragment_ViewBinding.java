/*
 * Binds the fragment's views with ButterKnife on top of the base list-fragment bindings. It finds
 * the tab layout and attaches the load-data layout's click handler when created, and releases both
 * in unbind.
 */
package com.garsavio.mingshibang.brush;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListFragment_ViewBinding;

public class WrongExaminationFragment_ViewBinding extends MvpListFragment_ViewBinding {
  private WrongExaminationFragment target;

  private View view2131296840;

  public WrongExaminationFragment_ViewBinding(final WrongExaminationFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if R.id.tab_layout is missing from the layout or has another
    // type, so the fragment never sees a null tableLayout.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tableLayout'", SegmentTabLayout.class);

    view2131296840 = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    // DebouncingOnClickListener drops taps that come in quick succession, so one burst of taps
    // triggers only one retry refresh.
    view2131296840.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WrongExaminationFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;

    // The listener is detached before the field is cleared, so the view keeps no reference back to
    // the fragment. super.unbind runs last, after this class has released its own bindings.
    view2131296840.setOnClickListener(null);
    view2131296840 = null;

    super.unbind();
  }
}
