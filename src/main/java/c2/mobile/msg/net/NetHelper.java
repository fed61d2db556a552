/*
 * Static helpers that call the message service: registering a device, binding and unbinding a
 * user, updating a vendor channel token, and reading the badge count. Each method fills maps of
 * query, body or header parameters and sends the request with C2NetApi, using the path appended to
 * ApiGateway. Every success response goes through handleSuccessResult, which unwraps
 * C2ResponseBean into the caller's OnResultCallBack. Transport failures go straight to onError
 * with the numeric code turned into a string. ApiGateway is shared static state, so setApiGateway
 * must run before any request, because each URL is built from it when the call is made.
 */
package c2.mobile.msg.net;

import android.os.Handler;
import android.os.Looper;

import c2.mobile.msg.base.C2RegisterDeviceBean;
import c2.mobile.msg.base.C2ResponseBean;
import c2.mobile.msg.base.OnResultCallBack;

import com.c2.mobile.core.net.C2NetApi;
import com.c2.mobile.core.net.callback.C2TypeCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetHelper {

    /**
     * One base URL for the whole process. It is read at each call, so changing it affects only
     * requests made afterwards. Until it is set, string concatenation puts the text "null" at the
     * front of every URL.
     */
    private static String ApiGateway;

    public static void setApiGateway(String apiGateway) {
        ApiGateway = apiGateway;
    }

    // C2 消息推送注册
    public static void registerDevice(String C2DToken, String deviceToken,
                                      String manufacture, String model,
                                      String sysVersion, String sdkType,
                                      final OnResultCallBack<C2RegisterDeviceBean> callBack) {
        // Only registerDevice sends clientId as a query parameter; the other calls send it as a
        // header.
        Map<String, String> queryParams = new HashMap<>(1);
        queryParams.put("clientId", C2DToken);

        Map<String, String> bodyParams = new HashMap<>(3);
        bodyParams.put("tagCode", deviceToken);
        bodyParams.put("platType", "android");
        bodyParams.put("manufacturers", manufacture);
        bodyParams.put("model", model);
        bodyParams.put("sysVersion", sysVersion);
        bodyParams.put("type", sdkType);

        C2NetApi.post(ApiGateway + "/msg/api/devices/registerDevice")
                .setQueryParams(queryParams)
                .setBodyParams(bodyParams)
                .execute(new C2TypeCallBack<C2ResponseBean<C2RegisterDeviceBean>>() {
                    @Override
                    public void onSuccess(int code, C2ResponseBean<C2RegisterDeviceBean> response, Map<String, List<String>> headers) {
                        // Server-level success or failure is decided inside handleSuccessResult,
                        // not by the HTTP callback.
                        handleSuccessResult(response, callBack);
                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        // The HTTP or transport code is turned into a string so it shares
                        // onError's signature with the server's own codes; for example, 500
                        // arrives as "500".
                        callBack.onError(code + "", errMsg);
                    }
                });
    }

    // C2 消息绑定用户ID
    public static void bindUser(String C2DToken,
                                String deviceToken,
                                String token,
                                final OnResultCallBack<String> callBack) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("deviceToken", deviceToken);

        Map<String, String> headerParams = new HashMap<>();
        // The caller's token is sent unchanged as the Authorization value, with no prefix added
        // here.
        headerParams.put("Authorization", token);
        headerParams.put("clientId", C2DToken);

        C2NetApi.post(ApiGateway + "/msg/api/devices/bindUser")
                .setBodyParams(bodyParams)
                .setHeader(headerParams)
                .execute(new C2TypeCallBack<C2ResponseBean<String>>() {
                    @Override
                    public void onSuccess(int code, C2ResponseBean<String> response, Map<String, List<String>> headers) {
                        handleSuccessResult(response, callBack);
                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        callBack.onError(code + "", errMsg);
                    }
                });
    }

    // C2 消息推送取消用户绑定
    public static void unBindUser(String C2DToken,
                                  String deviceToken,
                                  String userId,
                                  String token,
                                  final OnResultCallBack<Object> callBack) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("deviceToken", deviceToken);
        // Unbinding also sends userId in the body, which bindUser does not.
        bodyParams.put("userId", userId);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", token);
        headerParams.put("clientId", C2DToken);

        C2NetApi.post(ApiGateway + "/msg/api/devices/unbindUser")
                .setBodyParams(bodyParams)
                .setHeader(headerParams)
                .execute(new C2TypeCallBack<C2ResponseBean<Object>>() {
                    @Override
                    public void onSuccess(int code, C2ResponseBean<Object> response, Map<String, List<String>> headers) {
                        handleSuccessResult(response, callBack);
                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        callBack.onError(code + "", errMsg);
                    }
                });
    }

    public static void bindThirdPushToken(String token, String deviceToken, String channelType, String channelToken,
                                          final OnResultCallBack<Object> callBack) {
        Map<String, String> bodyParams = new HashMap<>(3);
        bodyParams.put("deviceToken", deviceToken);
        bodyParams.put("channelType", channelType);
        bodyParams.put("channelToken", channelToken);

        Map<String, String> headerParams = new HashMap<>();
        // The parameter named token is sent as the clientId header, and no Authorization header is
        // sent.
        headerParams.put("clientId", token);

        C2NetApi.post(ApiGateway + "/msg/api/devices/updateChannelToken")
                .setBodyParams(bodyParams)
                .setHeader(headerParams)
                .execute(new C2TypeCallBack<C2ResponseBean<Object>>() {
                    @Override
                    public void onSuccess(int code, C2ResponseBean<Object> response, Map<String, List<String>> headers) {
                        handleSuccessResult(response, callBack);
                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        callBack.onError(code + "", errMsg);
                    }
                });

    }

    /**
     * A GET request whose response data is read as an Integer count for the given userId.
     */
    public static void getAppBadge(String token, String userId, final OnResultCallBack<Integer> callBack) {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("userId", userId);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("clientId", token);
        C2NetApi.get(ApiGateway + "/mgs/v2/badge")
                .setQueryParams(queryParams)
                .setHeader(headerParams)
                .execute(new C2TypeCallBack<C2ResponseBean<Integer>>() {
                    @Override
                    public void onSuccess(int code, C2ResponseBean<Integer> response, Map<String, List<String>> headers) {
                        handleSuccessResult(response, callBack);
                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        callBack.onError(code + "", errMsg);
                    }
                });
    }

    /**
     * Turns a parsed response into exactly one callback. A null callBack drops the result
     * silently. A null response becomes "http_empty_data". When isSuccess is true the callback
     * gets getData, otherwise the server's own code and message. Any exception thrown inside the
     * try, including one from the caller's onSuccess, is reported as "http_exception_err" with the
     * exception message. So a callback that throws in onSuccess also receives onError.
     */
    private static <T> void handleSuccessResult(final C2ResponseBean<T> response,
                                                final OnResultCallBack<T> callBack) {
        if (callBack == null) {
            return;
        }
        try {
            if (response == null) {
                callBack.onError("http_empty_data", "data类型为null,数据解析失败");
                return;
            }
            if (response.isSuccess()) {
                callBack.onSuccess(response.getData());
            } else {
                callBack.onError(response.getCode(), response.getMessage());
            }
        } catch (Exception e) {
            callBack.onError("http_exception_err", e.getMessage());
        }
    }

    /**
     * Posts the runnable to the main-thread Handler held by HandlerHolder.
     */
    private static void runOnUiThread(Runnable runnable) {
        HandlerHolder.mDelivery.post(runnable);
    }

    /**
     * Holder class, so the main-looper Handler is created only when HandlerHolder is first used.
     */
    private static class HandlerHolder {
        private static final Handler mDelivery = new Handler(Looper.getMainLooper());
    }
}
