// Stands in for the update checker's update data (com.allenliu.versionchecklib): where the new
// version would be downloaded from.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
  private String downloadUrl;

  public static UIData create() {
    return new UIData();
  }

  public UIData setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
    return this;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }
}
