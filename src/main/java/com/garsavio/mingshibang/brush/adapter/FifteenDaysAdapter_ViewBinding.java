/*
 * Connects FifteenDaysAdapter's five view fields to views found by id inside a given root view,
 * and clears them again on unbind.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class FifteenDaysAdapter_ViewBinding implements Unbinder {
  private FifteenDaysAdapter target;

  public FifteenDaysAdapter_ViewBinding(FifteenDaysAdapter target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent from source or the view is not of
    // the requested class, so the layout must contain all five.
    target.ivTrialClass = Utils.findRequiredViewAsType(source, R.id.iv_trial_class, "field 'ivTrialClass'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pbLearning = Utils.findRequiredViewAsType(source, R.id.pb_learning, "field 'pbLearning'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // target is copied and the field cleared before the views are nulled, so a second unbind call
    // finds null and throws instead of running twice.
    FifteenDaysAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrialClass = null;
    target.tvComplete = null;
    target.tvName = null;
    target.tvProgress = null;
    target.pbLearning = null;
  }
}
