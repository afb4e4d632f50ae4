// Stand-in for LiteHttp's JsonAbsRequest: parses the JSON reply with Gson into the anonymous subclass's type argument.
package com.litesuits.http.request;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonAbsRequest<T> extends AbstractRequest<T> {

    public JsonAbsRequest(String url) {
        super(url, null);
    }

    public JsonAbsRequest(String url, Object paramModel) {
        super(url, paramModel);
    }

    protected Type getResultType() {
        for (Class<?> c = getClass(); c != null && c != JsonAbsRequest.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == JsonAbsRequest.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    @Override
    public T parse(String raw) throws Exception {
        if (raw == null || raw.trim().isEmpty()) return null;
        return new Gson().fromJson(raw, getResultType());
    }
}
