// Stand-in for LiteHttp's JsonBody: the object serialized with Gson, sent as application/json.
package com.litesuits.http.request.content;

import com.google.gson.Gson;

public class JsonBody extends StringBody {
    public JsonBody(Object json) {
        super(new Gson().toJson(json), "application/json");
    }
}
