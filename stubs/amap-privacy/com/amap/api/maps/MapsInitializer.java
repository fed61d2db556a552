// Stand-in for the AMap 3D map SDK's MapsInitializer: the served SDK (8.0.0) predates the privacy calls the code makes;
// the consent is handed on to the served location and search SDKs.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;

/**
 * Map SDK settings: the privacy consent the app reports (updatePrivacyShow / updatePrivacyAgree),
 * handed on to the served location and search SDKs, which ask for their own, and the switches the
 * SDK's own classes read.
 */
public final class MapsInitializer {

    public static final int HTTP = 1;
    public static final int HTTPS = 2;
    public static String sdcardDir = "";
    private static boolean privacyShown;
    private static boolean privacyContained;
    private static boolean privacyAgreed;
    private static boolean netWorkEnable = true;
    private static int protocol = HTTP;
    private static boolean supportRecycleView;
    private static ExceptionLogger exceptionLogger;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
        ServiceSettings.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
        AMapLocationClient.updatePrivacyAgree(context, isAgree);
        ServiceSettings.updatePrivacyAgree(context, isAgree);
    }

    public static void initialize(Context context) {
    }

    public static boolean getNetWorkEnable() {
        return netWorkEnable;
    }

    public static void setNetWorkEnable(boolean enable) {
        netWorkEnable = enable;
    }

    public static int getProtocol() {
        return protocol;
    }

    public static void setProtocol(int p) {
        protocol = p;
    }

    public static ExceptionLogger getExceptionLogger() {
        return exceptionLogger;
    }

    public static void setExceptionLogger(ExceptionLogger logger) {
        exceptionLogger = logger;
    }

    public static boolean isSupportRecycleView() {
        return supportRecycleView;
    }

    public static void setSupportRecycleView(boolean support) {
        supportRecycleView = support;
    }

    public static boolean isLoadWorldGridMap() {
        return false;
    }

    public static boolean isTerrainEnable() {
        return false;
    }

    public static boolean getTextureDestroyRender() {
        return false;
    }

    public static boolean getTextureSizeChangedInvoked() {
        return false;
    }

    public static boolean getTextureViewDestorySync() {
        return false;
    }
}
