/*
 * Three public strings, avatar, title and content, all null until they are set.
 */
package c2.mobile.im.kit.entity;

public class C2SearchBean {
    public String avatar;
    public String title;
    public String content;
}
