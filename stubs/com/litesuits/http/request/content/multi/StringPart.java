// Stand-in for LiteHttp's StringPart: a text field of a multipart body.
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;

public class StringPart extends AbstractPart {
    private final String value;
    private final String charset;

    public StringPart(String key, String value) {
        this(key, value, "utf-8", null);
    }

    public StringPart(String key, String value, String charset, String mimeType) {
        super(key, mimeType);
        this.value = value == null ? "" : value;
        this.charset = charset == null ? "utf-8" : charset;
    }

    @Override
    protected String getDisposition() {
        return "";
    }

    @Override
    protected void writeContent(OutputStream out) throws IOException {
        out.write(value.getBytes(charset));
    }
}
