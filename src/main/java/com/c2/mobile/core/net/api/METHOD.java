package com.c2.mobile.core.net.api;

/**
 * The HTTP methods a C2RequestApi can use; type is the method name sent on the wire.
 */
public enum METHOD {
    GET("GET"), POST("POST"), PUT("PUT"), DELETE("DELETE"), PATCH("PATCH");

    public final String type;

    METHOD(String type) {
        this.type = type;
    }
}
