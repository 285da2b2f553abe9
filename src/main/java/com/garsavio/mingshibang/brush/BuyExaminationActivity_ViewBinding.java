/*
 * Connects BuyExaminationActivity to its layout. It looks up each view the activity needs in the
 * given root and stores it in the activity's fields. It also wires the back arrow and pay button
 * to the activity's onClick. unbind reverses this and may run only once.
 */
package com.garsavio.mingshibang.brush;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class BuyExaminationActivity_ViewBinding implements Unbinder {
    private BuyExaminationActivity target;

    /**
     * Views that received click listeners are kept here so unbind can remove those listeners after
     * the activity's fields are cleared.
     */
    private View view7f09021e;
    private View view7f09009b;

    public BuyExaminationActivity_ViewBinding(BuyExaminationActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public BuyExaminationActivity_ViewBinding(final BuyExaminationActivity target, View source) {
        this.target = target;

        View view;
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // findRequiredView fails with an exception naming the field and method when the id is
        // absent, rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        view7f09021e = view;
        // A debouncing listener ignores a second click that arrives right after the first, so a
        // double tap on pay produces one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
        target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyExaminationActivity target = this.target;
        // Nulling target first makes a second unbind call fail instead of clearing views twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitleBar = null;
        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.btPay = null;
        target.ivCourse = null;
        target.tvCourseName = null;
        target.tvCourseDescription = null;
        target.tvPrice = null;
        target.tvOriginalPrice = null;

        // Detaching the listeners drops their references to the activity, which would otherwise
        // keep it reachable from the views.
        view7f09021e.setOnClickListener(null);
        view7f09021e = null;
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
    }
}
