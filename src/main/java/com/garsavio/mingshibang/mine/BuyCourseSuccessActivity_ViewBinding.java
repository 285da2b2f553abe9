/*
 * Connects BuyCourseSuccessActivity's view fields to views in its layout and routes its clicks.
 * The constructor looks up each view by id under the source root, assigns it to the activity's
 * field, and gives the four clickable views a debouncing listener that calls target.onClick. It
 * also keeps its own references to those four views. unbind reverses all of this, and calling it a
 * second time throws IllegalStateException. It must be built after the activity's content view is
 * set, because every lookup is required.
 */
package com.garsavio.mingshibang.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class BuyCourseSuccessActivity_ViewBinding implements Unbinder {
  private BuyCourseSuccessActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still remove the listener after those
   * fields are nulled.
   */
  private View titleBarLeftView;

  private View btShareView;

  private View shareOneView;

  private View shareTwoView;

  public BuyCourseSuccessActivity_ViewBinding(BuyCourseSuccessActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCourseSuccessActivity_ViewBinding(final BuyCourseSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // cannot open two share dialogs or close the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_one, "field 'ivShareOne' and method 'onClick'");
    target.ivShareOne = Utils.castView(view, R.id.iv_share_one, "field 'ivShareOne'", ImageView.class);
    shareOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_two, "field 'ivShareTwo' and method 'onClick'");
    target.ivShareTwo = Utils.castView(view, R.id.iv_share_two, "field 'ivShareTwo'", ImageView.class);
    shareTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyCourseSuccessActivity target = this.target;
    // The target is nulled first, so a second unbind fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.svContent = null;
    target.ivCourse = null;
    target.tvCourseName = null;
    target.tvCourseDescription = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.btShare = null;
    target.ivShareOne = null;
    target.ivShareTwo = null;

    // Listeners are removed through the saved references, because the activity's fields were
    // nulled just above.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    shareOneView.setOnClickListener(null);
    shareOneView = null;
    shareTwoView.setOnClickListener(null);
    shareTwoView = null;
  }
}
