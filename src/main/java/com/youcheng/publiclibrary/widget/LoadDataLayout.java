package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for a screen's content while it loads or after loading failed. The bound view is the
 * content: it is hidden while this layout shows a spinner or an error and shown again on success.
 * Screens make the error state their retry button by listening to clicks on this layout. It
 * starts in the success state.
 */
public class LoadDataLayout extends FrameLayout {

  private static final String DEFAULT_ERROR = "加载失败，点击重试";

  private final ProgressBar mProgressBar;
  private final TextView mErrorView;
  private View mBindView;

  public LoadDataLayout(Context context) {
    this(context, null);
  }

  public LoadDataLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mProgressBar = new ProgressBar(context);
    addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    mErrorView = new TextView(context);
    mErrorView.setTextColor(Color.parseColor("#999999"));
    mErrorView.setTextSize(14);
    mErrorView.setGravity(Gravity.CENTER);
    addView(mErrorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    showSuccess();
  }

  public void setBindView(View bindView) {
    mBindView = bindView;
  }

  public void showLoading() {
    show(true, null);
  }

  public void showSuccess() {
    setVisibility(GONE);
    if (mBindView != null) {
      mBindView.setVisibility(VISIBLE);
    }
  }

  public void showError() {
    showError(null);
  }

  /**
   * An empty message shows the default retry text.
   */
  public void showError(String message) {
    show(false, TextUtils.isEmpty(message) ? DEFAULT_ERROR : message);
  }

  private void show(boolean loading, String error) {
    mProgressBar.setVisibility(loading ? VISIBLE : GONE);
    mErrorView.setVisibility(loading ? GONE : VISIBLE);
    mErrorView.setText(error);
    setVisibility(VISIBLE);
    if (mBindView != null) {
      mBindView.setVisibility(GONE);
    }
  }
}
