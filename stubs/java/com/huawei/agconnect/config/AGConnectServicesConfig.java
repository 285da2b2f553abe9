// Stands in for the Huawei AppGallery Connect config reader (com.huawei.agconnect.config): reads
// a value by its path, such as "client/app_id", from the app's assets/agconnect-services.json.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AGConnectServicesConfig {
  private final JSONObject config;

  private AGConnectServicesConfig(JSONObject config) {
    this.config = config;
  }

  public static AGConnectServicesConfig fromContext(Context context) {
    try (InputStream in = context.getAssets().open("agconnect-services.json")) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      for (int n; (n = in.read(buf)) > 0; ) {
        out.write(buf, 0, n);
      }
      return new AGConnectServicesConfig(new JSONObject(out.toString("UTF-8")));
    } catch (IOException | JSONException e) {
      return new AGConnectServicesConfig(new JSONObject());
    }
  }

  /** The value at the slash-separated path, or null where the config has none. */
  public String getString(String path) {
    JSONObject node = config;
    String[] keys = path.split("/");
    for (int i = 0; i < keys.length - 1; i++) {
      node = node.optJSONObject(keys[i]);
      if (node == null) {
        return null;
      }
    }
    return node.has(keys[keys.length - 1]) ? node.optString(keys[keys.length - 1]) : null;
  }
}
