/*
 * Gets a single location fix from the AMap location SDK and hands it to a LocationBack callback as
 * a C2LocationBean. getLocation keeps one client in static fields and destroys any earlier client
 * before it builds a new high-accuracy client with address lookup and starts it. The listener
 * reports the result, or null when the result is missing or has a non-zero error code, and then
 * stops and destroys the client. Exceptions thrown during setup are reported as null through the
 * catch block.
 */
package com.c2.mobile.runtime;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.MyLocationStyle;
import com.c2.mobile.runtime.bean.C2LocationBean;

public class C2LocationUtils {

    /**
     * The client is shared across calls, and getLocation tears down the previous one before
     * creating a new one.
     */
    private static AMapLocationClient mLocationClient;
    private static AMapLocationClientOption mLocationOption;

    public interface LocationBack{
        void locationBack(C2LocationBean locationBack);
    }

    public static void getLocation(Context application, LocationBack locationBack){
        MyLocationStyle my = new MyLocationStyle();
        my.interval(2000);
        //初始化定位参数
        try {

            // The earlier client is stopped and destroyed before it is replaced, so two requests
            // never run at once.
            if(mLocationClient != null){
                mLocationOption = null;
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                mLocationClient = null;
            }

            mLocationClient = new AMapLocationClient(application);
            //设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if(locationBack != null){
                        if(aMapLocation == null || aMapLocation.getErrorCode() != 0){
                            locationBack.locationBack(null);
                            mLocationClient.stopLocation();
                            mLocationClient.onDestroy();
                            return;
                        }
                        C2LocationBean bean = new C2LocationBean();
                        // The AOI name fills adName and the street fills snippet; other address
                        // fields are not copied.
                        bean.setAdName(aMapLocation.getAoiName());
                        bean.setSnippet(aMapLocation.getStreet());
                        bean.setLatitude(aMapLocation.getLatitude());
                        bean.setLongitude(aMapLocation.getLongitude());

                        locationBack.locationBack(bean);

                        // Tearing the client down after the first delivered fix ends the repeating
                        // 1000 ms requests set up below.
                        mLocationClient.stopLocation();
                        mLocationClient.onDestroy();
                    }
                }
            });

            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为 Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅用设备定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(1000);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            // Network timeout in milliseconds, so 20 seconds.
            mLocationOption.setHttpTimeOut(20000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();

        } catch (Exception e) {
            // Failures are printed and locationBack receives null.
            e.printStackTrace();
            if(locationBack != null){
                locationBack.locationBack(null);
            }
        }

    }
}
