package com.c2.mobile.core.net.download.kit

import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.IOException

/**
 * The HTTP calls of DownloadOperateListenerImpl, each run on the io scheduler: the whole file (to
 * read its length) and one byte range of it.
 */
object DownloadKit {
    private interface DownloadApi {
        @Streaming
        @GET
        fun get(@Url url: String, @Header("Range") range: String?): Call<ResponseBody>
    }

    private val api: DownloadApi by lazy {
        Retrofit.Builder().baseUrl("http://localhost/").client(OkHttpClient()).build().create(DownloadApi::class.java)
    }

    fun getContentLength(url: String, onResponse: (Response<ResponseBody>) -> Unit, onError: (IOException) -> Unit) {
        call(url, null, onResponse, onError)
    }

    fun downloadFileByRange(url: String, start: Long, end: Long, onResponse: (Response<ResponseBody>) -> Unit, onError: (IOException) -> Unit) {
        call(url, "bytes=$start-$end", onResponse, onError)
    }

    private fun call(url: String, range: String?, onResponse: (Response<ResponseBody>) -> Unit, onError: (IOException) -> Unit) {
        Schedulers.io().scheduleDirect {
            val response = try {
                api.get(url, range).execute()
            } catch (e: IOException) {
                onError(e)
                return@scheduleDirect
            } catch (e: RuntimeException) {
                onError(IOException(e))
                return@scheduleDirect
            }
            onResponse(response)
        }
    }
}
