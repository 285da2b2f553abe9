/*
 * Clips the ImageView's normal drawing to a circle path that is rebuilt from the current size on
 * each draw.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image shown inside the largest circle that fits the view, as for avatars.
 */
public class CircleImageView extends ImageView {

  private final Path mClipPath = new Path();

  public CircleImageView(Context context) {
    super(context);
  }

  public CircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float centerX = getWidth() / 2f;
    float centerY = getHeight() / 2f;
    mClipPath.reset();
    // The radius is half the shorter side, so a 200 by 120 view gets a circle of radius 60 centred
    // at (100, 60).
    mClipPath.addCircle(centerX, centerY, Math.min(centerX, centerY), Path.Direction.CW);
    // save and restore limit the clip to the image's own drawing.
    canvas.save();
    canvas.clipPath(mClipPath);
    super.onDraw(canvas);
    canvas.restore();
  }
}
