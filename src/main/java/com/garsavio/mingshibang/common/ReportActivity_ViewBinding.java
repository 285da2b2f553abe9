/*
 * Connects ReportActivity's title bar, report button and six check boxes to the views in its
 * layout, and sends their events back to the activity. The one-argument constructor hands the
 * window's decor view to the two-argument one. That constructor looks up each id and stores the
 * view in the matching target field. For clickable or checkable views it also keeps the view in a
 * private field and attaches a listener. unbind() undoes this once: it clears the target fields,
 * then uses the kept views to detach each listener, and a second call throws.
 */
package com.garsavio.mingshibang.common;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets this to null, which also marks the binding as
   * cleared.
   */
  private ReportActivity target;

  /**
   * Kept only so unbind() can remove the listener set on this view; each of the eight View fields
   * below plays the same role for one view that has a listener.
   */
  private View view7f09021e;

  private View view7f09009e;

  private View view7f0900ba;

  private View view7f0900c0;

  private View view7f0900be;

  private View view7f0900b9;

  private View view7f0900b8;

  private View view7f0900bc;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Binds against the whole window, so every id must be found somewhere under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, this fails with the description in its message instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    // Checks that the view really is an ImageView and fails with the field description if it is
    // not.
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view7f09021e = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without listeners are looked up and cast in one call and need no private field,
    // because unbind() has nothing to detach from them.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_report, "field 'btReport' and method 'onClick'");
    target.btReport = Utils.castView(view, R.id.bt_report, "field 'btReport'", Button.class);
    view7f09009e = view;
    // Shares onClick with the back arrow, so the activity must tell the two apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // All six check boxes report the button and its new state to the same onRadioCheck, so the
    // activity works out from buttonView which option changed.
    view = Utils.findRequiredView(source, R.id.cb_one, "field 'cbOne' and method 'onRadioCheck'");
    target.cbOne = Utils.castView(view, R.id.cb_one, "field 'cbOne'", CheckBox.class);
    // Kept for unbind(); the cast that follows is needed because only CompoundButton has
    // setOnCheckedChangeListener.
    view7f0900ba = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_two, "field 'cbTwo' and method 'onRadioCheck'");
    target.cbTwo = Utils.castView(view, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
    view7f0900c0 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_three, "field 'cbThree' and method 'onRadioCheck'");
    target.cbThree = Utils.castView(view, R.id.cb_three, "field 'cbThree'", CheckBox.class);
    view7f0900be = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_four, "field 'cbFour' and method 'onRadioCheck'");
    target.cbFour = Utils.castView(view, R.id.cb_four, "field 'cbFour'", CheckBox.class);
    view7f0900b9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_five, "field 'cbFive' and method 'onRadioCheck'");
    target.cbFive = Utils.castView(view, R.id.cb_five, "field 'cbFive'", CheckBox.class);
    view7f0900b8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_six, "field 'cbSix' and method 'onRadioCheck'");
    target.cbSix = Utils.castView(view, R.id.cb_six, "field 'cbSix'", CheckBox.class);
    view7f0900bc = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    ReportActivity target = this.target;
    // A second call finds target null and throws, so the owner must call unbind() exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the layout's views.
    target.ivTitleBarLeft = null;
    target.rlTitleBar = null;
    target.tvTitleBarTitle = null;
    target.btReport = null;
    target.cbOne = null;
    target.cbTwo = null;
    target.cbThree = null;
    target.cbFour = null;
    target.cbFive = null;
    target.cbSix = null;

    // The anonymous listeners capture target, so each is removed from its kept view, and the kept
    // field is then cleared.
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    ((CompoundButton) view7f0900ba).setOnCheckedChangeListener(null);
    view7f0900ba = null;
    ((CompoundButton) view7f0900c0).setOnCheckedChangeListener(null);
    view7f0900c0 = null;
    ((CompoundButton) view7f0900be).setOnCheckedChangeListener(null);
    view7f0900be = null;
    ((CompoundButton) view7f0900b9).setOnCheckedChangeListener(null);
    view7f0900b9 = null;
    ((CompoundButton) view7f0900b8).setOnCheckedChangeListener(null);
    view7f0900b8 = null;
    ((CompoundButton) view7f0900bc).setOnCheckedChangeListener(null);
    view7f0900bc = null;
  }
}
