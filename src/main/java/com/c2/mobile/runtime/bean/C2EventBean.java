/*
 * Collects one event as sixteen fields. Each field is written by its own setter that stores the
 * argument unchanged, with no checks and no getters, so the object is built step by step and any
 * field not set keeps its default.
 */
package com.c2.mobile.runtime.bean;

/**
 * One analytics event (short field names as the log collector reads them).
 */
public class C2EventBean {
    private String id;
    private String action;
    private String ec;
    /**
     * ct is the only long field, so an unset ct reads 0 rather than null, unlike the fifteen
     * String fields.
     */
    private long ct;
    private String ip;
    private String os;
    private String osv;
    private String br;
    private String usa;
    private String cv;
    private String cbc;
    private String cid;
    private String uid;
    private String did;
    private String aid;
    private String co;

    public void setId(String id) {
        this.id = id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    /**
     * Takes a primitive long, so ct cannot go back to null, and passing 0 gives the same value as
     * never calling it.
     */
    public void setCt(long ct) {
        this.ct = ct;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setBr(String br) {
        this.br = br;
    }

    public void setUsa(String usa) {
        this.usa = usa;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public void setCbc(String cbc) {
        this.cbc = cbc;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setCo(String co) {
        this.co = co;
    }

}
