/*
 * Binds the coupon adapter's six text-view fields to views found by id under a given root, and
 * clears them again on unbind. Each lookup requires the view to exist and be a TextView, and the
 * quoted field name goes into the error raised otherwise.
 */
package com.garsavio.mingshibang.weight.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class GetCouponAdapter_ViewBinding implements Unbinder {
  private GetCouponAdapter target;

  public GetCouponAdapter_ViewBinding(GetCouponAdapter target, View source) {
    this.target = target;

    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tvCouponDescription'", TextView.class);
    target.tvCouponValidity = Utils.findRequiredViewAsType(source, R.id.tv_coupon_validity, "field 'tvCouponValidity'", TextView.class);
    target.tvCouponHint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_hint, "field 'tvCouponHint'", TextView.class);
  }

  @Override
  public void unbind() {
    GetCouponAdapter target = this.target;
    // Because the target is cleared on the first call, a second unbind throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the adapter's references to the row views.
    target.tvCouponMoney = null;
    target.tvCouponType = null;
    target.tvCouponName = null;
    target.tvCouponDescription = null;
    target.tvCouponValidity = null;
    target.tvCouponHint = null;
  }
}
