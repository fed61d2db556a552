/*
 * A mutable user record with a getter and a setter for each of its nine fields. It can be built
 * empty or from a UserInfoBean. No field is checked or derived.
 */
package c2.mobile.im.core.model.user;

import c2.mobile.im.core.service.implement.bean.UserInfoBean;

/**
 * 用户信息
 */
public class C2UserInfo {
    private String userId;
    private String nickname;
    private String avatar;
    private String remarks;
    private String sn;
    private String ext;
    private int sex;
    private long createTime;
    private long updateTime;

    /**
     * Leaves every field at its default: strings null, numbers 0.
     */
    public C2UserInfo() {
    }

    /**
     * Copies seven fields from the bean, taking createTime from its createdAt. ext and updateTime
     * are not copied, so they stay null and 0 until their setters run.
     */
    public C2UserInfo(UserInfoBean bean) {
        this.userId = bean.userId;
        this.nickname = bean.nickname;
        this.avatar = bean.avatar;
        this.remarks = bean.remarks;
        this.sn = bean.sn;
        this.sex = bean.sex;
        this.createTime = bean.createdAt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
