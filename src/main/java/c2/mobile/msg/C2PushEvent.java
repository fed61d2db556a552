/*
 * Immutable pair of a push channel type and its extra data; the map is stored as passed, not
 * copied.
 */
package c2.mobile.msg;

import c2.mobile.msg.push.C2PushType;

import java.util.Map;

public class C2PushEvent {
    private final C2PushType type;
    private final Map<String, Object> extra;

    public C2PushEvent(C2PushType type, Map<String, Object> extra) {
        this.type = type;
        this.extra = extra;
    }

    public C2PushType getType() {
        return type;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }
}
