// Stands in for the update checker's forced-update hook (com.allenliu.versionchecklib): called
// when a forced update is declined or can't be done.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
  void onShouldForceUpdate();
}
