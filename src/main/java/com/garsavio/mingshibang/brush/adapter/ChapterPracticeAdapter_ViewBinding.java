/*
 * Fills ChapterPracticeAdapter's trial icon, completion tag, name, progress label and progress bar
 * from a row view with ButterKnife, and clears them in unbind.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class ChapterPracticeAdapter_ViewBinding implements Unbinder {
  private ChapterPracticeAdapter target;

  public ChapterPracticeAdapter_ViewBinding(ChapterPracticeAdapter target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has a different class. This
    // includes the trial-class icon, which must exist in the layout even though covert does not
    // set it.
    target.ivTrialClass = Utils.findRequiredViewAsType(source, R.id.iv_trial_class, "field 'ivTrialClass'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // The progress bar is looked up as ProgressBar, which matches the setProgress calls in the
    // adapter.
    target.pbLearning = Utils.findRequiredViewAsType(source, R.id.pb_learning, "field 'pbLearning'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChapterPracticeAdapter target = this.target;
    // A second unbind throws. The first clears target and then all five view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrialClass = null;
    target.tvComplete = null;
    target.tvName = null;
    target.tvProgress = null;
    target.pbLearning = null;
  }
}
