/*
 * Carries the contact picker's settings through a Parcel. The Parcel constructor must read fields
 * in the order writeToParcel writes them: multi as one byte, then enableSelectType, maxNum and the
 * string list.
 */
package com.c2.mobile.container.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** How the contact app is to be opened: single/multi choice, what may be chosen, the limit, users shown disabled. */
public class C2ContactConfigBean implements Parcelable {
    private boolean multi;
    private int enableSelectType;
    private int maxNum;
    private List<String> disabledUsers;

    public C2ContactConfigBean() {
    }

    protected C2ContactConfigBean(Parcel in) {
        // Any non-zero byte counts as true; writeToParcel writes 1 or 0.
        multi = in.readByte() != 0;
        enableSelectType = in.readInt();
        maxNum = in.readInt();
        // A list written as null reads back as null, not as an empty list.
        disabledUsers = in.createStringArrayList();
    }

    /**
     * Must stay public and static so Parcel and C2PersistentLoader.getParcelable can find it.
     */
    public static final Creator<C2ContactConfigBean> CREATOR = new Creator<C2ContactConfigBean>() {
        @Override
        public C2ContactConfigBean createFromParcel(Parcel in) {
            return new C2ContactConfigBean(in);
        }

        @Override
        public C2ContactConfigBean[] newArray(int size) {
            return new C2ContactConfigBean[size];
        }
    };

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    public void setEnableSelectType(int enableSelectType) {
        this.enableSelectType = enableSelectType;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setDisabledUsers(List<String> disabledUsers) {
        // Stores a copy, so later changes to the caller's list do not reach this bean; null stays
        // null.
        this.disabledUsers = disabledUsers == null ? null : new ArrayList<>(disabledUsers);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (multi ? 1 : 0));
        dest.writeInt(enableSelectType);
        dest.writeInt(maxNum);
        dest.writeStringList(disabledUsers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "C2ContactConfigBean{multi=" + multi + ", enableSelectType=" + enableSelectType + ", maxNum=" + maxNum
                + ", disabledUsers=" + disabledUsers + '}';
    }
}
