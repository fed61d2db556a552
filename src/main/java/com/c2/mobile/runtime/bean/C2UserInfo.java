/*
 * Holds the user profile as getter-only fields, except orgId, the one field with a setter, so the
 * chosen organisation can be written onto a profile after it is loaded. The nested EmpDTO may be
 * null, so read getEmpDTO() with a check.
 */
package com.c2.mobile.runtime.bean;

/**
 * The signed-in user (GET /mams/api/auth/user) with the organisation chosen on this device.
 */
public class C2UserInfo {
    private String userId;
    private String username;
    private String nickname;
    private String email;
    private String phone;
    private String avatar;
    private String sex;
    private String orgId;
    /**
     * An int flag, not a boolean, so it reads 0 when absent, while biologyVerify below is a
     * boolean and reads false.
     */
    private int isAlertChangePassword;
    private boolean biologyVerify;
    private EmpDTO empDTO;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getIsAlertChangePassword() {
        return isAlertChangePassword;
    }

    public boolean isBiologyVerify() {
        return biologyVerify;
    }

    public EmpDTO getEmpDTO() {
        return empDTO;
    }

    /** The user's employee record in the organisation. */
    public static class EmpDTO {
        private String empId;
        private String realname;
        /**
         * avatar and phone exist both here and on the outer user as separate fields, so the two
         * sets may hold different values.
         */
        private String avatar;
        private String phone;

        public String getEmpId() {
            return empId;
        }

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }
    }

}
