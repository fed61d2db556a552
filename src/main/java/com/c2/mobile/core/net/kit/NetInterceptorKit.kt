/*
 * Builds two OkHttp interceptors: a body-level logger that writes each log line through C2Log, and
 * an interceptor that forwards a rebuilt copy of the request and returns the response unchanged.
 */
package com.c2.mobile.core.net.kit

import android.text.TextUtils
import androidx.annotation.Keep
import com.c2.mobile.log.C2Log
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

@Keep
fun logInterceptor(): HttpLoggingInterceptor {
    val level = HttpLoggingInterceptor.Level.BODY

    val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            var messageTemp = message
            if (!TextUtils.isEmpty(messageTemp)) {
                // Lines over 2048 characters keep only their first 2048. For example, a
                // 5000-character body line is logged as its first 2048 characters, after a
                // separate length notice.
                if (messageTemp.length > 2 * 1024) {
                    C2Log.d("NetApi: server_back length > 2 * 1024")
                    messageTemp = messageTemp.substring(0, 2 * 1024)
                }
            }

            C2Log.d("NetApi: server_back: $messageTemp")
        }
    })
    logging.level = level
    return logging
}

@Keep
fun cookieInterceptor(): Interceptor {
    return Interceptor { chain ->
        val request = chain.request()
        val response =
            chain.proceed(request.newBuilder().build())

        response
    }
}
