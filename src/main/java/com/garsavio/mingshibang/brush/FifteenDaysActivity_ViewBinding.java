/*
 * Binds FifteenDaysActivity's views into its fields and routes clicks on three views to
 * target.onClick through debouncing listeners, with unbind undoing all of it. The superclass
 * binding runs first, so the shared list views are already bound when these fields are filled.
 * Call the constructor once and unbind once: a second unbind throws because the target reference
 * has already been cleared.
 */
package com.garsavio.mingshibang.brush;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;
import com.youcheng.publiclibrary.widget.CornerImageView;

public class FifteenDaysActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private FifteenDaysActivity target;

  private View ivTitleBarLeftView;

  private View ivCustomerServiceChatView;

  private View loadDataLayoutView;

  @UiThread
  public FifteenDaysActivity_ViewBinding(FifteenDaysActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FifteenDaysActivity_ViewBinding(FifteenDaysActivity target, View source) {
    // The base class binds the common list-screen views first; unbind calls super.unbind last,
    // which undoes the steps in reverse order.
    super(target, source);

    FifteenDaysActivity_ViewBinding.this.target = target;

    View view;
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classics_footer, "field 'classicsFooter'", ClassicsFooter.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // findRequiredView throws if the id is absent from source, and the quoted description becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    // The view is kept here as well as in the target field, so unbind can still remove its
    // listener after the field is nulled.
    ivTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat' and method 'onClick'");
    target.ivCustomerServiceChat = Utils.castView(view, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat'", CornerImageView.class);
    ivCustomerServiceChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // load_data_layout gets only a click handler and no field of this activity, so this reference
    // is the one unbind uses to clear it.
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
    FifteenDaysActivity target = this.target;
    // Clearing target right after this check is what makes a repeated unbind fail instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    FifteenDaysActivity_ViewBinding.this.target = null;

    target.classicsFooter = null;
    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.ivCustomerServiceChat = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so the views no
    // longer keep it reachable.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    ivCustomerServiceChatView.setOnClickListener(null);
    ivCustomerServiceChatView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;

    super.unbind();
  }
}
