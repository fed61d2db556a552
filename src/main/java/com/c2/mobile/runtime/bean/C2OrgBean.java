/*
 * Mutable pair of organisation id and name with plain getters and setters; either stays null until
 * set.
 */
package com.c2.mobile.runtime.bean;

/**
 * An organisation the user belongs to.
 */
public class C2OrgBean {
    private String orgId;
    private String orgName;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

}
