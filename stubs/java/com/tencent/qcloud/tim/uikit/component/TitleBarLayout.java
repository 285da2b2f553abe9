// Stands in for Tencent's IM UI kit (com.tencent.qcloud.tim.uikit.component): a title bar built in
// code: left icon, title, right text and right icon (hidden until given one).
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {

  private final ImageView mLeftIcon;
  private final TextView mTitle;
  private final TextView mRightTitle;
  private final ImageView mRightIcon;

  public TitleBarLayout(Context context) {
    this(context, null);
  }

  /**
   * Passes attrs only to LinearLayout and builds fixed 48dp views in code, where the kit's title
   * bar inflates its own layout resource.
   */
  public TitleBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    int size = (int) (48 * getResources().getDisplayMetrics().density);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    setMinimumHeight(size);
    mLeftIcon = new ImageView(context);
    mLeftIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    addView(mLeftIcon, new LayoutParams(size, size));
    mTitle = new TextView(context);
    mTitle.setGravity(Gravity.CENTER);
    mTitle.setTextSize(17);
    mTitle.setTextColor(Color.parseColor("#333333"));
    mTitle.setSingleLine(true);
    addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    mRightTitle = new TextView(context);
    mRightTitle.setTextSize(15);
    mRightTitle.setTextColor(Color.parseColor("#333333"));
    mRightTitle.setPadding(size / 4, 0, size / 4, 0);
    addView(mRightTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    mRightIcon = new ImageView(context);
    mRightIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    mRightIcon.setVisibility(GONE);
    addView(mRightIcon, new LayoutParams(size, size));
  }

  public ImageView getLeftIcon() {
    return mLeftIcon;
  }

  public ImageView getRightIcon() {
    return mRightIcon;
  }

  public TextView getRightTitle() {
    return mRightTitle;
  }

  public void setRightIcon(int resId) {
    mRightIcon.setImageResource(resId);
  }

  public void setTitle(CharSequence title) {
    mTitle.setText(title);
  }

  public void setOnLeftClickListener(View.OnClickListener listener) {
    mLeftIcon.setOnClickListener(listener);
  }

  public void setOnRightClickListener(View.OnClickListener listener) {
    mRightIcon.setOnClickListener(listener);
  }
}
