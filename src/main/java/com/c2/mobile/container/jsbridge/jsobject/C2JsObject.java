package com.c2.mobile.container.jsbridge.jsobject;

/**
 * A value that writes itself as a JavaScript literal when handed back to a page.
 */
public interface C2JsObject {
    String convertJS();
}
