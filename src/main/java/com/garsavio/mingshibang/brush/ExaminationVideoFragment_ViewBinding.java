/*
 * Connects the video fragment's four view fields to views in its layout and sends clicks on the
 * close and share icons to the fragment's onClick. The constructor does the binding, and unbind
 * undoes it.
 */
package com.garsavio.mingshibang.brush;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;
import com.garsavio.mingshibang.weight.DYJzvdStd;

public class ExaminationVideoFragment_ViewBinding implements Unbinder {
  private ExaminationVideoFragment target;

  private View ivTitleBarRightView;

  private View ivShareView;

  public ExaminationVideoFragment_ViewBinding(final ExaminationVideoFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type. The quoted
    // text names the field in that error.
    target.dyJzvdStd = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'dyJzvdStd'", DYJzvdStd.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "field 'ivTitleBarRight' and method 'onClick'");
    target.ivTitleBarRight = Utils.castView(view, R.id.iv_title_bar_right, "field 'ivTitleBarRight'", ImageView.class);
    // The clickable views are kept here so that unbind can remove their listeners.
    ivTitleBarRightView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationVideoFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dyJzvdStd = null;
    target.rlTitleBar = null;
    target.ivTitleBarRight = null;
    target.ivShare = null;

    // Removing the listeners stops these views from keeping the fragment reachable after unbind.
    ivTitleBarRightView.setOnClickListener(null);
    ivTitleBarRightView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
