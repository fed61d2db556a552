/*
 * Lists the push channels, each with a lowercase name. getType maps a name back to its channel and
 * returns NORMAL for a null, empty or unknown name. The match is case-sensitive, so "oppo" gives
 * OPPOPUSH while "Oppo" gives NORMAL.
 */
package c2.mobile.msg.push;

import android.text.TextUtils;

/**
 * 渠道类型
 */
public enum C2PushType {
    MIPUSH("xiaomi"),
    HMSPUSH("huawei"),
    OPPOPUSH("oppo"),
    VIVOPUSH("vivo"),
    // 正常的app推送
    NORMAL("normal");

    private String name;

    C2PushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static C2PushType getType(String name) {
        if (TextUtils.isEmpty(name)) {
            return NORMAL;
        }
        for (C2PushType pushType : C2PushType.values()) {
            if (pushType.getName().equals(name)) {
                return pushType;
            }
        }
        return NORMAL;
    }
}
