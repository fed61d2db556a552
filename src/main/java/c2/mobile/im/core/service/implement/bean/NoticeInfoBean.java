package c2.mobile.im.core.service.implement.bean;

/**
 * A plain record of one session notice: its text, publisher, publish time and a boolean state.
 */
public class NoticeInfoBean {
    public String clientId;
    public String content;
    public String sessionId;
    public String id;
    public String publishUserId;
    public boolean state;
    public long publishTime;
}
