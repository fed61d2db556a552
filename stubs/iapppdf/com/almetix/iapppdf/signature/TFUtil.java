// Stand-in for the vendor TF (smart card) key: a device this machine has not, so no card is ever found.
package com.almetix.iapppdf.signature;

import android.content.Context;

import java.util.List;

public class TFUtil {
    private static final int NO_DEVICE = -1;
    private static TFUtil instance;

    public static synchronized TFUtil getInstance(Context context) {
        if (instance == null) instance = new TFUtil();
        return instance;
    }

    public int getDeviceList(List<String> names) { return 0; }

    public int connect(String name) { return NO_DEVICE; }

    public int enumApplication(List<String> names) { return NO_DEVICE; }

    public int login(String app, String pwd) { return NO_DEVICE; }

    public int enumContainer(List<String> names, String app) { return NO_DEVICE; }

    public int getContainerInfo(String app, String container, int[] type, int[] signLen, int[] exchLen, int[] signFlag, int[] exchFlag) {
        return NO_DEVICE;
    }

    public String getMessageByCode(int code) { return code == NO_DEVICE ? "未找到TF卡设备" : "错误码" + code; }
}
