/*
 * OkHttp interceptor that builds one text entry per exchange and writes it to a java.util.logging
 * Logger at a configurable level. The print level decides what goes in. NONE passes the call
 * through untouched, and BASIC records method, URL, status and elapsed milliseconds. HEADERS adds
 * both header blocks, and BODY adds request and response bodies whose media type isText accepts.
 */
package c2.mobile.im.core.service.net.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and response under a tag: the line (BASIC), headers (HEADERS), and text bodies (BODY).
 */
public class HttpLoggingInterceptor implements Interceptor {

    /**
     * This nested Level hides the imported java.util.logging.Level inside the class, so the
     * logging level is always written fully qualified.
     */
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    /**
     * Volatile, so a level set on one thread is seen by calls running on other threads.
     */
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (printLevel != Level.BASIC) {
            log.append('\n').append(request.headers());
            RequestBody body = request.body();
            // Serializes the request body into a scratch buffer and decodes it as UTF-8, whatever
            // charset the content type names.
            if (printLevel == Level.BODY && body != null && isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                log.append(buffer.readString(StandardCharsets.UTF_8));
            }
        }
        // Elapsed time covers chain.proceed only; body bytes the caller reads later are not
        // counted.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        log.append("\n<-- ").append(response.code()).append(' ').append(response.request().url())
                .append(" (").append((System.nanoTime() - start) / 1000000).append("ms)");
        if (printLevel != Level.BASIC) {
            log.append('\n').append(response.headers());
            ResponseBody body = response.body();
            if (printLevel == Level.BODY && body != null && isText(body.contentType())) {
                // peekBody copies the whole response body into memory and leaves the original
                // unread for the caller.
                log.append(response.peekBody(Long.MAX_VALUE).string());
            }
        }
        // If chain.proceed throws, control never reaches this line, and nothing about that request
        // is logged.
        logger.log(colorLevel, log.toString());
        return response;
    }

    /**
     * Example: application/json; charset=utf-8 has subtype json and passes, image/png fails, and a
     * null type fails; only the subtype is lowercased before matching.
     */
    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }
}
