package c2.mobile.msg.push;

import android.content.Context;

/**
 * 第三方离线推送功能对接接口
 */
public interface IPush {

    /**
     * 是否支持该第三方推送
     *
     * @param context 应用上下文
     * @return true/false
     */
    boolean isSupport(Context context);

    /**
     * 获取第三方推送类型
     *
     * @return C2PushType
     */
    C2PushType getPushType();

    /**
     * 进行第三方推送注册
     *
     * @param context 应用上下文
     */
    void register(Context context);

    /**
     * 移除第三方推送服务的注册
     *
     * @param context 应用上下文
     */
    void unregister(Context context);
}
