/*
 * Connects ReportResultActivity's back arrow, title bar and title text to its layout, and forwards
 * arrow clicks to the activity's onClick. The one-argument constructor binds against the window's
 * decor view. unbind() clears the three fields and removes the click listener, and throws if it is
 * called twice.
 */
package com.garsavio.mingshibang.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class ReportResultActivity_ViewBinding implements Unbinder {
  private ReportResultActivity target;

  /**
   * Kept so unbind() can detach the click listener from the back arrow.
   */
  private View view7f09021e;

  public ReportResultActivity_ViewBinding(ReportResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportResultActivity_ViewBinding(final ReportResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails with this description instead of binding null.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view7f09021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportResultActivity target = this.target;
    // A cleared binding has a null target, so a repeated unbind() is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.rlTitleBar = null;
    target.tvTitleBarTitle = null;

    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
  }
}
