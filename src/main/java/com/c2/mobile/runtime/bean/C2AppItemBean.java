package com.c2.mobile.runtime.bean;

import java.io.Serializable;

/**
 * The app a release belongs to (code, type: 5 = service with an online address, 6 = native).
 */
public class C2AppItemBean implements Serializable {
    private String code;
    private int type;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

}
