/*
 * Finds SprintActivity's title bar, back icon and chat icon in a view tree and assigns them to its
 * fields. Clicks on the two icons go to onClick. unbind clears the fields and listeners, and the
 * super calls do the same for the list base class.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;
import com.youcheng.publiclibrary.widget.CornerImageView;

public class SprintActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private SprintActivity target;

  /**
   * Held so unbind can detach their click listeners.
   */
  private View ivTitleBarLeftView;
  private View ivCustomerServiceChatView;

  public SprintActivity_ViewBinding(SprintActivity target) {
    // Given only the activity, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SprintActivity_ViewBinding(final SprintActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type throws here, naming the field in the message.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap normally reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat' and method 'onClick'");
    target.ivCustomerServiceChat = Utils.castView(view, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat'", CornerImageView.class);
    ivCustomerServiceChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SprintActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.ivCustomerServiceChat = null;

    // Listeners are removed so the views stop referring to the activity.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    ivCustomerServiceChatView.setOnClickListener(null);
    ivCustomerServiceChatView = null;

    super.unbind();
  }
}
