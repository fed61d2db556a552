package c2.mobile.im.core.service.implement.bean;

/**
 * Carries the read and unread counts for one message id.
 */
public class MessageReadStaticBean {

    public String msgId;

    public int readNumbers;

    public int unReadNumbers;

}
