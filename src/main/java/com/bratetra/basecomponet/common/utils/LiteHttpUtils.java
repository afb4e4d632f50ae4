/*
 * Holds one lazily built LiteHttp client, made from the application context and shared by the
 * whole process. executeAsync hands a request to the client's asynchronous path, while get blocks
 * the calling thread on perform and returns its result.
 */
package com.bratetra.basecomponet.common.utils;

import com.bratetra.basecomponet.common.view.base.BaseApplication;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.request.AbstractRequest;

/** The one HTTP client of the app: runs requests asynchronously, or synchronously with get. */
public class LiteHttpUtils {
    private static LiteHttpUtils instance;
    private final LiteHttp client;

    private LiteHttpUtils() {
        client = LiteHttp.build(BaseApplication.getContext()).create();
    }

    /**
     * synchronized so that two first calls at once cannot build two clients.
     */
    public static synchronized LiteHttpUtils getInstance() {
        if (instance == null) {
            instance = new LiteHttpUtils();
        }
        return instance;
    }

    public <T> void executeAsync(AbstractRequest<T> request) {
        client.executeAsync(request);
    }

    public <T> T get(AbstractRequest<T> request) {
        return client.perform(request);
    }
}
