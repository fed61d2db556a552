/*
 * Start-up callbacks: one to open the splash screen, one for main.
 */
package com.c2.mobile.runtime.instance;

public interface C2SplashLaunchListener {
    void onSplashLaunch();

    void onMainLaunch();
}
