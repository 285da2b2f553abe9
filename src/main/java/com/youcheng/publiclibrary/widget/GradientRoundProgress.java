/*
 * Draws a grey full ring inset by half the stroke width. Over it goes an arc whose sweep is
 * proportional to the clamped progress, painted with a sweep gradient that is turned so its
 * colours begin at the top.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring that fills clockwise from the top with a gradient as the progress goes from 0 to 100.
 */
public class GradientRoundProgress extends View {

  private static final int MAX = 100;

  private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mOval = new RectF();
  private final Matrix mMatrix = new Matrix();
  private final int[] mColors = {Color.parseColor("#8EC5FF"), Color.parseColor("#5192FF")};
  /**
   * Held between 0 and 100 by setProgress; it starts at 0, which draws only the grey ring.
   */
  private int mProgress;

  public GradientRoundProgress(Context context) {
    this(context, null);
  }

  public GradientRoundProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
    float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    mTrackPaint.setStyle(Paint.Style.STROKE);
    mTrackPaint.setStrokeWidth(stroke);
    mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
    mProgressPaint.setStyle(Paint.Style.STROKE);
    mProgressPaint.setStrokeWidth(stroke);
    mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
  }

  /**
   * Values outside 0 to 100 are clamped.
   */
  public void setProgress(int progress) {
    mProgress = Math.max(0, Math.min(MAX, progress));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float half = mTrackPaint.getStrokeWidth() / 2f;
    // Insetting by half the stroke keeps the whole stroke inside the view's bounds.
    mOval.set(half, half, getWidth() - half, getHeight() - half);
    canvas.drawOval(mOval, mTrackPaint);
    if (mProgress > 0) {
      // The shader is built on each draw because its centre depends on the current size.
      SweepGradient gradient = new SweepGradient(mOval.centerX(), mOval.centerY(), mColors, null);
      // A sweep gradient starts at three o'clock; rotating it by -90 degrees makes the first
      // colour begin at twelve, where the arc starts.
      mMatrix.setRotate(-90, mOval.centerX(), mOval.centerY());
      gradient.setLocalMatrix(mMatrix);
      mProgressPaint.setShader(gradient);
      // The arc sweeps 3.6 degrees per unit, so progress 25 draws 90 degrees, from twelve to three
      // o'clock.
      canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mProgressPaint);
    }
  }
}
