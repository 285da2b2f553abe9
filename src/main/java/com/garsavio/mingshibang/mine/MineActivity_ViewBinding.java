/*
 * Connects MineActivity's annotated fields and its single onClick method to the views in the
 * inflated layout. The constructor looks up each required view, assigns it to the activity's
 * field, and for clickable views installs a listener that forwards to target.onClick. unbind
 * reverses this by clearing the activity's fields and the listeners, and it can run only once per
 * binding.
 */
package com.garsavio.mingshibang.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.CircleImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private MineActivity target;

  /**
   * These seven references are kept only so unbind can detach their click listeners after the
   * activity's own fields have been cleared.
   */
  private View ivTitleBarLeftView;
  private View ivTitleBarRightView;
  private View tvCourseBuyView;
  private View ivSwitchView;
  private View tvShareView;
  private View tvUserAgreementView;
  private View btExitView;

  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type raises an error that includes the description
    // string, naming the field that failed.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    View view;
    // Clickable views are first found as plain Views, then cast, and the uncast reference is
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to onClick; all
    // seven listeners forward to the same method, which then branches on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "field 'ivTitleBarRight' and method 'onClick'");
    target.ivTitleBarRight = Utils.castView(view, R.id.iv_title_bar_right, "field 'ivTitleBarRight'", ImageView.class);
    ivTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    target.ivCourseMark = Utils.findRequiredViewAsType(source, R.id.iv_course_mark, "field 'ivCourseMark'", ImageView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.llCourseShare = Utils.findRequiredViewAsType(source, R.id.ll_course_share, "field 'llCourseShare'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvCourseNewUser = Utils.findRequiredViewAsType(source, R.id.tv_course_new_user, "field 'tvCourseNewUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_buy, "field 'tvCourseBuy' and method 'onClick'");
    target.tvCourseBuy = Utils.castView(view, R.id.tv_course_buy, "field 'tvCourseBuy'", TextView.class);
    tvCourseBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseRecommend = Utils.findRequiredViewAsType(source, R.id.tv_course_recommend, "field 'tvCourseRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onClick'");
    target.btExit = Utils.castView(view, R.id.bt_exit, "field 'btExit'", Button.class);
    btExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing, because target was already
    // cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.ivTitleBarRight = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.llCourse = null;
    target.ivCourseMark = null;
    target.ivCourse = null;
    target.tvCourseName = null;
    target.llCourseShare = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvCourseNewUser = null;
    target.tvCourseBuy = null;
    target.tvCourseRecommend = null;
    target.ivSwitch = null;
    target.tvShare = null;
    target.rvShare = null;
    target.tvUserAgreement = null;
    target.btExit = null;

    // Removing the listeners stops them from holding a reference to the activity after unbinding.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    ivTitleBarRightView.setOnClickListener(null);
    ivTitleBarRightView = null;
    tvCourseBuyView.setOnClickListener(null);
    tvCourseBuyView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    btExitView.setOnClickListener(null);
    btExitView = null;
  }
}
