/*
 * Connects ClassAdapter's seven view fields to views inside a given source view and disconnects
 * them again. The constructor looks up each id and checks the view's type; ButterKnife's
 * findRequiredViewAsType throws if the view is missing or is not of the stated class. unbind sets
 * every field back to null and can succeed only once.
 */
package com.garsavio.mingshibang.theclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.CircleImageView;

public class ClassAdapter_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings were already cleared.
   */
  private ClassAdapter target;

  public ClassAdapter_ViewBinding(ClassAdapter target, View source) {
    this.target = target;

    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivClassAvatar = Utils.findRequiredViewAsType(source, R.id.iv_class_avatar, "field 'ivClassAvatar'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivMonitorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_monitor_avatar, "field 'ivMonitorAvatar'", CircleImageView.class);
    target.tvMonitorName = Utils.findRequiredViewAsType(source, R.id.tv_monitor_name, "field 'tvMonitorName'", TextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any second unbind call fails the null check above.
    this.target = null;

    target.ivRank = null;
    target.tvRank = null;
    target.ivClassAvatar = null;
    target.tvClassName = null;
    target.ivMonitorAvatar = null;
    target.tvMonitorName = null;
    target.tvActive = null;
  }
}
