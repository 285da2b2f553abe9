/*
 * Finds the title view by id in a given root and stores it in WrongExaminationAdapter's tvTitle,
 * then nulls it on unbind; a second unbind throws because target is cleared first.
 */
package com.garsavio.mingshibang.brush.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class WrongExaminationAdapter_ViewBinding implements Unbinder {
  private WrongExaminationAdapter target;

  public WrongExaminationAdapter_ViewBinding(WrongExaminationAdapter target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongExaminationAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
