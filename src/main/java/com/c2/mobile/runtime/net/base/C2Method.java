package com.c2.mobile.runtime.net.base;

/**
 * The HTTP methods of a C2RuntimeHybridRequest.
 */
public enum C2Method {
    GET, POST, PUT, DELETE, PATCH
}
