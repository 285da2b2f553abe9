/*
 * Connects the fragment's annotated fields to views found under the given root view and routes
 * clicks on five of them to the fragment's onClick through debouncing listeners. Each clickable
 * view is also kept in its own field so that unbind can detach its listener later. Unbind clears
 * the fragment's view fields and those listeners, and it may run only once, because a second call
 * throws.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.NoScrollViewPager;
import com.youcheng.publiclibrary.widget.SlidingTabLayout;

public class LearningFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LearningFragment target;

  private View loadDataLayoutClickView;

  private View llContentClickView;

  private View btMaterialClickView;

  private View btPayClickView;

  private View btExamClickView;

  /**
   * A missing view id or a view of the wrong class makes the find or cast call throw at once, with
   * the quoted field text in the message.
   */
  public LearningFragment_ViewBinding(final LearningFragment target, View source) {
    this.target = target;

    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutClickView = view;
    // The debouncing listener ignores a repeat click that lands before clicks are re-enabled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_material, "field 'btMaterial' and method 'onClick'");
    target.btMaterial = Utils.castView(view, R.id.btn_material, "field 'btMaterial'", Button.class);
    btMaterialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.btn_pay, "field 'btPay'", Button.class);
    btPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam, "field 'btExam' and method 'onClick'");
    target.btExam = Utils.castView(view, R.id.btn_exam, "field 'btExam'", Button.class);
    btExamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled first, so a second unbind hits the null check and
    // throws instead of clearing twice.
    LearningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.llContent = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.btMaterial = null;
    target.btPay = null;
    target.btExam = null;

    // Each listener holds the fragment, so it is removed from its view before the kept view
    // reference is dropped.
    loadDataLayoutClickView.setOnClickListener(null);
    loadDataLayoutClickView = null;
    llContentClickView.setOnClickListener(null);
    llContentClickView = null;
    btMaterialClickView.setOnClickListener(null);
    btMaterialClickView = null;
    btPayClickView.setOnClickListener(null);
    btPayClickView = null;
    btExamClickView.setOnClickListener(null);
    btExamClickView = null;
  }
}
