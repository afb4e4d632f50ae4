// Stand-in for LiteHttp's HttpMethods: the HTTP verbs a request can use.
package com.litesuits.http.request.param;

public enum HttpMethods {
    Get("GET"), Post("POST"), Put("PUT"), Delete("DELETE");

    private final String name;

    HttpMethods(String name) {
        this.name = name;
    }

    public String getMethodName() {
        return name;
    }
}
