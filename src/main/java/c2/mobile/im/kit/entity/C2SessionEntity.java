/*
 * Session display data in public fields. C2SortEntity is not Serializable, so its lastTime,
 * createTime and isTop are not written and come back as defaults.
 */
package c2.mobile.im.kit.entity;

import java.io.Serializable;

public class C2SessionEntity extends C2SortEntity implements Serializable {
    public String sessionId;
    public String avatar;
    public String title;
    public String type;
    public String msg;
    public int unReadNum;
    public boolean isDisable;
    public boolean isBlocked;
}
