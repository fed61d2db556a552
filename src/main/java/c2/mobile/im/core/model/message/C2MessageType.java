/*
 * Maps the type strings kept in C2Message to constants. fromType uses exact, case-sensitive
 * equals, so "microApp" gives MICROAPP, "microapp" or null gives DEFAULT, and SERVICENO matches
 * only the upper-case string.
 */
package c2.mobile.im.core.model.message;

public enum C2MessageType {
    TEXT("text"),
    AUDIO("audio"),
    IMAGE("image"),
    VIDEO("video"),
    FILE("file"),
    LOCATION("location"),
    EXPRESSION("expression"),
    ANNOUNCEMENT("announcement"),
    SYSTEM("system"),
    MERGER("merger"),
    CUSTOM("custom"),
    SERVICENO("SERVICENO"),
    LINK("link"),
    MICROAPP("microApp"),
    DEFAULT("");

    private final String name;

    C2MessageType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static C2MessageType fromType(String type) {
        for (C2MessageType value : C2MessageType.values()) {
            if (value.getName().equals(type)) {
                return value;
            }
        }
        return DEFAULT;
    }
}
