package com.c2.mobile.container.bean;

/** One value of system.configuration: {value}. */
public class C2ListConfigValue {
    private String value;

    public void setValue(String value) {
        this.value = value;
    }
}
