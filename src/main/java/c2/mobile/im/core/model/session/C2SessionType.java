/*
 * Lists the session kinds and maps a type string to one of them, falling back to UNKNOWN.
 */
package c2.mobile.im.core.model.session;

/**
 * @Description c2 会话类型
 */
public enum C2SessionType {

    /**
     * 普通单聊会话
     */
    P2P("P2P"),

    /**
     * 普通群聊会话
     */
    P2G("P2G"),

    /**
     * 通知类会话
     */
    NOTIFICATION("NOTIFICATION"),

    /**
     * 服务号会话
     */
    SERVICENO("SERVICENO"),

    /**
     * 未知类型
     */
    UNKNOWN("UNKNOWN");

    private String name;

    C2SessionType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans values() for an exact, case-sensitive name match. Null or unlisted input such as "p2p"
     * returns UNKNOWN.
     */
    public static C2SessionType fromType(String type) {
        for (C2SessionType d : C2SessionType.values()) {
            if (d.getName().equals(type)) {
                return d;
            }
        }
        return UNKNOWN;
    }
}
