// Stand-in for the Xiaomi MiPush client SDK (a vendor jar no registry serves): only the members this app calls.
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
