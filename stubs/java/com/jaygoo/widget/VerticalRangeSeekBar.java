// Stands in for the range seek bar library's upright bar (com.jaygoo.widget): RangeSeekBar with
// the minimum at the bottom and the maximum at the top.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {
  public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    vertical = true;
  }
}
