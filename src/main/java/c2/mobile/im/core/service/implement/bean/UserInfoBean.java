/*
 * Carries a user's profile as received and converts it into a UserTable row through transform.
 */
package c2.mobile.im.core.service.implement.bean;

import c2.mobile.im.core.persistence.database.table.UserTable;

public class UserInfoBean {
    public String userId;
    public String id;
    public int sex;
    public long createdAt;
    /**
     * Several strings start as "" so they are non-null unless a null is assigned, while remarks,
     * idCard and sn start as null.
     */
    public String certificateType = "";
    public String phone = "";
    public String nickname = "";
    public String username = "";
    public String remarks;
    public String avatar = "";
    public String idCard;
    public String sn;

    /**
     * The row id comes from userId, not from id. Only avatar, nickname, createdAt, sex, remarks
     * and sn are carried over, while phone, username, certificateType and idCard are left out.
     */
    public UserTable transform() {

        UserTable table = new UserTable();
        table.id = this.userId;
        table.avatar = this.avatar;
        table.nickname = this.nickname;
        table.createTime = this.createdAt;
        table.sex = this.sex;
        table.remarks = this.remarks;
        table.sn = this.sn;
        return table;
    }
}
