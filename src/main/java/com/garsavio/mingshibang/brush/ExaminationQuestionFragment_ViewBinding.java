/*
 * Binds the fragment's @BindView fields to views found by id under the given root view, and routes
 * clicks on the close icon to the fragment's onClick through ButterKnife's debouncing listener.
 * Each lookup is required, and the description string names the field in the error raised when a
 * view is missing. unbind nulls every bound field and removes the click listener, and it may run
 * only once.
 */
package com.garsavio.mingshibang.brush;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavio.mingshibang.R;

public class ExaminationQuestionFragment_ViewBinding implements Unbinder {
  private ExaminationQuestionFragment target;

  /**
   * Keeps the close icon so unbind can remove its click listener after the target's field has been
   * nulled.
   */
  private View ivTitleBarRightView;

  public ExaminationQuestionFragment_ViewBinding(final ExaminationQuestionFragment target,
      View source) {
    this.target = target;

    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    View view;
    // The close icon is looked up once as a plain View and then cast, so the field and the click
    // listener share the same instance.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "field 'ivTitleBarRight' and method 'onClick'");
    target.ivTitleBarRight = Utils.castView(view, R.id.iv_title_bar_right, "field 'ivTitleBarRight'", ImageView.class);
    ivTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'recyclerView'", RecyclerView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.llAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'llAnalysis'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExaminationQuestionFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;
    target.tvTitleBarTitle = null;
    target.ivTitleBarRight = null;
    target.tvTitle = null;
    target.tvQuestionType = null;
    target.tvPosition = null;
    target.tvTotalCount = null;
    target.nestedScrollView = null;
    target.llContent = null;
    target.recyclerView = null;
    target.tvAnalysis = null;
    target.llAnalysis = null;

    // The listener is removed through the saved reference, because target.ivTitleBarRight was
    // already set to null above.
    ivTitleBarRightView.setOnClickListener(null);
    ivTitleBarRightView = null;
  }
}
