/*
 * Connects a LearningChildAdapter to the views of one row, then releases them. The constructor
 * looks up each required view by id inside the given source view and stores it in the matching
 * adapter field. unbind clears those fields again. The constructor must run before the adapter
 * reads any of these fields. unbind works once per binding: it nulls the target, so a second call
 * throws.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class LearningChildAdapter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private LearningChildAdapter target;

  public LearningChildAdapter_ViewBinding(LearningChildAdapter target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws, naming the field, if the id is missing from source or the
    // view has another type, so the row layout must hold all nine views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivHongQi = Utils.findRequiredViewAsType(source, R.id.iv_hong_qi, "field 'ivHongQi'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.iv_background_hx, "field 'ivBackGround'", ImageView.class);
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBG'", ImageView.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.iv_ciyao_free, "field 'ivFree'", ImageView.class);
  }

  @Override
  public void unbind() {
    LearningChildAdapter target = this.target;
    // Nulling this.target before the fields are cleared is what makes a repeated unbind fail here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvScore = null;
    target.ivHongQi = null;
    target.ivRightIcon = null;
    target.ivBackGround = null;
    target.ivBG = null;
    target.ivFree = null;
  }
}
