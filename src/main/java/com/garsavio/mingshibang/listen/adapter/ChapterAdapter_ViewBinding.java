/*
 * Fills ChapterAdapter's five row-view fields from the source view by ID and type, and nulls them
 * on unbind. Each lookup fails if the layout lacks the ID or holds a different view class, so the
 * row layout must contain all five views with matching types.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class ChapterAdapter_ViewBinding implements Unbinder {
  private ChapterAdapter target;

  public ChapterAdapter_ViewBinding(ChapterAdapter target, View source) {
    this.target = target;

    target.ivTrialClass = Utils.findRequiredViewAsType(source, R.id.iv_trial_class, "field 'ivTrialClass'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pbLearning = Utils.findRequiredViewAsType(source, R.id.pb_learning, "field 'pbLearning'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChapterAdapter target = this.target;
    // Guards against a second unbind. The first call sets target to null, so a repeated call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrialClass = null;
    target.tvComplete = null;
    target.tvName = null;
    target.tvProgress = null;
    target.pbLearning = null;
  }
}
