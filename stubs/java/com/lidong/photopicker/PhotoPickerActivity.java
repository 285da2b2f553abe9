// Stands in for the photo picker library's screen (com.lidong.photopicker): starts the system's
// image picker (ACTION_GET_CONTENT, image/*), copies the chosen image into the cache directory and
// returns its path in the ArrayList<String> extra "select_result". Needs a manifest entry.
package com.lidong.photopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
  public static final String EXTRA_RESULT = "select_result";
  private static final int PICK_IMAGE = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a fresh start opens the system picker, so a recreated screen waits for the pending
    // result rather than opening a second one; the extras for selection mode, crop and camera are
    // never read, unlike the library, whose own screen acts on them.
    if (savedInstanceState == null) {
      Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
          .setType("image/*")
          .addCategory(Intent.CATEGORY_OPENABLE);
      try {
        startActivityForResult(pick, PICK_IMAGE);
      } catch (ActivityNotFoundException e) {
        finish();
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Uri uri = data == null ? null : data.getData();
    if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && uri != null) {
      try {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(copy(uri).getPath());
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
      } catch (IOException e) {
        setResult(RESULT_CANCELED);
      }
    }
    finish();
  }

  private File copy(Uri uri) throws IOException {
    String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
    File dir = new File(getCacheDir(), "photopicker");
    dir.mkdirs();
    File file = new File(dir, System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
    try (InputStream in = getContentResolver().openInputStream(uri);
         OutputStream out = new FileOutputStream(file)) {
      if (in == null) {
        throw new IOException("cannot read " + uri);
      }
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; ) {
        out.write(buf, 0, n);
      }
    }
    return file;
  }
}
