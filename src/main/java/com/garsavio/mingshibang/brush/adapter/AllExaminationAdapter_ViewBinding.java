/*
 * Fills AllExaminationAdapter's title, status and lock views from a row view with ButterKnife, and
 * clears them again in unbind.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class AllExaminationAdapter_ViewBinding implements Unbinder {
  private AllExaminationAdapter target;

  public AllExaminationAdapter_ViewBinding(AllExaminationAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so all three fields
    // are non-null after construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllExaminationAdapter target = this.target;
    // A second unbind throws because target was already cleared. Clearing the three fields
    // releases the row's views from the adapter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.ivLock = null;
  }
}
