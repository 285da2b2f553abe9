// Stands in for the newbie-guide library's page (com.app.hubert.guide): the layout one guide page
// shows.
package com.app.hubert.guide.model;

public class GuidePage {
  private int layoutRes;

  public static GuidePage newInstance() {
    return new GuidePage();
  }

  public GuidePage setLayoutRes(int layoutRes) {
    this.layoutRes = layoutRes;
    return this;
  }

  public int getLayoutRes() {
    return layoutRes;
  }
}
