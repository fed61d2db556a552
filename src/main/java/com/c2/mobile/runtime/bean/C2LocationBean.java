/*
 * Mutable place record, built empty with the no-argument constructor and filled through setters,
 * or rebuilt from a Parcel through CREATOR. Parceling keeps the five fields in one fixed order,
 * shared by writeToParcel and the Parcel constructor.
 */
package com.c2.mobile.runtime.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place: its name (adName), address (snippet), coordinates and a picture of the map there.
 */
public class C2LocationBean implements Parcelable {
    private String adName;
    private String snippet;
    /**
     * The coordinates are primitive doubles, so an unset location reads 0.0, 0.0 rather than null,
     * and code cannot tell a missing point from a real point at 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    private String bitmapPath;

    public C2LocationBean() {
    }

    /**
     * The read order is adName, snippet, latitude, longitude, bitmapPath, matching writeToParcel
     * exactly. Both coordinates are read as doubles, so swapping them in only one place would
     * silently exchange latitude and longitude.
     */
    protected C2LocationBean(Parcel in) {
        adName = in.readString();
        snippet = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        bitmapPath = in.readString();
    }

    public static final Creator<C2LocationBean> CREATOR = new Creator<C2LocationBean>() {
        @Override
        public C2LocationBean createFromParcel(Parcel in) {
            return new C2LocationBean(in);
        }

        @Override
        public C2LocationBean[] newArray(int size) {
            return new C2LocationBean[size];
        }
    };

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adName);
        dest.writeString(snippet);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(bitmapPath);
    }
}
