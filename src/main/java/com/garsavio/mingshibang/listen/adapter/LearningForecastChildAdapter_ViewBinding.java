/*
 * Connects a LearningForecastChildAdapter to the thirteen views of one sub-stage row, then
 * releases them. The constructor finds each view by id inside source and assigns it to the adapter
 * field of the same name. This must happen before the adapter's covert reads those fields. unbind
 * nulls every field and the target, and it can be called only once.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.garsavio.mingshibang.R;

public class LearningForecastChildAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were cleared.
   */
  private LearningForecastChildAdapter target;

  public LearningForecastChildAdapter_ViewBinding(LearningForecastChildAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or the view is not of the
    // expected class, so a layout lacking any of these ids, ivStatus included, fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", ScaleRatingBar.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.ivLeftDot = Utils.findRequiredViewAsType(source, R.id.iv_left_dot, "field 'ivLeftDot'", ImageView.class);
    target.iv_recite = Utils.findRequiredViewAsType(source, R.id.iv_recite, "field 'iv_recite'", ImageView.class);
    target.iv_lock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'iv_lock'", ImageView.class);
    target.iv_enter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
    target.iv_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'iv_right_arrow'", ImageView.class);
    target.iv_line_top = Utils.findRequiredViewAsType(source, R.id.iv_line_top, "field 'iv_line_top'", ImageView.class);
    target.iv_line_bottom = Utils.findRequiredViewAsType(source, R.id.iv_line_bottom, "field 'iv_line_bottom'", ImageView.class);
    target.tv_right_arrow = Utils.findRequiredViewAsType(source, R.id.tv_right_arrow, "field 'tv_right_arrow'", TextView.class);
  }

  @Override
  public void unbind() {
    LearningForecastChildAdapter target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to this row's views.
    target.tvName = null;
    target.tvTitle = null;
    target.ratingBar = null;
    target.ivStatus = null;
    target.ivBackground = null;
    target.ivLeftDot = null;
    target.iv_recite = null;
    target.iv_lock = null;
    target.iv_enter = null;
    target.iv_right_arrow = null;
    target.iv_line_top = null;
    target.iv_line_bottom = null;
    target.tv_right_arrow = null;
  }
}
