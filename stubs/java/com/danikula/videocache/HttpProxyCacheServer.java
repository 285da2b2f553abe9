// Stands in for the video caching proxy (com.danikula.videocache). No proxy runs here: the player
// is given the URL it asked about, and nothing is cached.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

  public String getProxyUrl(String url) {
    return url;
  }

  public static class Builder {
    public Builder(Context context) {
    }

    public Builder maxCacheSize(long bytes) {
      return this;
    }

    public HttpProxyCacheServer build() {
      return new HttpProxyCacheServer();
    }
  }
}
