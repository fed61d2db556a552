/*
 * Holds six device strings, each filled through its own setter that stores the argument as given,
 * with no checks. A field left unset stays null, and the class declares setters only, with no
 * getters.
 */
package com.c2.mobile.runtime.bean;

/**
 * The device block sent with a login (tagCode = device id).
 */
public class C2DeviceBean {
    private String deviceType;
    private String manufacturers;
    private String model;
    private String platType;
    private String sysVersion;
    private String tagCode;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setManufacturers(String manufacturers) {
        this.manufacturers = manufacturers;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

}
