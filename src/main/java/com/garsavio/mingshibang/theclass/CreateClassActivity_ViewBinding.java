/*
 * Fills CreateClassActivity's six view fields from its layout and sends taps on the back icon and
 * the create button to its onClick. It implements Unbinder directly, with no parent binding, so
 * unbind does not chain to a parent and only clears what this class set. Each required view is
 * looked up by id and cast to its field type. unbind may run only once after construction.
 */
package com.garsavio.mingshibang.theclass;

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

public class CreateClassActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to refuse a second call.
   */
  private CreateClassActivity target;

  private View ivTitleBarLeftClickView;

  private View btCreateClickView;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs.
   */
  public CreateClassActivity_ViewBinding(CreateClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateClassActivity_ViewBinding(final CreateClassActivity target, View source) {
    this.target = target;

    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    View view;
    // A missing or wrongly typed iv_title_bar_left throws IllegalStateException naming the field
    // instead of leaving it null.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The edit text and counter need no click handling, so they are only found and cast.
    target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_create, "field 'btCreate' and method 'onClick'");
    target.btCreate = Utils.castView(view, R.id.bt_create, "field 'btCreate'", Button.class);
    btCreateClickView = view;
    // Both click listeners are debounced and go to the same onClick, which compares the view it
    // receives with btCreate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateClassActivity target = this.target;
    // A second unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.etClassName = null;
    target.tvTextNumber = null;
    target.btCreate = null;

    // Listeners are detached through the stored views, which were never nulled by the field
    // clearing above.
    ivTitleBarLeftClickView.setOnClickListener(null);
    ivTitleBarLeftClickView = null;
    btCreateClickView.setOnClickListener(null);
    btCreateClickView = null;
  }
}
