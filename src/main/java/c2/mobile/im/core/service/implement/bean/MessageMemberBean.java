/*
 * Holds the user id of a single message member.
 */
package c2.mobile.im.core.service.implement.bean;

public class MessageMemberBean {

    public String userId;

}
