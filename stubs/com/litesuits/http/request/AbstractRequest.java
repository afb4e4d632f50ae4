// Stand-in for LiteHttp's AbstractRequest: url, method, body or parameter bean, listener and reply parser.
package com.litesuits.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractRequest<T> {
    private final String uri;
    private final Object paramModel;
    private HttpMethods method;
    private HttpBody httpBody;
    private HttpListener<T> httpListener;

    protected AbstractRequest(String uri, Object paramModel) {
        this.uri = uri;
        this.paramModel = paramModel;
    }

    public abstract T parse(String raw) throws Exception;

    public String getUri() {
        return uri;
    }

    public Object getParamModel() {
        return paramModel;
    }

    public HttpMethods getMethod() {
        if (method != null) return method;
        return httpBody != null || paramModel != null ? HttpMethods.Post : HttpMethods.Get;
    }

    @SuppressWarnings("unchecked")
    public <S extends AbstractRequest<T>> S setMethod(HttpMethods method) {
        this.method = method;
        return (S) this;
    }

    public HttpBody getHttpBody() {
        return httpBody;
    }

    @SuppressWarnings("unchecked")
    public <S extends AbstractRequest<T>> S setHttpBody(HttpBody httpBody) {
        this.httpBody = httpBody;
        return (S) this;
    }

    public HttpListener<T> getHttpListener() {
        return httpListener;
    }

    @SuppressWarnings("unchecked")
    public <S extends AbstractRequest<T>> S setHttpListener(HttpListener<T> httpListener) {
        this.httpListener = httpListener;
        return (S) this;
    }

    public Map<String, String> getParams() {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (paramModel == null) return map;
        JsonElement tree = new Gson().toJsonTree(paramModel);
        if (!tree.isJsonObject()) return map;
        for (Map.Entry<String, JsonElement> e : ((JsonObject) tree).entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) continue;
            map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }

    @Override
    public String toString() {
        return getMethod() + " " + uri;
    }
}
