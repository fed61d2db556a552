/*
 * Stores string key/value pairs through the persistent loader. Values are Base64-encoded on write
 * and decoded on read, so getItem returns the text that setItem was given.
 */
package c2.chinacreate.mobile.customUtils;

import android.text.TextUtils;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.core.encryption.C2Base64;

/**
 * 本地存储工具类 + Base64 加解密
 */
public class customStorageUtil {
    private customStorageUtil() {
    }

    // inner class
    private static class customStorageUtilHolder {
        private static customStorageUtil instance = new customStorageUtil();
    }

    //获取引用
    public static customStorageUtil getInstance() {
        return customStorageUtil.customStorageUtilHolder.instance;
    }

    //存数据
    public void setItem(String key, String value) {
        // A null or empty value is stored without encoding, and an empty key skips the write
        // entirely.
        if (!TextUtils.isEmpty(value)) {
            value = C2Base64.encodeBase64(value);
        }
        if (!TextUtils.isEmpty(key)) {
            C2PersistentLoader.getInstance().put(key, value);
        }
    }

    //取数据
    public String getItem(String key) {
        String value = "";
        if (TextUtils.isEmpty(value)) {
            // If getString returns null, String.valueOf turns it into the text "null", and that
            // text is what gets decoded.
            value = String.valueOf(C2PersistentLoader.getInstance().getString(key));
        }
        return C2Base64.decodeBase64(value);
    }

    //移除key value
    public void removeItem(String key) {
        if (!TextUtils.isEmpty(key)) {
            C2PersistentLoader.getInstance().remove(key);
        }
    }
}
