package c2.mobile.im.core.service.implement.bean;

/**
 * Links a session to a mentioning message id and a flag for whether everyone was mentioned.
 */
public class SessionAtMsgBean {

    public String sessionId;

    public String msgId;

    public boolean atAll;
}
