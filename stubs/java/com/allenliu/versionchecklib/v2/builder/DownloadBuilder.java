// Stands in for the update checker's update mission (com.allenliu.versionchecklib). It shows the
// app's own version dialog; its commit button opens the app's downloading dialog, but nothing is
// downloaded on this machine, so the download ends at once as failed. Declining, or failing, a
// forced update calls the ForceUpdateListener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {
  private final UIData uiData;
  private CustomVersionDialogListener versionDialogListener;
  private CustomDownloadingDialogListener downloadingDialogListener;
  private ForceUpdateListener forceUpdateListener;
  private Dialog shown;

  public DownloadBuilder(UIData uiData) {
    this.uiData = uiData;
  }

  /** Nothing is downloaded, so there is no download notification either. */
  public DownloadBuilder setShowNotification(boolean show) {
    return this;
  }

  public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
    versionDialogListener = listener;
    return this;
  }

  public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
    downloadingDialogListener = listener;
    return this;
  }

  public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
    forceUpdateListener = listener;
    return this;
  }

  /** Shows the version dialog; its buttons are the views with the ids named below. */
  public void executeMission(Context context) {
    Dialog dialog = versionDialogListener.getCustomVersionDialog(context, uiData);
    onClick(context, dialog, "versionchecklib_version_dialog_commit", v -> {
      dialog.dismiss();
      download(context);
    });
    onClick(context, dialog, "versionchecklib_version_dialog_cancel", v -> {
      dialog.dismiss();
      declined();
    });
    dialog.setOnCancelListener(d -> declined());
    show(dialog);
  }

  /** Dismisses whatever dialog this mission shows. */
  public void cancel() {
    if (shown != null && shown.isShowing()) {
      shown.dismiss();
    }
    shown = null;
  }

  private void download(Context context) {
    Log.w("VersionChecker", "nothing is downloaded on this machine: " + uiData.getDownloadUrl());
    if (downloadingDialogListener == null) {
      declined();
      return;
    }
    Dialog dialog = downloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
    show(dialog);
    downloadingDialogListener.updateUI(dialog, 0, uiData);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (shown == dialog) {
        cancel();
        declined();
      }
    });
  }

  private void declined() {
    if (forceUpdateListener != null) {
      forceUpdateListener.onShouldForceUpdate();
    }
  }

  private void show(Dialog dialog) {
    shown = dialog;
    dialog.show();
  }

  private static void onClick(Context context, Dialog dialog, String idName, View.OnClickListener l) {
    int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
    View button = id == 0 ? null : dialog.findViewById(id);
    if (button != null) {
      button.setOnClickListener(l);
    }
  }
}
