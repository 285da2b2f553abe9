/*
 * Connects LoginActivity to its layout. The constructor finds six views by id, stores them in the
 * activity's fields, and attaches a click listener to the three that LoginActivity.onClick
 * handles. unbind undoes all of this. Separate references to the clickable views let unbind detach
 * their listeners after the activity fields are already null.
 */
package com.garsavio.mingshibang.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btVerifyCodeView;

  private View rlCbUserAgreementView;

  private View tvTXLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or has the wrong type, so a layout that
    // drops one of these ids fails at bind time instead of later with a null.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_verify_code, "field 'btVerifyCode' and method 'onClick'");
    target.btVerifyCode = Utils.castView(view, R.id.bt_get_verify_code, "field 'btVerifyCode'", Button.class);
    btVerifyCodeView = view;
    // The debouncing listener drops rapid repeated taps before they reach onClick, which keeps a
    // double tap from firing two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cb_user_agreement, "field 'rl_cb_user_agreement' and method 'onClick'");
    target.rl_cb_user_agreement = Utils.castView(view, R.id.rl_cb_user_agreement, "field 'rl_cb_user_agreement'", RelativeLayout.class);
    rlCbUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cbUserAgreement'", CheckBox.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_tx_login, "field 'tvTXLogin' and method 'onClick'");
    target.tvTXLogin = Utils.castView(view, R.id.button_tx_login, "field 'tvTXLogin'", TextView.class);
    tvTXLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.btVerifyCode = null;
    target.rl_cb_user_agreement = null;
    target.cbUserAgreement = null;
    target.tvUserAgreement = null;
    target.tvTXLogin = null;

    btVerifyCodeView.setOnClickListener(null);
    btVerifyCodeView = null;
    rlCbUserAgreementView.setOnClickListener(null);
    rlCbUserAgreementView = null;
    tvTXLoginView.setOnClickListener(null);
    tvTXLoginView = null;
  }
}
