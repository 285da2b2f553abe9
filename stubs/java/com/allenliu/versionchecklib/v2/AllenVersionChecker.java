// Stands in for the update checker (com.allenliu.versionchecklib): starts update missions that
// show the app's own dialogs and download nothing (see builder/DownloadBuilder).
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

public class AllenVersionChecker {
  private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
  private final List<DownloadBuilder> missions = new ArrayList<>();

  public static AllenVersionChecker getInstance() {
    return INSTANCE;
  }

  public DownloadBuilder downloadOnly(UIData uiData) {
    DownloadBuilder builder = new DownloadBuilder(uiData);
    missions.add(builder);
    return builder;
  }

  /** Ends every mission, closing the dialogs they show. */
  public void cancelAllMission(Context context) {
    for (DownloadBuilder builder : missions) {
      builder.cancel();
    }
    missions.clear();
  }
}
