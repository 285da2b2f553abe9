package com.garsavio.mingshibang.weight.layoutmanager;

/**
 * Page events of a ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

  /**
   * The first page of a filled list is on screen.
   */
  void onInitComplete();

  /**
   * The page at position left the screen; isNext when the list moved on to a later page.
   */
  void onPageRelease(boolean isNext, int position);

  /**
   * The list came to rest on the page at position; isBottom when it is the last one.
   */
  void onPageSelected(int position, boolean isBottom);
}
