/*
 * An immutable holder for the three values that onActivityResult receives, so that they can travel
 * as one item through an Observable; data may be null when the started activity returned no
 * Intent.
 */
package com.c2.mobile.core.agent;

import android.content.Intent;

/**
 * The result a started activity gave back.
 */
public class ActivityResultInfo {
    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public ActivityResultInfo(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
