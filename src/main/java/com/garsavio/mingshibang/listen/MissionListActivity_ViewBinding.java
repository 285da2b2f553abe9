/*
 * Binds the title bar, its left icon and the two text views of MissionListActivity on top of the
 * base list binding. Only the left icon receives a click listener, and that listener forwards to
 * the activity's onClick. unbind clears the fields, detaches that listener and then calls the base
 * unbind.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;

public class MissionListActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private MissionListActivity target;

  /**
   * Saved so unbind can detach the listener after the activity field has been set to null.
   */
  private View ivTitleBarLeftView;

  public MissionListActivity_ViewBinding(MissionListActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MissionListActivity_ViewBinding(final MissionListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // Throws when the id is missing, naming both the field and onClick in the message.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MissionListActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tv_title = null;

    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;

    // The base bindings are released last.
    super.unbind();
  }
}
