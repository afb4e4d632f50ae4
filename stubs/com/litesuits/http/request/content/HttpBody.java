// Stand-in for LiteHttp's HttpBody: an entity written as the body of a request.
package com.litesuits.http.request.content;

import java.io.IOException;
import java.io.OutputStream;

public abstract class HttpBody {
    public abstract String getContentType();

    public abstract void writeTo(OutputStream out) throws IOException;
}
