/*
 * Fills ClassFragment's six view fields from its inflated layout and sends taps on the
 * create-class text to the fragment's onClick. The constructor lets the parent list binding run
 * first, then looks up each view by id and type. unbind may run only once; it nulls the fields,
 * removes the one listener, and finishes with the parent's unbind.
 */
package com.garsavio.mingshibang.theclass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListFragment_ViewBinding;

public class ClassFragment_ViewBinding extends MvpListFragment_ViewBinding {
  /**
   * Becomes null in unbind, which makes a second unbind throw.
   */
  private ClassFragment target;

  /**
   * Kept only so unbind can detach the listener it set.
   */
  private View tvCreateClassClickView;

  /**
   * Fragments have no window of their own, so unlike the activity bindings there is no
   * single-argument constructor; the caller passes the inflated view.
   */
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    super(target, source);

    this.target = target;

    // vStatusBar is declared as a plain View, so it is only looked up and never cast.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    target.flCreateClass = Utils.findRequiredViewAsType(source, R.id.fl_create_class, "field 'flCreateClass'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_create_class, "field 'tvCreateClass' and method 'onClick'");
    target.tvCreateClass = Utils.castView(view, R.id.tv_create_class, "field 'tvCreateClass'", TextView.class);
    tvCreateClassClickView = view;
    // Butter Knife's debouncing listener ignores quick repeat taps, so a double tap does not open
    // the create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;
    target.rlTitleBar = null;
    target.tvTitleBarTitle = null;
    target.conversationLayout = null;
    target.flCreateClass = null;
    target.tvCreateClass = null;

    // Listener removal uses the stored view because tvCreateClass was already nulled above.
    tvCreateClassClickView.setOnClickListener(null);
    tvCreateClassClickView = null;

    super.unbind();
  }
}
