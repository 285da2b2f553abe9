// Stands in for the rating bar library's ScaleRatingBar (com.willy.ratingbar): a row of stars,
// as many as setNumStars or android:numStars says (5 by default), filled up to the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws plain star paths and ignores touch, so only setRating changes the rating; the library's
 * bar draws star drawables and lets users rate by tapping unless it is set as an indicator.
 */
public class ScaleRatingBar extends View {
  private static final String ANDROID = "http://schemas.android.com/apk/res/android";
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path star = new Path();
  private final float dp;
  private int numStars;
  private float rating;

  public ScaleRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    dp = getResources().getDisplayMetrics().density;
    // Reads android:numStars, where the library reads its own srb_numStars attribute.
    numStars = attrs == null ? 5 : attrs.getAttributeIntValue(ANDROID, "numStars", 5);
  }

  public void setNumStars(int numStars) {
    this.numStars = Math.max(0, numStars);
    requestLayout();
    invalidate();
  }

  public void setRating(float rating) {
    this.rating = rating;
    invalidate();
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    int size = Math.round(18 * dp);
    int gap = Math.round(4 * dp);
    setMeasuredDimension(
        resolveSize(numStars * (size + gap) + getPaddingLeft() + getPaddingRight(), widthSpec),
        resolveSize(size + getPaddingTop() + getPaddingBottom(), heightSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (numStars == 0) {
      return;
    }
    float h = getHeight() - getPaddingTop() - getPaddingBottom();
    float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
    float r = Math.min(h, cell - 4 * dp) / 2;
    for (int i = 0; i < numStars; i++) {
      float cx = getPaddingLeft() + cell * i + cell / 2;
      float cy = getPaddingTop() + h / 2;
      starPath(cx, cy, r);
      paint.setColor(0xffdddddd);
      canvas.drawPath(star, paint);
      float filled = Math.min(1, rating - i);
      if (filled > 0) {
        canvas.save();
        canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * filled, cy + r);
        paint.setColor(0xffffb400);
        canvas.drawPath(star, paint);
        canvas.restore();
      }
    }
  }

  /** A five-pointed star of outer radius r around (cx, cy), point up. */
  private void starPath(float cx, float cy, float r) {
    star.reset();
    for (int k = 0; k < 10; k++) {
      double a = Math.PI / 2 + k * Math.PI / 5;
      float len = k % 2 == 0 ? r : r * 0.4f;
      float x = cx + (float) (len * Math.cos(a));
      float y = cy - (float) (len * Math.sin(a));
      if (k == 0) {
        star.moveTo(x, y);
      } else {
        star.lineTo(x, y);
      }
    }
    star.close();
  }
}
