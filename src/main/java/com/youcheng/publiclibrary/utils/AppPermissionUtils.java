package com.youcheng.publiclibrary.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The permission groups the app asks for, and the call they allow.
 */
public class AppPermissionUtils {

  public static final String[] callPhonePermission = {Manifest.permission.CALL_PHONE};

  public static final String[] readSMSPermission = {Manifest.permission.READ_SMS};

  public static final String[] cameraAndWriteExternalStoragePermission = {
      Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private AppPermissionUtils() {
  }

  /**
   * Dials the number at once; callers first make sure callPhonePermission is held.
   */
  public static void callPhone(Context context, String phoneNumber) {
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
