// Stand-in for LiteHttp's AbstractPart: one named part of a multipart/form-data body.
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractPart {
    protected final String key;
    protected final String mimeType;

    protected AbstractPart(String key, String mimeType) {
        this.key = key;
        this.mimeType = mimeType;
    }

    protected abstract String getDisposition();

    protected abstract void writeContent(OutputStream out) throws IOException;

    void writeTo(OutputStream out, String boundary) throws IOException {
        StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(key).append('"').append(getDisposition()).append("\r\n");
        if (mimeType != null) head.append("Content-Type: ").append(mimeType).append("\r\n");
        out.write(head.append("\r\n").toString().getBytes("UTF-8"));
        writeContent(out);
        out.write("\r\n".getBytes("UTF-8"));
    }
}
