/*
 * Wires BuyCourseActivity's twelve view fields to their layout ids and sends clicks on the back
 * icon and the pay button to the activity's onClick. unbind later clears the fields and both
 * listeners.
 */
package com.garsavio.mingshibang.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and its null state is how a repeated unbind
   * is detected.
   */
  private BuyCourseActivity target;

  private View view7f09021e;

  private View view7f09009b;

  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // Binds against the activity's decor view, so setContentView must already have run for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The untyped lookup is used here because the raw view is also kept and given a listener;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view7f09021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The pay button's click goes to the same onClick as the back icon, and the activity tells
    // them apart by comparing against btPay.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get no listener, so a single typed lookup binds each one and no extra
    // field holds them.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivCourseOutLineOne = Utils.findRequiredViewAsType(source, R.id.iv_course_outline_one, "field 'ivCourseOutLineOne'", ImageView.class);
    target.ivCourseOutLineTwo = Utils.findRequiredViewAsType(source, R.id.iv_course_outline_two, "field 'ivCourseOutLineTwo'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled the activity no longer holds its views, and any later use of
    // these fields throws NullPointerException.
    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.btPay = null;
    target.ivCourse = null;
    target.tvCourseName = null;
    target.tvCourseDescription = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.ivPicture = null;
    target.ivCourseOutLineOne = null;
    target.ivCourseOutLineTwo = null;

    // Only the two views that got listeners are detached, since the others held no reference back
    // to the activity.
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
