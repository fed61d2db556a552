/*
 * Receives the result of C2PushHelper.register: a token or a throwable, each tagged with its
 * channel.
 */
package c2.mobile.msg.push;

public interface IPushRegisterCallBack {

    void pushRegisterSuccess(C2PushType pushType, String token);

    void pushRegisterError(C2PushType pushType, Throwable throwable);

}
