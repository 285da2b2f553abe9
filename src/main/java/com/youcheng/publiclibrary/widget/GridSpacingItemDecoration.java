package com.youcheng.publiclibrary.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid of spanCount columns. With includeEdge the outer edges get
 * the same gap; without it the gaps are only between cells.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private final int mSpanCount;
  private final int mSpacing;
  private final boolean mIncludeEdge;

  public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
    this.mSpanCount = spanCount;
    this.mSpacing = spacing;
    this.mIncludeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    int column = position % mSpanCount;
    // Each column gives up part of the gap on one side and takes it on the other, so every cell
    // keeps the same width. For example 2 columns and 30 px: column 0 gets right 15, column 1
    // left 15.
    if (mIncludeEdge) {
      outRect.left = mSpacing - column * mSpacing / mSpanCount;
      outRect.right = (column + 1) * mSpacing / mSpanCount;
      if (position < mSpanCount) {
        outRect.top = mSpacing;
      }
      outRect.bottom = mSpacing;
    } else {
      outRect.left = column * mSpacing / mSpanCount;
      outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
      if (position >= mSpanCount) {
        outRect.top = mSpacing;
      }
    }
  }
}
