/*
 * Result of an asynchronous nickname lookup: the name on success, or an error code and message on
 * failure.
 */
package c2.mobile.im.kit.section.chat;

public interface OnNickNameCallBack {
    void onNickNameCallback(String nickName);
    void onError(String code,String message);
}
