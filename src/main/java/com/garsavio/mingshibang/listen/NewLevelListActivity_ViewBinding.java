/*
 * Connects NewLevelListActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each required view and casts it to the field's type. For the back icon, the
 * pay bar and the lock button it also sets a debouncing listener that forwards to target.onClick.
 * unbind reverses this: it clears the fields and listeners, then lets the base binding release its
 * own.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;

public class NewLevelListActivity_ViewBinding extends MvpListActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private NewLevelListActivity target;

  /**
   * Views kept so unbind can remove the listeners from the exact views they were set on.
   */
  private View ivTitleBarLeftClickable;

  private View isNewPayClickable;

  private View btLockClickable;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity.
   */
  public NewLevelListActivity_ViewBinding(NewLevelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewLevelListActivity_ViewBinding(final NewLevelListActivity target, View source) {
    // The base list bindings are set up before this class's fields.
    super(target, source);

    this.target = target;

    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left_title, "field 'tvTitleBarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftClickable = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_pay_gb, "field 'isNewPay' and method 'onClick'");
    target.isNewPay = Utils.castView(view, R.id.bt_new_pay_gb, "field 'isNewPay'", LinearLayout.class);
    isNewPayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_lock, "field 'btLock' and method 'onClick'");
    target.btLock = Utils.castView(view, R.id.bt_lock, "field 'btLock'", Button.class);
    btLockClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewLevelListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.isNewPay = null;
    target.btLock = null;

    ivTitleBarLeftClickable.setOnClickListener(null);
    ivTitleBarLeftClickable = null;
    isNewPayClickable.setOnClickListener(null);
    isNewPayClickable = null;
    btLockClickable.setOnClickListener(null);
    btLockClickable = null;

    super.unbind();
  }
}
