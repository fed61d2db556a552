/*
 * Carries a guide page's picture as an immutable pair set once in the public constructor. It
 * crosses component boundaries as a Parcelable and is rebuilt through CREATOR.
 */
package com.c2.mobile.runtime.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One guide page: a picture URL, or (without one) a picture resource.
 */
public class C2GuideBean implements Parcelable {
    private final String iconUrl;
    private final int iconRes;

    public C2GuideBean(String iconUrl, int iconRes) {
        this.iconUrl = iconUrl;
        this.iconRes = iconRes;
    }

    /**
     * Reads iconUrl and then iconRes, the same order writeToParcel writes them. Any change to one
     * side must be mirrored in the other, or the fields come back shifted.
     */
    protected C2GuideBean(Parcel in) {
        iconUrl = in.readString();
        iconRes = in.readInt();
    }

    public static final Creator<C2GuideBean> CREATOR = new Creator<C2GuideBean>() {
        @Override
        public C2GuideBean createFromParcel(Parcel in) {
            return new C2GuideBean(in);
        }

        @Override
        public C2GuideBean[] newArray(int size) {
            return new C2GuideBean[size];
        }
    };

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIconRes() {
        return iconRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconUrl);
        dest.writeInt(iconRes);
    }
}
