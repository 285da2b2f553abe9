/*
 * Draws the image first and then, while the flag is set, draws a filled circle sized from the view
 * with the text centred in it. Both setters change this state and invalidate the view, so the
 * badge redraws.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An icon with a red badge in its top right corner, such as an unread count. The badge shows from
 * setCornerText until hiddenCorner.
 */
public class CornerImageView extends ImageView {

  private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private String mCornerText;
  private boolean mShowCorner;

  public CornerImageView(Context context) {
    this(context, null);
  }

  public CornerImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mBadgePaint.setColor(Color.parseColor("#FF3B30"));
    mTextPaint.setColor(Color.WHITE);
    mTextPaint.setTextAlign(Paint.Align.CENTER);
    // 9 sp is converted to pixels, so the user's font scale is included.
    mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
        getResources().getDisplayMetrics()));
  }

  public void hiddenCorner() {
    mShowCorner = false;
    invalidate();
  }

  public void setCornerText(String text) {
    mCornerText = text;
    mShowCorner = true;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!mShowCorner) {
      return;
    }
    // The radius is a fifth of the shorter side, and the circle touches the top and right edges; a
    // 100 px square view gets radius 20 centred at (80, 20).
    float radius = Math.min(getWidth(), getHeight()) / 5f;
    float centerX = getWidth() - radius;
    float centerY = radius;
    canvas.drawCircle(centerX, centerY, radius, mBadgePaint);
    // A null text still shows the bare red dot.
    if (mCornerText != null) {
      Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
      // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
      // until the glyphs sit centred on the circle's middle.
      canvas.drawText(mCornerText, centerX, centerY - (metrics.ascent + metrics.descent) / 2f, mTextPaint);
    }
  }
}
