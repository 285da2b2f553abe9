/*
 * Wires ChapterCourseActivity's fields to views under a root view and undoes that in unbind. The
 * constructor lets MvpListActivity_ViewBinding bind its share first, then looks up seven views by
 * id, three of which get click listeners that forward the view to target.onClick. unbind clears
 * this class's fields and listeners before calling super.unbind(), and works only once per
 * binding.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.base.MvpListActivity_ViewBinding;
import com.youcheng.publiclibrary.widget.CornerImageView;

/**
 * Binds the chapter course screen's own views after the base class has bound the shared list
 * views, and sends the back, chat and share clicks to its onClick.
 */
public class ChapterCourseActivity_ViewBinding extends MvpListActivity_ViewBinding {
  /**
   * Nulled by unbind; a null value means the binding was already cleared, and a second unbind
   * throws.
   */
  private ChapterCourseActivity target;

  /**
   * ivBackView and the two fields below hold the clickable views so unbind can remove their
   * listeners after the target's fields are nulled.
   */
  private View ivBackView;

  private View ivCustomerServiceChatView;

  private View ivShareView;

  public ChapterCourseActivity_ViewBinding(ChapterCourseActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterCourseActivity_ViewBinding(final ChapterCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, and
    // castView throws when the view has another type, so layout changes fail here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks until its posted re-enable runs, so a fast double tap
    // calls onClick once.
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
    // These four views get no listener but are still required; each must exist with this type in
    // the layout or binding throws.
    target.ivAddOne = Utils.findRequiredViewAsType(source, R.id.iv_add_one, "field 'ivAddOne'", ImageView.class);
    target.ivPullUp = Utils.findRequiredViewAsType(source, R.id.iv_pull_up, "field 'ivPullUp'", ImageView.class);
    target.sbCourseProgress = Utils.findRequiredViewAsType(source, R.id.sb_course_progress, "field 'sbCourseProgress'", VerticalRangeSeekBar.class);
    target.ivSeekBarMask = Utils.findRequiredViewAsType(source, R.id.iv_seek_bar_mask, "field 'ivSeekBarMask'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChapterCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivCustomerServiceChat = null;
    target.ivShare = null;
    target.ivAddOne = null;
    target.ivPullUp = null;
    target.sbCourseProgress = null;
    target.ivSeekBarMask = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCustomerServiceChatView.setOnClickListener(null);
    ivCustomerServiceChatView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    super.unbind();
  }
}
