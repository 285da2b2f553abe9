/*
 * Connects the class detail screen's layout views to the fields of ClassDetailActivity and sends
 * taps on six of them to its single onClick method. The constructor first lets the parent binding
 * work on the same root view. It then looks up each view by id, casts it to the field's type, and
 * keeps the clickable ones in private fields. unbind may run only once after construction: it
 * nulls the activity's view fields, detaches the stored click listeners, then calls the parent's
 * unbind.
 */
package com.garsavio.mingshibang.theclass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class ClassDetailActivity_ViewBinding extends MvpListActivity_ViewBinding {
  /**
   * Non-null until unbind; setting it to null is what makes a second unbind call fail.
   */
  private ClassDetailActivity target;

  /**
   * Each ...ClickView field holds the view that got a listener, so unbind can remove that exact
   * listener later.
   */
  private View ivTitleBarLeftClickView;

  private View tvTitleBarRightClickView;

  private View loadDataLayoutClickView;

  private View llParentClickView;

  private View flInviteFriendClickView;

  private View tvReturnClassClickView;

  /**
   * With no root given, lookups search the whole window through its decor view, so the content
   * view must already be set.
   */
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    // The parent binding runs first with the same root, so fields declared higher up are filled
    // before these.
    super(target, source);

    this.target = target;

    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // missing, so a layout without iv_title_bar_left fails here instead of later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftClickView = view;
    // Butter Knife's debouncing listener drops repeat taps that arrive before it re-enables
    // itself. The activity's one onClick must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole load-data layout is clickable and sends its taps to the same onClick as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'llParent' and method 'onClick'");
    target.llParent = Utils.castView(view, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    llParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are found and cast in one call, and unbind only nulls
    // them.
    target.ivMonitorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_monitor_avatar, "field 'ivMonitorAvatar'", RoundedImageView.class);
    target.tvMonitorName = Utils.findRequiredViewAsType(source, R.id.tv_monitor_name, "field 'tvMonitorName'", TextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_invite_friend, "field 'flInviteFriend' and method 'onClick'");
    target.flInviteFriend = Utils.castView(view, R.id.fl_invite_friend, "field 'flInviteFriend'", FrameLayout.class);
    flInviteFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_class, "field 'tvReturnClass' and method 'onClick'");
    target.tvReturnClass = Utils.castView(view, R.id.tv_return_class, "field 'tvReturnClass'", TextView.class);
    tvReturnClassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInviteFriend = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassDetailActivity target = this.target;
    // Calling unbind twice, or after another path cleared target, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.loadDataLayout = null;
    target.llParent = null;
    target.ivMonitorAvatar = null;
    target.tvMonitorName = null;
    target.tvActive = null;
    target.tvRank = null;
    target.flBottom = null;
    target.flInviteFriend = null;
    target.tvReturnClass = null;
    target.tvInviteFriend = null;

    // Listeners are removed only after the fields are nulled; the stored views stay reachable
    // through these private fields until each is cleared.
    ivTitleBarLeftClickView.setOnClickListener(null);
    ivTitleBarLeftClickView = null;
    tvTitleBarRightClickView.setOnClickListener(null);
    tvTitleBarRightClickView = null;
    loadDataLayoutClickView.setOnClickListener(null);
    loadDataLayoutClickView = null;
    llParentClickView.setOnClickListener(null);
    llParentClickView = null;
    flInviteFriendClickView.setOnClickListener(null);
    flInviteFriendClickView = null;
    tvReturnClassClickView.setOnClickListener(null);
    tvReturnClassClickView = null;

    // The parent's unbind runs last, so it clears its own fields after this class has finished.
    super.unbind();
  }
}
