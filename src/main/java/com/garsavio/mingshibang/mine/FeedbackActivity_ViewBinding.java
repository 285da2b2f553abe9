/*
 * Binds FeedbackActivity's five view fields from its layout. The back arrow and the submit button
 * get debouncing listeners that call target.onClick, and references to both views are kept for
 * unbinding. unbind clears the fields and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.garsavio.mingshibang.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View titleBarLeftView;

  private View submitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The text box is bound as a field only and gets no listener; the activity reads it when
    // submit is tapped.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Nulling the target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.etContent = null;
    target.btSubmit = null;

    // Listeners come off through the saved views, because the activity's fields are already null.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
