/*
 * Binds HomeActivity's view fields and handlers to the layout. The constructor looks up each
 * required view by id, stores it in the activity field, and wires checked-change listeners to
 * onRadioCheck and debounced click listeners to onClick. Each view is also kept in this object so
 * unbind can detach its listeners and null the activity fields. unbind works once; a second call
 * throws.
 */
package com.garsavio.mingshibang.home;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.CornerImageView;
import com.youcheng.publiclibrary.widget.CustomViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind, and null marks the bindings as cleared.
   */
  private HomeActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners they were given.
   */
  private View view7f09037a;

  private View view7f090379;

  private View view7f090377;

  private View view7f09037b;

  private View view7f0901fb;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // This constructor searches from the window's decor view, so the activity's layout must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. The quoted field name is the label
    // used when a view is missing or has the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.rgs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'rgs'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tab_rb_listen, "field 'rbTabListen' and method 'onRadioCheck'");
    target.rbTabListen = Utils.castView(view, R.id.tab_rb_listen, "field 'rbTabListen'", RadioButton.class);
    view7f09037a = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_forecast, "field 'rbTabForecast', method 'onRadioCheck', and method 'onClick'");
    target.rbTabForecast = Utils.castView(view, R.id.tab_rb_forecast, "field 'rbTabForecast'", RadioButton.class);
    view7f090379 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_brush, "field 'rbTabBrush', method 'onRadioCheck', and method 'onClick'");
    target.rbTabBrush = Utils.castView(view, R.id.tab_rb_brush, "field 'rbTabBrush'", RadioButton.class);
    view7f090377 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_mine, "field 'rbTabMine', method 'onRadioCheck', and method 'onClick'");
    target.rbTabMine = Utils.castView(view, R.id.tab_rb_mine, "field 'rbTabMine'", RadioButton.class);
    view7f09037b = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The chat icon gets only a click listener, since it is not a radio button.
    view = Utils.findRequiredView(source, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat' and method 'onClick'");
    target.ivCustomerServiceChat = Utils.castView(view, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat'", CornerImageView.class);
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing twice is an error, and this guard reports it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling the activity fields stops it from holding views after unbind.
    target.viewPager = null;
    target.rgs = null;
    target.rbTabListen = null;
    target.rbTabForecast = null;
    target.rbTabBrush = null;
    target.rbTabMine = null;
    target.ivCustomerServiceChat = null;

    ((CompoundButton) view7f09037a).setOnCheckedChangeListener(null);
    view7f09037a = null;
    ((CompoundButton) view7f090379).setOnCheckedChangeListener(null);
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    ((CompoundButton) view7f090377).setOnCheckedChangeListener(null);
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    ((CompoundButton) view7f09037b).setOnCheckedChangeListener(null);
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
  }
}
