/*
 * Latitude and longitude for util.getLocation, fixed once in the constructor.
 */
package com.c2.mobile.container.bean;

/** util.getLocation answer: {lat, lon}. */
public class C2JsLocationBean {
    private final double lat;
    private final double lon;

    public C2JsLocationBean(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
