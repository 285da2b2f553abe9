/*
 * Connects PositionAdapter's five view fields to views found under a source View, and later
 * releases them. The constructor looks up each id and casts it to the field's type. The quoted
 * field name is used in the error ButterKnife raises if a view is missing. unbind must be called
 * at most once: a second call finds target already null and throws IllegalStateException.
 */
package com.garsavio.mingshibang.position.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class PositionAdapter_ViewBinding implements Unbinder {
  private PositionAdapter target;

  public PositionAdapter_ViewBinding(PositionAdapter target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
  }

  @Override
  public void unbind() {
    PositionAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvPosition = null;
    target.tvCompanyName = null;
    target.tvDescription = null;
    target.tvSalary = null;
  }
}
