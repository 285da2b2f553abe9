/*
 * Fills BrushAdapter's icon, title and description views from a row view with ButterKnife, and
 * clears them in unbind.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class BrushAdapter_ViewBinding implements Unbinder {
  private BrushAdapter target;

  public BrushAdapter_ViewBinding(BrushAdapter target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of the wrong type, so the adapter's fields are
    // never left null here.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    BrushAdapter target = this.target;
    // Unbinding twice throws. The first call drops the target and its three view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
