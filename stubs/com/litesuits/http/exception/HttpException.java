// Stand-in for LiteHttp's HttpException: any failure of a request (network, HTTP status, parse).
package com.litesuits.http.exception;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
