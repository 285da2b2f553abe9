/*
 * Binds ClassScheduleAdapter's four TextView fields from the source view by ID, failing if a view
 * is missing or is not a TextView, and nulls them again on unbind.
 */
package com.garsavio.mingshibang.listen.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class ClassScheduleAdapter_ViewBinding implements Unbinder {
  private ClassScheduleAdapter target;

  public ClassScheduleAdapter_ViewBinding(ClassScheduleAdapter target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassScheduleAdapter target = this.target;
    // The first unbind clears target, so a second call throws here. The local copy lets the fields
    // be cleared after the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}
