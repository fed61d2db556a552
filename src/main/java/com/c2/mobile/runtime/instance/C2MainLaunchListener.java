/*
 * Callback run when start-up should continue to the main screen.
 */
package com.c2.mobile.runtime.instance;

public interface C2MainLaunchListener {
    void onMainLaunch();
}
