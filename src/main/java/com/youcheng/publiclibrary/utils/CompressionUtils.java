/*
 * Reads the picture's size first, then decodes it at a power-of-two step down and writes the
 * pixels to a new temp file. compressImage handles the threading and hands the outcome to the
 * Luban listener. compress does the blocking work and turns an unreadable or undecodable file into
 * an IOException.
 */
package com.youcheng.publiclibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import top.zibin.luban.OnCompressListener;

/**
 * Shrinks a picture before upload: the longer side is halved until it is at most MAX_SIDE pixels,
 * and the result is written as a JPEG into the app's cache. The work runs on its own thread; the
 * listener hears about it on the main thread.
 */
public class CompressionUtils {

  private static final int MAX_SIDE = 1280;
  private static final int JPEG_QUALITY = 80;

  private static CompressionUtils sInstance;

  private final Handler mMainHandler = new Handler(Looper.getMainLooper());

  private CompressionUtils() {
  }

  public static synchronized CompressionUtils getInstance() {
    if (sInstance == null) {
      sInstance = new CompressionUtils();
    }
    return sInstance;
  }

  public void compressImage(Context context, final String filePath, final OnCompressListener listener) {
    // Resolved here, on the caller's thread, so the worker never touches the context.
    final File cacheDir = context.getApplicationContext().getCacheDir();
    // onStart runs synchronously on the caller's thread, before the worker starts.
    listener.onStart();
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          // Only IOException reaches onError; other exceptions end the worker without a call to
          // the listener.
          final File file = compress(filePath, cacheDir);
          mMainHandler.post(new Runnable() {
            @Override
            public void run() {
              listener.onSuccess(file);
            }
          });
        } catch (final IOException e) {
          mMainHandler.post(new Runnable() {
            @Override
            public void run() {
              listener.onError(e);
            }
          });
        }
      }
    }).start();
  }

  private File compress(String filePath, File cacheDir) throws IOException {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, options);
    // The size stays at or below zero when the file is missing or is not an image, so this stops
    // before a full decode.
    if (options.outWidth <= 0 || options.outHeight <= 0) {
      throw new IOException("not a picture: " + filePath);
    }
    int sampleSize = 1;
    // For a 4000 by 3000 photo, 4000/1 and 4000/2 exceed 1280, but 4000/4 is 1000, so sampleSize
    // is 4 and the bitmap comes out near 1000 by 750.
    while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
      sampleSize *= 2;
    }
    options.inJustDecodeBounds = false;
    options.inSampleSize = sampleSize;
    Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
    if (bitmap == null) {
      throw new IOException("cannot decode " + filePath);
    }
    // createTempFile picks a fresh name, so repeated calls do not overwrite earlier results.
    File file = File.createTempFile("compress_", ".jpg", cacheDir);
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
    } finally {
      // Runs whether or not writing succeeded, freeing the decoded pixels at once.
      bitmap.recycle();
    }
    return file;
  }
}
