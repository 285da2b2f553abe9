/*
 * Copies the three row views of a buy-package item into the adapter's fields by ID, and clears
 * them again on unbind. Utils.findRequiredViewAsType looks up each view in source and casts it to
 * the given class, and fails when the ID is missing or the type differs.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class BuyPackageAdapter_ViewBinding implements Unbinder {
  private BuyPackageAdapter target;

  public BuyPackageAdapter_ViewBinding(BuyPackageAdapter target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyPackageAdapter target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvTitle = null;
    target.ivStatus = null;
  }
}
