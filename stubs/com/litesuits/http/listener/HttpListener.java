// Stand-in for LiteHttp's HttpListener: request callbacks, delivered on the main looper by LiteHttp.
package com.litesuits.http.listener;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

public class HttpListener<T> {
    public void onStart(AbstractRequest<T> request) {
    }

    public void onLoading(AbstractRequest<T> request, long total, long len) {
    }

    public void onSuccess(T data, Response<T> response) {
    }

    public void onFailure(HttpException e, Response<T> response) {
    }

    public void onCancel(T data, Response<T> response) {
    }

    public void onEnd(Response<T> response) {
    }
}
