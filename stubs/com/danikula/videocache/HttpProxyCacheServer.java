// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served here): a caching
// proxy for audio/video URLs. This stand-in caches nothing and hands back the original URL to play from.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
