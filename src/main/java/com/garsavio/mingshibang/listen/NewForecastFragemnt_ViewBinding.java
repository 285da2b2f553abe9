/*
 * Binds NewForecastFragemnt's views and clicks, in the form ButterKnife generates. The constructor
 * looks up each required view by id, assigns the fragment fields, and gives the buy entry, the
 * lock button and load_data_layout debounced listeners that all call target.onClick. unbind clears
 * the fields and listeners, then lets the base binding clear its own.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListFragment_ViewBinding;

public class NewForecastFragemnt_ViewBinding extends MvpListFragment_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private NewForecastFragemnt target;

  /**
   * The views are kept here so unbind can remove their click listeners even after the fragment
   * fields are cleared.
   */
  private View btNewPayGbView;

  private View btLockView;

  private View loadDataLayoutView;

  public NewForecastFragemnt_ViewBinding(final NewForecastFragemnt target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tableLayout'", SegmentTabLayout.class);
    // One lookup serves both the field and its click listener.
    view = Utils.findRequiredView(source, R.id.bt_new_pay_gb, "field 'isNewPay' and method 'onClick'");
    target.isNewPay = Utils.castView(view, R.id.bt_new_pay_gb, "field 'isNewPay'", LinearLayout.class);
    btNewPayGbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_lock, "field 'btLock' and method 'onClick'");
    target.btLock = Utils.castView(view, R.id.bt_lock, "field 'btLock'", Button.class);
    btLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // load_data_layout gets only a listener here and no field assignment.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewForecastFragemnt target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.vStatusBar = null;
    target.tvTitleBarTitle = null;
    target.tableLayout = null;
    target.isNewPay = null;
    target.btLock = null;

    btNewPayGbView.setOnClickListener(null);
    btNewPayGbView = null;
    btLockView.setOnClickListener(null);
    btLockView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
