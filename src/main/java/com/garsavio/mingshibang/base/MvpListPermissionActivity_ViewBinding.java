package com.garsavio.mingshibang.base;

import android.view.View;

/**
 * MvpListPermissionActivity binds no views beyond those of MvpListActivity.
 */
public class MvpListPermissionActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private MvpListPermissionActivity target;

  public MvpListPermissionActivity_ViewBinding(MvpListPermissionActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MvpListPermissionActivity_ViewBinding(MvpListPermissionActivity target, View source) {
    super(target, source);
    this.target = target;
  }

  @Override
  public void unbind() {
    MvpListPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The parent's bindings are cleared last.
    super.unbind();
  }
}
