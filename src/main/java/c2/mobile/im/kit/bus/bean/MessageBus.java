/*
 * Event value carrying a session id and the messages it concerns. The varargs are copied into the
 * object's own list, and the getter returns that same list.
 */
package c2.mobile.im.kit.bus.bean;

import c2.mobile.im.core.model.message.C2Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description 消息总线
 */
public class MessageBus {

    private final String sessionId;
    private final List<C2Message> message = new ArrayList<>();

    /**
     * Calling with no messages yields an empty list.
     */
    public MessageBus(String sessionId,C2Message ...message){
        this.sessionId = sessionId;
        this.message.addAll(Arrays.asList(message));
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<C2Message> getMessage() {
        return message;
    }
}
