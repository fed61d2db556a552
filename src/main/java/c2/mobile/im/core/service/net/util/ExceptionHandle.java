/*
 * Translates any failure from a Retrofit network call into a ResponseThrowable that carries a
 * short category code and a Chinese user-facing message. handleException checks the throwable's
 * type in a fixed order: HTTP status errors first, then JSON and parse errors, refused
 * connections, SSL, the two timeout kinds and unresolved hosts. Anything else falls through to an
 * unknown-error case. RxHelper uses it on the error path of its response pipeline, so subscribers
 * receive these codes instead of raw exceptions.
 */
package c2.mobile.im.core.service.net.util;

import android.net.ParseException;

import c2.mobile.im.core.exception.ResponseThrowable;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {


    // 对应Http的状态码
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int SERVICE_UNAVAILABLE = 503;

    /**
     * Never returns null, because every branch assigns ex before the single return. The original
     * throwable is kept as the cause next to the category code, so the real exception stays
     * available for logging.
     */
    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        //访问获得对应的Exception
        if (e instanceof HttpException) {
            //获取具体的Http错误
            HttpException httpException = (HttpException) e;
            // Only the status code is inspected, and the error body of the HttpException is not
            // read. For example, a 404 yields code http_error with message 资源不存在, while a 502 has
            // no case and falls to the default 网络错误.
            ex = new ResponseThrowable(e, "http_error");
            //对错误状态码进行分类
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    ex.message = "操作未授权";
                    break;
                case FORBIDDEN:
                    ex.message = "请求被拒绝";
                    break;
                case NOT_FOUND:
                    ex.message = "资源不存在";
                    break;
                case REQUEST_TIMEOUT:
                    ex.message = "服务器执行超时";
                    break;
                case INTERNAL_SERVER_ERROR:
                    ex.message = "服务器内部错误";
                    break;
                case SERVICE_UNAVAILABLE:
                    ex.message = "服务器不可用";
                    break;
                default:
                    ex.message = "网络错误";
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            //均视为解析错误
            ex = new ResponseThrowable(e, "http_result_error");
            // Gson, org.json and Android parse failures all share the http_result_error code, so
            // callers cannot tell which parser failed.
            ex.message = "解析错误";
        } else if (e instanceof ConnectException) {
            //网络中断，请检查您的网络状态
            ex = new ResponseThrowable(e, "http_network_error");
            ex.message = "暂无网络，请检查网络连接";
        } else if (e instanceof SSLException) {
            //证书验证失败
            ex = new ResponseThrowable(e, "http_ssl_error");
            ex.message = "证书验证失败";
        } else if (e instanceof ConnectTimeoutException) {
            //连接超时
            ex = new ResponseThrowable(e, "http_timeout_error");
            ex.message = "系统繁忙，请稍后再试";
        }else if (e instanceof SocketTimeoutException) {
            //连接超时
            ex = new ResponseThrowable(e, "http_timeout_error");
            // Socket read timeouts get exactly the same code and message as connect timeouts.
            ex.message = "系统繁忙，请稍后再试";
        }else if (e instanceof UnknownHostException) {
            //域名无法解析
            ex = new ResponseThrowable(e, "http_timeout_error");
            // A host that cannot be resolved also gets http_timeout_error and the busy message, so
            // callers see a DNS failure the same way as a timeout.
            ex.message = "系统繁忙，请稍后再试";
        } else {
            //未知错误
            e.printStackTrace();
            // Only this fallback prints the stack trace; the known cases are mapped without
            // logging.
            ex = new ResponseThrowable(e, "http_unknow_error");
            ex.message = "未知错误";
        }
        return ex;
    }

}
