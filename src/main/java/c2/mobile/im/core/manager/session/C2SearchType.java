/*
 * Three search scopes: sessions, messages and users.
 */
package c2.mobile.im.core.manager.session;

public enum C2SearchType {

    SESSION,

    MESSAGE,

    USER
}
