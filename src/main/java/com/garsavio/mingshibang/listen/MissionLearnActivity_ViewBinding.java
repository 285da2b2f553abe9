/*
 * Binds the views of MissionLearnActivity from a source view and detaches them again on unbind.
 * The constructor first lets the base list-activity binding run, then looks up three clickable
 * views and five plain ones and stores them in the activity's fields. Each of the three clickable
 * views gets a listener that forwards to the activity's single onClick method. unbind reverses the
 * work in a fixed order: it clears the activity fields, detaches the listeners through the views
 * saved here, and finally calls the base unbind.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;
import com.youcheng.publiclibrary.widget.CornerImageView;

public class MissionLearnActivity_ViewBinding extends MvpListActivity_ViewBinding {
  /**
   * Held only until unbind, where setting it to null marks the bindings as cleared.
   */
  private MissionLearnActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the listener after that field
   * has been set to null.
   */
  private View ivBackView;

  private View ivCustomerServiceChatView;

  private View ivShareView;

  public MissionLearnActivity_ViewBinding(MissionLearnActivity target) {
    // The decor view is the root of the whole window, so every lookup searches the activity's full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MissionLearnActivity_ViewBinding(final MissionLearnActivity target, View source) {
    // The base binding runs first, so the shared list views are bound before the views of this
    // screen.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names both the field and the
    // click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All three clickable views route to the same target.onClick, so that method has to tell them
    // apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat' and method 'onClick'");
    target.ivCustomerServiceChat = Utils.castView(view, R.id.iv_customer_service_chat, "field 'ivCustomerServiceChat'", CornerImageView.class);
    ivCustomerServiceChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so the lookup and the cast are done in a single call.
    target.fl_next_video_hint = Utils.findRequiredViewAsType(source, R.id.fl_next_video_hint, "field 'fl_next_video_hint'", FrameLayout.class);
    target.ivPullUp = Utils.findRequiredViewAsType(source, R.id.iv_pull_up, "field 'ivPullUp'", ImageView.class);
    target.ivAddOne = Utils.findRequiredViewAsType(source, R.id.iv_add_one, "field 'ivAddOne'", ImageView.class);
    target.ivSeekBarMask = Utils.findRequiredViewAsType(source, R.id.iv_seek_bar_mask, "field 'ivSeekBarMask'", ImageView.class);
    target.sbCourseProgress = Utils.findRequiredViewAsType(source, R.id.sb_course_progress, "field 'sbCourseProgress'", VerticalRangeSeekBar.class);
  }

  @Override
  public void unbind() {
    MissionLearnActivity target = this.target;
    // A second call to unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivCustomerServiceChat = null;
    target.ivShare = null;
    target.fl_next_video_hint = null;
    target.ivPullUp = null;
    target.ivAddOne = null;
    target.ivSeekBarMask = null;
    target.sbCourseProgress = null;

    // Listeners are removed through the saved views, since the activity's fields were already set
    // to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCustomerServiceChatView.setOnClickListener(null);
    ivCustomerServiceChatView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    // The base views are cleared last, the reverse of the order in which the constructor bound
    // them.
    super.unbind();
  }
}
