/*
 * Holds the signed-in user's profile and token for auth.getUserInfo. convertJS serialises the
 * whole object with Gson, so the reply carries every field, token included, and Gson leaves null
 * fields out. In Java, only the token can be read back; the other fields are set and never read
 * here.
 */
package com.c2.mobile.container.bean;

import com.c2.mobile.container.jsbridge.jsobject.C2JsObject;
import com.google.gson.Gson;

/** auth.getUserInfo answer; also kept as JSON under "customUserInfo". */
public class C2CustomUserInfo implements C2JsObject {
    private String userid;
    private String openId;
    private String unionid;
    private String nickname;
    private String phone;
    private String avatar;
    private String sex;
    private String email;
    private String orgId;
    private String empId;
    private String empPhone;
    private String empAvatar;
    private String realName;
    /**
     * The only field with a getter, yet it is sent to pages through convertJS like the rest.
     */
    private String token;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setEmpPhone(String empPhone) {
        this.empPhone = empPhone;
    }

    public void setEmpAvatar(String empAvatar) {
        this.empAvatar = empAvatar;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String convertJS() {
        // A new Gson is made per call; field names become the JSON keys, so renaming a field
        // changes what pages receive.
        return new Gson().toJson(this);
    }
}
