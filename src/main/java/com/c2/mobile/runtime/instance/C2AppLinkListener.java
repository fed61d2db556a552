/*
 * Callback given the app link string a launch should open.
 */
package com.c2.mobile.runtime.instance;

public interface C2AppLinkListener {
    void onAppLinkLaunch(String appLink);
}
