/*
 * Attaches the six view fields of an AnswerSingleAdapter to views found in a source layout, and
 * clears them on unbind. Each field takes the view with the same id, checked against the expected
 * class. After unbind the target reference is dropped, so a repeat call throws.
 */
package com.garsavio.mingshibang.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.weight.FocusRelativeLayout;

public class AnswerSingleAdapter_ViewBinding implements Unbinder {
  private AnswerSingleAdapter target;

  public AnswerSingleAdapter_ViewBinding(AnswerSingleAdapter target, View source) {
    this.target = target;

    // Throws when source lacks cb_answer or it is not a CheckBox; the later lookups then do not
    // run.
    target.cbAnswer = Utils.findRequiredViewAsType(source, R.id.cb_answer, "field 'cbAnswer'", CheckBox.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", FocusRelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivAnswerStatus = Utils.findRequiredViewAsType(source, R.id.iv_answer_status, "field 'ivAnswerStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnswerSingleAdapter target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be garbage-collected along with their layout.
    target.cbAnswer = null;
    target.tvOption = null;
    target.tvContent = null;
    target.rlContent = null;
    target.llContent = null;
    target.ivAnswerStatus = null;
  }
}
