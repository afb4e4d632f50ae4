// Stand-in for LiteHttp's StringBody: a plain text body (UTF-8).
package com.litesuits.http.request.content;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class StringBody extends HttpBody {
    protected final String string;
    protected final String mimeType;

    public StringBody(String string) {
        this(string, "text/plain");
    }

    protected StringBody(String string, String mimeType) {
        this.string = string == null ? "" : string;
        this.mimeType = mimeType;
    }

    @Override
    public String getContentType() {
        return mimeType + "; charset=utf-8";
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(string.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + string + "}";
    }
}
