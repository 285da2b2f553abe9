// Stands in for the range seek bar library (com.jaygoo.widget): a one-thumb seek bar over a range,
// optionally in steps, that draws its track, ticks, thumb and, while dragged, an indicator, and
// reports changes through OnRangeChangedListener. Horizontal here; VerticalRangeSeekBar stands it
// upright.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float dp;
  /** Set by VerticalRangeSeekBar: the minimum is at the bottom, the maximum at the top. */
  protected boolean vertical;
  private float min = 0;
  private float max = 100;
  private float minInterval;
  private float value;
  private int steps;
  private DecimalFormat format = new DecimalFormat("0.##");
  private String indicatorText;
  private boolean tracking;
  private OnRangeChangedListener listener;

  public RangeSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    dp = getResources().getDisplayMetrics().density;
    paint.setTextSize(12 * dp);
  }

  public void setRange(float min, float max, float minInterval) {
    this.min = min;
    this.max = max;
    this.minInterval = minInterval;
    value = snap(value);
    invalidate();
  }

  public float getMinInterval() {
    return minInterval;
  }

  /** Divides the range into this many equal steps; the thumb stops only on them. */
  public void setSteps(int steps) {
    this.steps = steps;
    value = snap(value);
    invalidate();
  }

  public void setProgress(float progress) {
    value = snap(progress);
    invalidate();
    if (listener != null) {
      listener.onRangeChanged(this, value, value, false);
    }
  }

  public void setIndicatorTextDecimalFormat(String pattern) {
    format = new DecimalFormat(pattern);
    invalidate();
  }

  /** The indicator's text from now on, in place of the formatted value. */
  public void setIndicatorText(String text) {
    indicatorText = text;
    invalidate();
  }

  public void setOnRangeChangedListener(OnRangeChangedListener listener) {
    this.listener = listener;
  }

  private float snap(float v) {
    v = Math.max(min, Math.min(max, v));
    if (steps > 0 && max > min) {
      float step = (max - min) / steps;
      v = min + Math.round((v - min) / step) * step;
    }
    return v;
  }

  private float pad() {
    return 12 * dp;
  }

  /** The point on the track at fraction f (0 at the minimum, 1 at the maximum). */
  private float[] point(float f) {
    if (vertical) {
      return new float[] {getWidth() / 2f, getHeight() - pad() - f * (getHeight() - 2 * pad())};
    }
    return new float[] {pad() + f * (getWidth() - 2 * pad()), getHeight() / 2f};
  }

  private float fraction(float v) {
    return max > min ? (v - min) / (max - min) : 0;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    float length = (vertical ? getHeight() : getWidth()) - 2 * pad();
    float f = vertical ? (getHeight() - pad() - event.getY()) / length : (event.getX() - pad()) / length;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        tracking = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null) {
          listener.onStartTrackingTouch(this, true);
        }
        // fall through: the thumb jumps to the touch
      case MotionEvent.ACTION_MOVE:
        float v = snap(min + f * (max - min));
        if (v != value || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
          value = v;
          if (listener != null) {
            listener.onRangeChanged(this, value, value, true);
          }
        }
        invalidate();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        tracking = false;
        invalidate();
        if (listener != null) {
          listener.onStopTrackingTouch(this, true);
        }
        return true;
      default:
        return false;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float[] start = point(0);
    float[] end = point(1);
    float[] thumb = point(fraction(value));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(4 * dp);
    paint.setColor(Color.LTGRAY);
    canvas.drawLine(start[0], start[1], end[0], end[1], paint);
    paint.setColor(0xff5192ff);
    canvas.drawLine(start[0], start[1], thumb[0], thumb[1], paint);
    paint.setStyle(Paint.Style.FILL);
    for (int i = 0; steps > 0 && i <= steps; i++) {
      float[] tick = point((float) i / steps);
      canvas.drawCircle(tick[0], tick[1], 3 * dp, paint);
    }
    paint.setColor(Color.WHITE);
    canvas.drawCircle(thumb[0], thumb[1], 9 * dp, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(2 * dp);
    paint.setColor(0xff5192ff);
    canvas.drawCircle(thumb[0], thumb[1], 9 * dp, paint);
    if (tracking) {
      drawIndicator(canvas, thumb);
    }
  }

  /** A dark label with the indicator text, beside the thumb: above it, or left of it upright. */
  private void drawIndicator(Canvas canvas, float[] thumb) {
    String text = indicatorText != null ? indicatorText : format.format(value);
    float w = paint.measureText(text) + 12 * dp;
    float h = 20 * dp;
    float cx = vertical ? thumb[0] - 12 * dp - w / 2 : thumb[0];
    float cy = vertical ? thumb[1] : thumb[1] - 12 * dp - h / 2;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(0xcc333333);
    canvas.drawRoundRect(new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2), 4 * dp, 4 * dp, paint);
    paint.setColor(Color.WHITE);
    paint.setTextAlign(Paint.Align.CENTER);
    canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
  }
}
