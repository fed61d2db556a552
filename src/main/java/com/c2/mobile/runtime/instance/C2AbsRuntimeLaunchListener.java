package com.c2.mobile.runtime.instance;

/**
 * Where the start-up goes after the splash/ad: login, main, biometric check or main offline.
 */
public abstract class C2AbsRuntimeLaunchListener {
    public abstract void onBiologyLaunch();

    public abstract void onLoginLaunch();

    public abstract void onMainLaunch();

    public void onDeviceOffLine() {
    }
}
