/*
 * Finds the five text views of a purchased-course row under a given source view and stores them in
 * the matching HaveBuyCourseAdapter fields, then clears those fields again when unbind is called.
 */
package com.garsavio.mingshibang.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class HaveBuyCourseAdapter_ViewBinding implements Unbinder {
    private HaveBuyCourseAdapter target;

    public HaveBuyCourseAdapter_ViewBinding(HaveBuyCourseAdapter target, View source) {
        this.target = target;

        // Each lookup throws an exception quoting the field name if the id is missing or the view
        // is not a TextView, so the source view must contain all five ids.
        target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChapterName'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    }

    @Override
    public void unbind() {
        HaveBuyCourseAdapter target = this.target;
        // Because target is set to null below, a second call to unbind finds it null and throws,
        // so each binding is released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChapterName = null;
        target.tvCourseName = null;
        target.tvTotalMoney = null;
        target.tvCoupon = null;
        target.tvPay = null;
    }
}
