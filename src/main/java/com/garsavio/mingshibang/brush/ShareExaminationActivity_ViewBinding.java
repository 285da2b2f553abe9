/*
 * Connects ShareExaminationActivity's title bar, cover, price and action views to its fields, and
 * gives the five clickable views debounced listeners that forward to onClick. The one-argument
 * constructor binds against the window's decor view. unbind nulls every field and detaches each
 * listener, and it can run only once.
 */
package com.garsavio.mingshibang.brush;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

/**
 * Implements Unbinder itself, so neither construction nor unbind calls a parent binding.
 */
public class ShareExaminationActivity_ViewBinding implements Unbinder {
  private ShareExaminationActivity target;

  /**
   * One reference per clickable view, kept so unbind can remove its listener after the activity
   * fields are cleared.
   */
  private View ivTitleBarLeftView;

  private View llShareView;

  private View btShareView;

  private View flBuyView;

  private View ivLockView;

  @UiThread
  public ShareExaminationActivity_ViewBinding(ShareExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareExaminationActivity_ViewBinding(final ShareExaminationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    View view;
    // Clickable views are looked up and cast in separate steps so the same View can be both stored
    // in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // double tap does not open two dialogs or start two purchase screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_buy, "field 'flBuy' and method 'onClick'");
    target.flBuy = Utils.castView(view, R.id.fl_buy, "field 'flBuy'", FrameLayout.class);
    flBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'onClick'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    ivLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareExaminationActivity target = this.target;
    // A second unbind throws rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.ivCourse = null;
    target.llShare = null;
    target.btShare = null;
    target.flBuy = null;
    target.tvPrice = null;
    target.ivLock = null;

    // Listeners are removed so the views no longer call into the closed activity.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    flBuyView.setOnClickListener(null);
    flBuyView = null;
    ivLockView.setOnClickListener(null);
    ivLockView = null;
  }
}
