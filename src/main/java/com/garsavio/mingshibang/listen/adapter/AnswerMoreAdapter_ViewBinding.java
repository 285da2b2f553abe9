/*
 * Finds the six views of a multiple-choice option row under a given root and stores them in
 * AnswerMoreAdapter's fields. unbind nulls them and rejects a second call. Each lookup throws when
 * the id is missing or the view has another type.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.weight.FocusRelativeLayout;

public class AnswerMoreAdapter_ViewBinding implements Unbinder {
  private AnswerMoreAdapter target;

  /**
   * The source is the view searched for each id.
   */
  public AnswerMoreAdapter_ViewBinding(AnswerMoreAdapter target, View source) {
    this.target = target;

    target.cbAnswer = Utils.findRequiredViewAsType(source, R.id.cb_answer, "field 'cbAnswer'", CheckBox.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", FocusRelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivAnswerStatus = Utils.findRequiredViewAsType(source, R.id.iv_answer_status, "field 'ivAnswerStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnswerMoreAdapter target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The adapter's fields are cleared so they no longer refer to row views.
    target.cbAnswer = null;
    target.tvOption = null;
    target.tvContent = null;
    target.rlContent = null;
    target.llContent = null;
    target.ivAnswerStatus = null;
  }
}
