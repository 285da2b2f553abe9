/*
 * getItemOffsets reserves dividerHeight pixels after each item, and onDraw paints a rectangle into
 * that space for each child currently attached. Both methods pick the direction by comparing
 * against LinearLayoutManager.VERTICAL, so any other value is treated as horizontal.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour after every item of a list: below each item in a vertical list, to the
 * right of it in a horizontal one.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

  private final int mOrientation;
  private final int mDividerHeight;
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * orientation is LinearLayoutManager.VERTICAL or HORIZONTAL; dividerHeight is in pixels.
   */
  public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
    this.mOrientation = orientation;
    this.mDividerHeight = dividerHeight;
    mPaint.setColor(dividerColor);
    mPaint.setStyle(Paint.Style.FILL);
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    if (mOrientation == LinearLayoutManager.VERTICAL) {
      // Space is reserved below every item, the last one included.
      outRect.set(0, 0, 0, mDividerHeight);
    } else {
      outRect.set(0, 0, mDividerHeight, 0);
    }
  }

  @Override
  public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    // Only children currently attached to the list are visited, so the lines move with the items
    // as they scroll.
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      // The cast holds because RecyclerView gives its children RecyclerView.LayoutParams.
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      if (mOrientation == LinearLayoutManager.VERTICAL) {
        // The line starts past the bottom margin, at the top of the gap reserved above, and spans
        // the list's width inside its left and right padding.
        int top = child.getBottom() + params.bottomMargin;
        canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
            top + mDividerHeight, mPaint);
      } else {
        // In a horizontal list the line starts after the right margin and spans the height inside
        // the top and bottom padding.
        int left = child.getRight() + params.rightMargin;
        canvas.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
            parent.getHeight() - parent.getPaddingBottom(), mPaint);
      }
    }
  }
}
