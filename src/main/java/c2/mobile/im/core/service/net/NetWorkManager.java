/*
 * Sets up HTTP access to the IM service as a process-wide singleton. init builds one Retrofit
 * instance whose OkHttp client adds clientId, Accept-Language and a Bearer token to each request,
 * and the getters return lazily created API proxies. The session, message and user proxies share
 * that Retrofit. The file proxy gets its own client, which also logs headers and wraps response
 * bodies in ProgressResponseBody. init must run before any getter, or checkInit throws. The token
 * is read from C2IMClient on every request, while Accept-Language is computed once and cached.
 */
package c2.mobile.im.core.service.net;

import android.os.Build;
import android.text.TextUtils;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.service.net.api.IFileNetApi;
import c2.mobile.im.core.service.net.api.IMessageNetApi;
import c2.mobile.im.core.service.net.api.ISessionNetApi;
import c2.mobile.im.core.service.net.api.IUserNetApi;
import c2.mobile.im.core.service.net.download.ProgressResponseBody;
import c2.mobile.im.core.service.net.download.ProgressResponseConverterFactory;
import c2.mobile.im.core.service.net.util.HttpLoggingInterceptor;
import c2.mobile.msg.util.GsonUtil;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理类
 * 目前可供外部调用
 */
public final class NetWorkManager {

    /**
     * Shared by the session, message and user getters; the file getter builds a separate Retrofit
     * and does not use this one.
     */
    private static Retrofit retrofit;

    /**
     * Kept so getFileServerApi can build its own Retrofit against the same root after init.
     */
    private String baseUrl;

    private String clientId;

    /**
     * Cache filled on first use by getAcceptLanguage; an empty or null value triggers
     * recomputation.
     */
    private String acceptLanguage;

    private String userAgent;

    /**
     * These proxies are created on first request and then reused, so each getter builds at most
     * one proxy per process once its field is set.
     */
    private volatile ISessionNetApi sessionServerApi = null;

    private volatile IMessageNetApi messageServerApi = null;

    private volatile IUserNetApi userServerApi = null;

    private volatile IFileNetApi fileServerApi = null;

    /**
     * Set last in init, after retrofit is assigned; every getter checks it through checkInit.
     */
    private boolean isInit = false;

    private NetWorkManager() {

    }

    /**
     * 获取单例
     */
    public static NetWorkManager getInstance() {
        // The holder class is initialised on first access, so the instance is created lazily, and
        // the JVM's class initialisation runs it once.
        return NetWorkManagerHolder.INSTANCE;
    }

    /**
     * 调用该方法初始化网络请求，仅首次调用生效
     *
     * @param baseUrl  服务api根路径
     * @param clientId 请求头中携带的clientId
     */
    public void init(String baseUrl, String clientId) {
        // Later calls are ignored silently even with a different baseUrl or clientId, so the first
        // caller's values win for the rest of the process.
        if (!isInit) {
            this.baseUrl = baseUrl;
            this.clientId = clientId;
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor((chain) -> {
                        // The lambda uses the clientId parameter captured here and calls
                        // getUserToken per request, so a new login token applies without
                        // rebuilding the client.
                        Request original = chain.request();
                        Request request = original.newBuilder()
                                .header("clientId", clientId)
                                .header("Accept-Language", getAcceptLanguage())
                                .header("Authorization", "Bearer " + C2IMClient.getInstance().getUserToken())
                                .method(original.method(), original.body())
                                .build();
                        return chain.proceed(request);
                    });

            // validateEagerly makes retrofit.create check every method of an API interface up
            // front, so a bad annotation fails when the getter first runs rather than at the first
            // call.
            retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                    .validateEagerly(true)
                    .build();
            // Set only after retrofit is built; if a builder call throws, init can be retried.
            isInit = true;
        }
    }

    /**
     * 获取sessionApi
     */
    public ISessionNetApi getSessionServerApi() {
        // Throws IllegalArgumentException when init has not run, before retrofit is dereferenced.
        checkInit();
        if (sessionServerApi == null) {
            synchronized (ISessionNetApi.class) {
                sessionServerApi = retrofit.create(ISessionNetApi.class);
            }
        }
        return sessionServerApi;
    }

    /**
     * 获取messageApi
     */
    public IMessageNetApi getMessageServerApi() {
        checkInit();
        if (messageServerApi == null) {
            synchronized (IMessageNetApi.class) {
                messageServerApi = retrofit.create(IMessageNetApi.class);
            }
        }
        return messageServerApi;
    }

    /**
     * 获取UserApi
     */
    public IUserNetApi getUserServerApi() {
        checkInit();
        if (userServerApi == null) {
            synchronized (IUserNetApi.class) {
                userServerApi = retrofit.create(IUserNetApi.class);
            }
        }
        return userServerApi;
    }

    /**
     * 获取文件Api
     */
    public IFileNetApi getFileServerApi() {
        // Unlike the other getters, this one builds a dedicated client and Retrofit on first call,
        // with a 20-second connect timeout and OkHttp's default read and write timeouts.
        checkInit();
        if (fileServerApi == null) {
            synchronized (IFileNetApi.class) {
                // Logs under the "C2IM_CORE" tag at HEADERS level.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("C2IM_CORE");
                loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.HEADERS);
                loggingInterceptor.setColorLevel(Level.INFO);
                // Application interceptors run in the order added, so the progress wrapper sits
                // outermost and wraps the body returned after logging and header injection.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                        .addInterceptor((chain) -> {
                            //回调监听文件下载进度
                            Response originalResponse = chain.proceed(chain.request());
                            // Swapping in ProgressResponseBody lets download progress be reported
                            // as the body is read.
                            return originalResponse.newBuilder()
                                    .body(new ProgressResponseBody(originalResponse))
                                    .build();
                        })
                        .addInterceptor(loggingInterceptor)
                        .addInterceptor((chain) -> {
                            //配置token等参数
                            Request original = chain.request();
                            Request request = original
                                    .newBuilder()
                                    .header("clientId", clientId)
                                    .header("Accept-Language", getAcceptLanguage())
                                    .header("Authorization", "Bearer " + C2IMClient.getInstance().getUserToken())
                                    .method(original.method(), original.body())
                                    .build();
                            return chain.proceed(request);
                        })
                        .connectTimeout(20, TimeUnit.SECONDS);
                // Retrofit asks converter factories in registration order, so
                // ProgressResponseConverterFactory gets the first chance to convert, ahead of
                // Gson, for ProgressResponseBody return types.
                Retrofit fileRetrofit = new Retrofit.Builder()
                        .client(builder.build())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .addConverterFactory(ProgressResponseConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(
                                GsonUtil.getGson()))
                        .baseUrl(baseUrl)
                        .build();

                fileServerApi = fileRetrofit.create(IFileNetApi.class);
            }
        }
        return fileServerApi;
    }

    /**
     * 检查初始化是否完整
     */
    private void checkInit() {
        if (!isInit) {
            throw new IllegalArgumentException("You should call NetWorkManager.init() first.");
        }
    }

    /**
     * http请求相关工具方法
     */

    private String getAcceptLanguage() {
        // Example: a zh_CN default locale gives "zh-CN,zh;q=0.8"; a locale with no country, such
        // as plain "en", gives just "en".
        if (TextUtils.isEmpty(acceptLanguage)) {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            StringBuilder acceptLanguageBuilder = new StringBuilder(language);
            if (!TextUtils.isEmpty(country)) {
                acceptLanguageBuilder.append('-').append(country).append(',').append(language).append(";q=0.8");
            }
            // The result is cached for the process, so a later change of default locale is not
            // picked up.
            acceptLanguage = acceptLanguageBuilder.toString();
            return acceptLanguage;
        }
        return acceptLanguage;
    }

    /**
     * Builds a user-agent string once and caches it in userAgent.
     */
    private String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            String webUserAgent = null;
            try {
                // Reads the platform's hidden web_user_agent string resource by reflection; any
                // exception leaves webUserAgent null so the fallback below applies.
                Class<?> sysResCls = Class.forName("com.android.internal.R$string");
                Field webUserAgentField = sysResCls.getDeclaredField("web_user_agent");
                Integer resId = (Integer) webUserAgentField.get(null);
                // With no Context the value is set empty, which the check below also replaces with
                // the fallback.
                if (C2IMClient.getInstance().getConfig().getContext() != null) {
                    webUserAgent = C2IMClient.getInstance().getConfig().getContext().getString(resId);
                } else {
                    webUserAgent = "";
                }
            } catch (Exception e) {
                //获取失败时使用下方默认值
            }
            if (TextUtils.isEmpty(webUserAgent)) {
                webUserAgent = "okhttp-okgo/sampledev";
            }

            Locale locale = Locale.getDefault();
            StringBuffer buffer = new StringBuffer();
            //Android版本号
            String version = Build.VERSION.RELEASE;
            // Produces a platform part such as "13; zh-cn; X1 Build/ABC1" for release 13, locale
            // zh_CN, model X1 and build id ABC1; an empty release becomes "1.0".
            if (version.length() > 0) {
                buffer.append(version);
            } else {
                buffer.append("1.0");
            }
            buffer.append("; ");
            String language = locale.getLanguage();
            if (language != null) {
                buffer.append(language.toLowerCase(locale));
                String country = locale.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    buffer.append("-").append(country.toLowerCase(locale));
                }
            } else {
                buffer.append("en");
            }
            //android手机型号
            if ("REL".equals(Build.VERSION.CODENAME)) {
                String model = Build.MODEL;
                if (model.length() > 0) {
                    buffer.append("; ");
                    buffer.append(model);
                }
            }
            String id = Build.ID;
            if (id.length() > 0) {
                buffer.append(" Build/");
                buffer.append(id);
            }
            // webUserAgent is used as the format string, with buffer and "Mobile " as its
            // arguments; the fallback has no format specifiers, so it comes through unchanged.
            userAgent = String.format(webUserAgent, buffer, "Mobile ");
            return userAgent;
        } else {
            return userAgent;
        }

    }

    /**
     * 单例实现
     */
    private static class NetWorkManagerHolder {
        private static final NetWorkManager INSTANCE = new NetWorkManager();
    }
}
