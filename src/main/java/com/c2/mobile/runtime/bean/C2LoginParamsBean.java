/*
 * Mutable bag of login inputs, with one getter and one setter per field and no checks. Any field
 * not set stays null, and nothing here checks which fields belong together.
 */
package com.c2.mobile.runtime.bean;

/**
 * What a login sends: type (password or SMSCode), account, password, codes, CA data and authType (1 = B, 2 = C).
 */
public class C2LoginParamsBean {
    /**
     * type is a plain String with no check, so any text is stored as given.
     */
    private String type;
    private String username;
    private String imageCode;
    private String password;
    private String caData;
    private String caCert;
    private String caSign;
    private String userCode;
    /**
     * authType is also a String, so its values are the texts "1" and "2". Comparing with
     * equals("1") works, while comparing with the int 1 does not apply.
     */
    private String authType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaData() {
        return caData;
    }

    public void setCaData(String caData) {
        this.caData = caData;
    }

    public String getCaCert() {
        return caCert;
    }

    public void setCaCert(String caCert) {
        this.caCert = caCert;
    }

    public String getCaSign() {
        return caSign;
    }

    public void setCaSign(String caSign) {
        this.caSign = caSign;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

}
