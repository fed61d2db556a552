/*
 * Callback contract for push updates: one method takes a changed message bean, and three take raw
 * string payloads.
 */
package c2.mobile.im.core.push;

import c2.mobile.im.core.model.MSGBodyBean;

public interface IC2PublishListener {
    void sendMessageChange(MSGBodyBean msgBean);

    void publishMessage(String data);

    void publishSession(String data);

    void publishMember(String data);
}
