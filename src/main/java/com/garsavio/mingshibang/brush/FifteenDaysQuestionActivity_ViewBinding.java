/*
 * Binds FifteenDaysQuestionActivity's customer-service icon into its field and sends clicks on
 * that icon and on the load-data layout to target.onClick through debouncing listeners. The
 * superclass binds the shared list views first. unbind clears the field and both listeners, then
 * defers to the superclass, and it throws if called a second time.
 */
package com.garsavio.mingshibang.brush;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;
import com.youcheng.publiclibrary.widget.CornerImageView;

public class FifteenDaysQuestionActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private FifteenDaysQuestionActivity target;

  private View ivCustomerServiceChatView;

  private View loadDataLayoutView;

  @UiThread
  public FifteenDaysQuestionActivity_ViewBinding(FifteenDaysQuestionActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FifteenDaysQuestionActivity_ViewBinding(FifteenDaysQuestionActivity target, View source) {
    super(target, source);

    FifteenDaysQuestionActivity_ViewBinding.this.target = target;

    View view;
    // Throws if the id is missing; the description string goes into that error.
    view = Utils.findRequiredView(source, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat' and method 'onClick'");
    target.ivCustomerServiceChat = Utils.castView(view, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat'", CornerImageView.class);
    ivCustomerServiceChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The load-data layout has no field of its own here, so only this reference lets unbind detach
    // its listener.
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
    FifteenDaysQuestionActivity target = this.target;
    // Nulling target right after this check marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    FifteenDaysQuestionActivity_ViewBinding.this.target = null;

    target.ivCustomerServiceChat = null;

    ivCustomerServiceChatView.setOnClickListener(null);
    ivCustomerServiceChatView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;

    super.unbind();
  }
}
