/*
 * Immutable holder for one custom-module call: the action name, its JSON params, and the success
 * and error callbacks the page supplied.
 */
package com.c2.mobile.container.jsbridge.callback;

import org.json.JSONObject;

/**
 * One call of a custom module: the action name, its params and the page's two callbacks.
 */
public class C2H5Event {
    private final String action;
    private final JSONObject param;
    private final C2JsBridgeCallback successCallback;
    /**
     * All four fields are final and set only in the constructor, so an event cannot change after
     * it is made.
     */
    private final C2JsBridgeCallback errorCallback;

    public C2H5Event(String action, JSONObject param, C2JsBridgeCallback successCallback, C2JsBridgeCallback errorCallback) {
        this.action = action;
        this.param = param;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getParam() {
        return param;
    }

    public C2JsBridgeCallback getSuccessCallback() {
        return successCallback;
    }

    public C2JsBridgeCallback getErrorCallback() {
        return errorCallback;
    }
}
