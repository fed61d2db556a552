/*
 * Plain mutable holder of one message's display data. It has public fields and no methods, and
 * nothing is checked or defaulted beyond Java's zero, false and null.
 */
package c2.mobile.im.kit.entity;

public class C2MessageEntiry {
    public String id;
    public String avatar;
    public String nickname;
    public String text;
    public boolean oneself;
    public int type;
    public long createTime;
    public int unReadNum;
    public boolean readed;
    public String state;
    public String sessionId;
    public String userId;
}
