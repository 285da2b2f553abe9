/*
 * Connects AccountSettingActivity's fields to views in its layout and sends clicks on the back
 * icon, the save text and the avatar frame to the activity's onClick. The constructor fills every
 * bound field and sets the listeners. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.garsavio.mingshibang.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  private View view7f09021e;

  private View view7f09017a;

  private View view7f090413;

  /**
   * The window's decor view is the search root, so the content view must already be set or the
   * required lookups fail.
   */
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts the view to the given class, throwing with
    // the quoted description if the view is absent or of another type.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    // The clickable view is also kept in its own field, so unbind can still clear its listener
    // after the target's field is nulled.
    view7f09021e = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, then forwards the
    // tapped view to onClick, which compares it against the activity's fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_avatar, "field 'flAvatar' and method 'onClick'");
    target.flAvatar = Utils.castView(view, R.id.fl_avatar, "field 'flAvatar'", FrameLayout.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.ivUserAvatar = null;
    target.etUserName = null;
    target.tvTextNumber = null;
    target.flAvatar = null;

    // The listeners are removed from the held views, so those views no longer reference the
    // activity.
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
