// Stands in for the image compressor's listener (top.zibin.luban.OnCompressListener); the app's
// own CompressionUtils does the compression and calls it.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
  void onStart();

  void onSuccess(File file);

  void onError(Throwable e);
}
