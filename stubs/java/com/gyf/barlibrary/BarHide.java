// Stands in for the old status-bar library's bar-hiding choice (com.gyf.barlibrary); hands on to
// the served com.gyf.immersionbar.BarHide of the same name.
package com.gyf.barlibrary;

public enum BarHide {
  FLAG_HIDE_NAVIGATION_BAR;

  com.gyf.immersionbar.BarHide served() {
    return com.gyf.immersionbar.BarHide.valueOf(name());
  }
}
