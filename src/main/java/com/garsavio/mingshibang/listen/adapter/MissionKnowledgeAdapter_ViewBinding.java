/*
 * Connects a MissionKnowledgeAdapter to the row container, checkbox and rating bar of one row,
 * then releases them. Each lookup throws if the id is missing or has another view type. unbind
 * clears the fields, and a second call throws because the target is already null.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.garsavio.mingshibang.R;

public class MissionKnowledgeAdapter_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the check in unbind tests.
   */
  private MissionKnowledgeAdapter target;

  public MissionKnowledgeAdapter_ViewBinding(MissionKnowledgeAdapter target, View source) {
    this.target = target;

    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.cbTitle = Utils.findRequiredViewAsType(source, R.id.cb_title, "field 'cbTitle'", CheckBox.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", ScaleRatingBar.class);
  }

  @Override
  public void unbind() {
    MissionKnowledgeAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.cbTitle = null;
    target.ratingBar = null;
  }
}
