// Stands in for the newbie-guide library (com.app.hubert.guide): shows the given pages' layouts
// one after another over the activity's content, each until a tap, once per label (remembered in
// SharedPreferences), or every time with alwaysShow(true).
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
  private static final String PREFS = "NewbieGuide";

  private final Activity activity;
  private final List<GuidePage> pages = new ArrayList<>();
  private String label;
  private boolean alwaysShow;

  private NewbieGuide(Activity activity) {
    this.activity = activity;
  }

  public static NewbieGuide with(Activity activity) {
    return new NewbieGuide(activity);
  }

  public NewbieGuide setLabel(String label) {
    this.label = label;
    return this;
  }

  public NewbieGuide alwaysShow(boolean alwaysShow) {
    this.alwaysShow = alwaysShow;
    return this;
  }

  public NewbieGuide addGuidePage(GuidePage page) {
    pages.add(page);
    return this;
  }

  /**
   * Unlike the library, whose builder throws when no label was set, this stub takes a missing
   * label and uses it as the preference key.
   */
  public void show() {
    SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    if (pages.isEmpty() || (!alwaysShow && prefs.getBoolean(label, false))) {
      return;
    }
    prefs.edit().putBoolean(label, true).apply();
    ViewGroup content = activity.findViewById(android.R.id.content);
    FrameLayout layer = new FrameLayout(activity);
    layer.setBackgroundColor(0xb3000000);
    layer.setClickable(true);
    content.addView(layer, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    showPage(content, layer, 0);
  }

  private void showPage(ViewGroup content, FrameLayout layer, int index) {
    if (index == pages.size()) {
      content.removeView(layer);
      return;
    }
    layer.removeAllViews();
    LayoutInflater.from(activity).inflate(pages.get(index).getLayoutRes(), layer, true);
    layer.setOnClickListener(v -> showPage(content, layer, index + 1));
  }
}
