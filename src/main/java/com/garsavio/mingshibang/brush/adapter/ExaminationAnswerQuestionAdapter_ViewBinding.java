/*
 * Fills ExaminationAnswerQuestionAdapter's option, content, two layout and status-icon views from
 * a row view with ButterKnife, and clears them in unbind.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class ExaminationAnswerQuestionAdapter_ViewBinding implements Unbinder {
  private ExaminationAnswerQuestionAdapter target;

  public ExaminationAnswerQuestionAdapter_ViewBinding(ExaminationAnswerQuestionAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or has another type. That covers the two layout
    // containers too, so the row layout must declare all five views.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The status icon must be an ImageView, because the adapter sets its visibility on every bind.
    target.ivAnswerStatus = Utils.findRequiredViewAsType(source, R.id.iv_answer_status, "field 'ivAnswerStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExaminationAnswerQuestionAdapter target = this.target;
    // A second unbind throws, because the first clears target before nulling all five view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvContent = null;
    target.rlContent = null;
    target.llContent = null;
    target.ivAnswerStatus = null;
  }
}
