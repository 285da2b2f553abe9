/*
 * Assigns twelve fields of MissionKnowledgeActivity from views under a root view and clears them
 * again in unbind. Five of those views also get a listener forwarding clicks to target.onClick,
 * and this class keeps its own reference to each of the five. It implements Unbinder itself, with
 * no base binding to call first or last.
 */
package com.garsavio.mingshibang.listen;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

/**
 * Binds MissionKnowledgeActivity's views; the back icon, the content, the loading layout, the
 * video block and the submit button call onClick.
 */
public class MissionKnowledgeActivity_ViewBinding implements Unbinder {
  /**
   * A null target means unbind already ran; a second unbind call throws IllegalStateException.
   */
  private MissionKnowledgeActivity target;

  /**
   * Same view as target.ivTitleBarLeft, kept so unbind can remove its listener after that field is
   * nulled; the four fields below serve the same role.
   */
  private View ivTitleBarLeftView;

  private View nsvContentView;

  private View loadDataLayoutView;

  private View flVideoView;

  private View btSubmitView;

  public MissionKnowledgeActivity_ViewBinding(MissionKnowledgeActivity target) {
    // Takes the window's decor view as the search root, so call it only once the content view is
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MissionKnowledgeActivity_ViewBinding(final MissionKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws, naming the field, if the id
    // is missing or the view has another type.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener ignores clicks until its re-enable post runs, so a fast double tap
    // calls onClick once; all five listeners pass only the view, so onClick can tell sources apart
    // only by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // Setting a click listener also makes the scroll view clickable, so taps on its area that no
    // child consumes reach onClick with nsvContent as the view.
    view = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent' and method 'onClick'");
    target.nsvContent = Utils.castView(view, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    nsvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo' and method 'onClick'");
    target.flVideo = Utils.castView(view, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    flVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the fields below can still be cleared
    // while any later unbind sees null and throws.
    MissionKnowledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.nsvContent = null;
    target.loadDataLayout = null;
    target.ivVideoCover = null;
    target.flVideo = null;
    target.llVideo = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.recyclerView = null;
    target.btSubmit = null;

    // Removing the listeners drops the anonymous listeners, each holding a reference to target,
    // from the views.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    nsvContentView.setOnClickListener(null);
    nsvContentView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
    flVideoView.setOnClickListener(null);
    flVideoView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
