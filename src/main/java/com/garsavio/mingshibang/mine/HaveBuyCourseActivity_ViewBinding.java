/*
 * Binds HaveBuyCourseActivity's title-bar views on top of the list views that
 * MvpListActivity_ViewBinding binds. The constructor calls super first, so the inherited fields
 * are bound before this class's own. unbind clears this class's fields and back-arrow listener,
 * then delegates to super.unbind so the parent clears its own.
 */
package com.garsavio.mingshibang.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;

public class HaveBuyCourseActivity_ViewBinding extends MvpListActivity_ViewBinding {
  /**
   * Held separately from the parent's reference, with the subclass type, so its own fields can be
   * assigned and cleared.
   */
  private HaveBuyCourseActivity target;

  private View titleBarLeftView;

  public HaveBuyCourseActivity_ViewBinding(HaveBuyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HaveBuyCourseActivity_ViewBinding(final HaveBuyCourseActivity target, View source) {
    // The parent binding runs first and binds the inherited list views from the same source root.
    super(target, source);

    this.target = target;

    View view;
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    // The debouncing listener keeps quick double taps on the back arrow from calling onClick twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HaveBuyCourseActivity target = this.target;
    // A second unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;

    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;

    // The parent is unbound last, after this class's own fields and listener are cleared.
    super.unbind();
  }
}
