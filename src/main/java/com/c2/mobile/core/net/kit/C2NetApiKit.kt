/*
 * Turns a C2RequestApi description into a Retrofit call and hands the outcome to callbacks. The
 * top-level helpers flatten the query, header and form maps and the body into strings, RequestBody
 * objects and multipart parts. createRequestApi uses those helpers to pick an ApiService method
 * from the HTTP method and from which fields are filled. request and doRetry subscribe to that
 * Observable, may read or write C2Cache first, retry on error up to retryTimes, and unhook a
 * lifecycle callback when a response arrives. The requestNet wrappers turn a Response or Throwable
 * into a result flag, an error code and a message on the Android main thread, while the rest of
 * the file starts downloads, adapts builder callbacks and chains requests so each builder receives
 * the previous callback's result.
 */
package com.c2.mobile.core.net.kit

import android.annotation.SuppressLint
import androidx.annotation.CheckResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel

import com.c2.mobile.core.cache.C2Cache
import com.c2.mobile.core.lifecycle.C2LifeCycleObserver
import com.c2.mobile.core.net.C2NetApi
import com.c2.mobile.core.net.api.ApiService
import com.c2.mobile.core.net.api.C2RequestApi
import com.c2.mobile.core.net.api.METHOD
import com.c2.mobile.core.net.builder.C2HybridRequest
import com.c2.mobile.core.net.builder.C2Request
import com.c2.mobile.core.net.callback.BuilderCallBackBean
import com.c2.mobile.core.net.callback.C2BuilderTypeCallBack
import com.c2.mobile.core.net.callback.C2CallBack
import com.c2.mobile.core.net.callback.C2NetCacheCallBack
import com.c2.mobile.core.net.callback.C2TypeCallBack
import com.c2.mobile.core.net.download.DownloadFactory
import com.c2.mobile.core.net.download.bean.C2DownloadBean
import com.c2.mobile.core.net.download.callback.C2DownloadListener
import com.c2.mobile.core.net.download.callback.IDownListener
import com.c2.mobile.core.net.download.callback.IDownloadOperateListener
import com.c2.mobile.core.storage.C2StorageManager
import com.c2.mobile.core.storage.StorageType
import com.c2.mobile.core.util.FileUtils
import com.google.gson.Gson

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.UnknownHostException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Response

/**
 *
 * json错误
 * */
const val REQUEST_ERROR_JSON_ERROR = -5

/**
 *  未知错误
 * */
const val REQUEST_ERROR_UN_KNOW_ERROR = -6

/**
 * 请求错误
 * */
const val REQUEST_ERROR_CODE_ERROR = -7

/**
 * 网络连接失败
 * */
const val REQUEST_ERROR_CONNECT_FAIL = -8

/**
 * 地址错误
 * */
const val REQUEST_ERROR_NO_ADDRESS = -9

/**
 * 调用成功，ServerBack 正常返回
 * */
const val REQUEST_ERROR_NO_ERROR = -10


/**
 * Drops entries whose value equals the empty string, turns List and Map values into Gson JSON text
 * and calls toString on everything else; for example {"ids" to listOf(1, 2), "q" to ""} becomes
 * {"ids" to "[1,2]"}.
 */
@CheckResult
fun formatQueryMap(api: C2RequestApi): Map<String, String> = api.queryMap.filter { it.value != "" }.mapValues { if (it.value is List<*> || it.value is Map<*, *>) Gson().toJson(it.value) else it.value.toString() }

/**
 * Applies the same empty-string filter and JSON conversion to headers, so a List or Map header
 * value is sent as JSON text.
 */
@CheckResult
fun formatHeaderMap(api: C2RequestApi): Map<String, String> = api.header.filter { it.value != "" }.mapValues { if (it.value is List<*> || it.value is Map<*, *>) Gson().toJson(it.value) else it.value.toString() }

/**
 * Works like formatHeaderMap but also removes Content-Type; it is only used for the multipart POST
 * branch, where Retrofit would otherwise let a caller header replace the multipart body's own
 * type.
 */
@CheckResult
fun formatFileHeaderMap(api: C2RequestApi): Map<String, String> = api.header.filter {
    it.value != ""
}.filter {
    // The key match ignores case, so "content-type" and "CONTENT-TYPE" are removed as well.
    !"Content-Type".equals(it.key, ignoreCase = true)
}.mapValues {
    if (it.value is List<*> || it.value is Map<*, *>) Gson().toJson(it.value) else it.value.toString()
}


/**
 * Uses the same filtering and conversion as the query map; the result feeds doPostForm, whereas
 * getFileFormData reads formDataMap without this empty-string filter.
 */
@CheckResult
fun formatFormMap(api: C2RequestApi): Map<String, String> = api.formDataMap.filter { it.value != "" }.mapValues { if (it.value is List<*> || it.value is Map<*, *>) Gson().toJson(it.value) else it.value.toString() }

/**
 * Fills "{name}" placeholders from pathMap, so "/user/{id}/book/{bid}" with id=7 and bid=3 becomes
 * "/user/7/book/3".
 */
@CheckResult
fun formatPathParams(path: String, pathMap: MutableMap<String, Any>): String {
    // With an empty map the path is returned unchanged, even if it still holds placeholders,
    // because the brace check below is skipped.
    if (pathMap.isEmpty()) {
        return path
    }
    var mUrl = path
    pathMap.forEach {
        // This is a literal, not regex, replacement of only the first occurrence, so a key that
        // appears twice in the path leaves its second placeholder in place.
        mUrl = mUrl.replaceFirst("{${it.key}}", it.value.toString())
    }
    // Any leftover "{" together with any "}" throws, including braces that came in through a
    // substituted value such as "{a}".
    if (mUrl.contains("{") && mUrl.contains("}")) {
        throw IllegalArgumentException("Path参数不正确，请检查Path参数")
    }
    return mUrl
}

/**
 * Picks a single body source in priority order: bodyMap, then bodyList, then bodyObject, so a
 * non-empty bodyMap hides any bodyList or bodyObject.
 */
@CheckResult
fun getRequestBody(api: C2RequestApi): RequestBody {
    val jsonStr = when {
        api.bodyMap.isNotEmpty() -> {
            Gson().toJson(api.bodyMap)
        }
        !api.bodyList.isNullOrEmpty() -> {
            Gson().toJson(api.bodyList)
        }
        api.bodyObject is JSONObject -> {
            // A JSONObject is serialised with its own toString, not with Gson, which would
            // otherwise walk its internal fields.
            api.bodyObject.toString()
        }
        api.bodyObject is String -> {
            // A String is sent verbatim and is not quoted as JSON, so the caller must supply
            // already-encoded text.
            api.bodyObject as String
        }
        else -> {
            // A null bodyObject gives "{}", so each method branch that calls this function always
            // sends some body.
            Gson().toJson(api.bodyObject ?: mutableMapOf<Any, Any>())
        }
    }
    // The content type comes from api.mediaType; OkHttp's toMediaType throws
    // IllegalArgumentException if that string is malformed.
    return jsonStr.toRequestBody(api.mediaType.toMediaType())
}

/**
 * Builds plain text parts for the multipart POST: a List value adds one part per non-null item
 * under the same key, a Map value adds one part per non-null nested pair named by the nested key
 * (the outer key is not used), and any other value adds one part; for example "tag" to listOf("a",
 * null, "b") yields two "tag" parts.
 */
@CheckResult
fun getFileFormData(api: C2RequestApi): MutableList<MultipartBody.Part> {
    return mutableListOf<MultipartBody.Part>().apply {
        api.formDataMap.forEach { entry ->
            when (val value = entry.value) {
                is List<*> -> value.filterNotNull().forEach { item ->
                    this.add(
                            MultipartBody.Part.createFormData(entry.key, item.toString())
                    )
                }
                is Map<*, *> -> value.filter { it.key != null && it.value != null }.forEach { (key, content) ->
                    this.add(
                            MultipartBody.Part.createFormData(key.toString(), content.toString())
                    )
                }
                else -> this.add(
                        MultipartBody.Part.createFormData(entry.key, entry.value.toString())
                )
            }
        }
    }
}

/**
 * 构建文件请求体
 * @return Map 添加到Multipart中
 * */
@CheckResult
fun getFileRequestBody(api: C2RequestApi): Map<String, MultipartBody> {
    // Packs every non-null file stream into one MultipartBody and returns it in a single-entry map
    // keyed by fileKeyNames, or by "files" when fileKeyNames is empty.
    return mutableMapOf<String, MultipartBody>().apply {
        api.run {
            val multipartBuilder = MultipartBody.Builder()
            // Entries with a null stream are skipped before indexing, so the generated names count
            // only the real files: [("a", null), ("b", s)] gives the single part "file0".
            this.fileList.filter { it.second != null }.map { it.first to it.second!! }.forEachIndexed { index, pair ->
                // 1.创建requestBody
                val fileByteArray = pair.second.readBytes()
                // The MIME type is chosen by FileUtils from the file name in pair.first, not from
                // the stream contents.
                val requestBody = fileByteArray.toRequestBody(FileUtils.getMIMEType(pair.first).toMediaType())
                // 2.添加到multipartBuilder中
                if (!api.fileKeyNames.isNullOrEmpty() && api.fileList.size == 1) {
                    multipartBuilder.addFormDataPart(api.fileKeyNames!!, pair.first, requestBody)
                } else {
                    multipartBuilder.addFormDataPart("file$index", pair.first, requestBody)
                }
            }
            if (!fileKeyNames.isNullOrEmpty()) {
                // OkHttp's MultipartBody.Builder.build throws IllegalStateException when no part
                // was added, which happens here if every stream was null.
                this@apply[fileKeyNames!!] = multipartBuilder.build()
            } else {
                this@apply["files"] = multipartBuilder.build()
            }
        }
    }
}

/**
 * Builds one named file part; the whole stream is read into memory and the MIME type is chosen
 * from the file name.
 */
@CheckResult
fun prepareFilePart(partName: String, pair: Pair<String, InputStream>): MultipartBody.Part {
    val file1ReqBody = pair.second.readBytes().toRequestBody(FileUtils.getMIMEType(pair.first).toMediaType()
    )
    return MultipartBody.Part.createFormData(partName, pair.first, file1ReqBody)
}

/***************************************请求封装**************************************************/

/**
 * 中断回调，含泛型bean
 * */
typealias ServerBackBean<T> = (
    result: Boolean,
    code: Int,
    response: T?,
    errorMessage: String?,
) -> Unit

/**
 * 中断回调，改参数列表，含泛型bean
 * */
typealias ServerBacksBean<T> = (
    result: Boolean,
    isNeedBreak: Boolean,
    code: Int,
    response: T?,
    errorMessage: String?,
) -> Unit


/**
 * 请求封装
 * */
@SuppressLint("CheckResult")
fun <T : Any> requestNet(
    api: C2RequestApi,
    onServerBack: ServerBacksBean<T> = { _: Boolean, _: Boolean, _: Int, _: T?, _: String? -> }
) {
    // The anonymous callback receives the outcome in call, either a Retrofit Response or a
    // Throwable, and ignores the second response argument.
    C2NetApi.request(api, object : C2TypeCallBack<Any>() {
        override fun <R : Any> onResponse(call: Any?, response: Any?): R {
            var callBackBean: C2CallBackBean? = null
            // A Response arrives for any HTTP status, while transport failures come in as a
            // Throwable in the branch below.
            if (call is Response<*>) {
                @Suppress("UNCHECKED_CAST")
                val response = call as Response<String>
                // A 2xx status stores the whole Response object, not its body, so the T that
                // onServerBack sees is that Response under an unchecked cast.
                if (response.isSuccessful) {
                    callBackBean = C2CallBackBean(
                        true,
                        REQUEST_ERROR_NO_ERROR,
                        response,
                        null,
                    )
                } else {
                    // For a non-2xx status the message is "[code] " followed by the error body
                    // text, or by the HTTP reason phrase when there is no body; for example a 404
                    // with body "not found" gives (false, -7, null, "[404] not found").
                    try {
                        val error = response.errorBody()
                        if (error == null) {
                            callBackBean = C2CallBackBean(
                                false,
                                REQUEST_ERROR_CODE_ERROR,
                                null,
                                "[${response.code()}] ${response.message()}")
                        } else {
                            callBackBean = C2CallBackBean(false,
                                REQUEST_ERROR_CODE_ERROR,
                                null,
                                "[${response.code()}] ${error.string()}")
                        }
                    } catch (e: IOException) {
                        // Reading the error body can throw IOException, and that case is reported
                        // as REQUEST_ERROR_JSON_ERROR with the reason phrase instead.
                        callBackBean = C2CallBackBean(false,
                            REQUEST_ERROR_JSON_ERROR,
                            null,
                            "[${response.code()}] ${response.message()}")
                    }
                }
            } else if (call is Throwable) {
                // Failures are sorted by type: UnknownHostException gives -9, ConnectException
                // gives -8, and anything else gives -6, with the exception message passed through
                // and possibly null.
                when (call) {
                    is UnknownHostException -> {
                        callBackBean = C2CallBackBean(
                            false,
                            REQUEST_ERROR_NO_ADDRESS,
                            null,
                            call.message
                        )
                    }
                    is ConnectException -> {
                        callBackBean = C2CallBackBean(
                            false,
                            REQUEST_ERROR_CONNECT_FAIL,
                            null,
                            call.message
                        )
                    }
                    else -> {
                        callBackBean = C2CallBackBean(
                            false,
                            REQUEST_ERROR_UN_KNOW_ERROR,
                            null,
                            call.message
                        )
                    }
                }
            }
            // The user callback always runs on the Android main thread, whichever thread delivered
            // the result.
            AndroidSchedulers.mainThread().scheduleDirect {
                // If call was neither a Response nor a Throwable, callBackBean stays null and the
                // !! throws; that exception, like any thrown by onServerBack itself, ends in the
                // empty catch, so nothing is delivered.
                try {
                    // isNeedBreak is true unless the request succeeded and errorCode equals REQUEST_ERROR_NO_ERROR.
                    // Successful responses carry REQUEST_ERROR_NO_ERROR as their errorCode.
                    @Suppress("UNCHECKED_CAST")
                    onServerBack.invoke(
                        callBackBean!!.result,
                        !callBackBean.result || callBackBean.errorCode != REQUEST_ERROR_NO_ERROR,
                        callBackBean.errorCode,
                        callBackBean.response as T?,
                        callBackBean.errorMessage
                    )
                } catch (e: Exception) {
                }
            }
            // The R return value is only Unit cast to R; callers of onResponse get no data back
            // from it.
            @Suppress("UNCHECKED_CAST")
            return Unit as R
        }
    })
}

/**
 * 请求封装
 * */
@SuppressLint("CheckResult")
fun <T : Any> requestNet(
    api: C2RequestApi,
    onServerBack: ServerBackBean<T> = { _: Boolean, _: Int, _: T?, _: String? -> }
) {
    // Performs the same Response and Throwable classification as the overload above, but reports
    // it through a four-argument callback without isNeedBreak.
    C2NetApi.request(api, object : C2TypeCallBack<Any>() {
        override fun <R : Any> onResponse(call: Any?, response: Any?): R {
            var callBackBean: C2CallBackBean? = null
            if (call is Response<*>) {
                @Suppress("UNCHECKED_CAST")
                val response = call as Response<String>
                if (response.isSuccessful) {
                    callBackBean = C2CallBackBean(
                        true,
                        REQUEST_ERROR_NO_ERROR,
                        response,
                        null,
                    )
                } else {
                    try {
                        val error = response.errorBody()
                        if (error == null) {
                            callBackBean = C2CallBackBean(
                                false,
                                REQUEST_ERROR_CODE_ERROR,
                                null,
                                "[${response.code()}] ${response.message()}")
                        } else {
                            callBackBean = C2CallBackBean(false,
                                REQUEST_ERROR_CODE_ERROR,
                                null,
                                "[${response.code()}] ${error.string()}")
                        }
                    } catch (e: IOException) {
                        callBackBean = C2CallBackBean(false,
                            REQUEST_ERROR_JSON_ERROR,
                            null,
                            "[${response.code()}] ${response.message()}")
                    }
                }
            } else if (call is Throwable) {
                when (call) {
                    is UnknownHostException -> {
                        callBackBean = C2CallBackBean(
                            false,
                            REQUEST_ERROR_NO_ADDRESS,
                            null,
                            call.message
                        )
                    }
                    is ConnectException -> {
                        callBackBean = C2CallBackBean(
                            false,
                            REQUEST_ERROR_CONNECT_FAIL,
                            null,
                            call.message
                        )
                    }
                    else -> {
                        callBackBean = C2CallBackBean(
                            false,
                            REQUEST_ERROR_UN_KNOW_ERROR,
                            null,
                            call.message
                        )
                    }
                }
            }
            // As above, the result is posted to the main thread and any exception inside the
            // callback, including a null callBackBean, is dropped.
            AndroidSchedulers.mainThread().scheduleDirect {
                try {
                    @Suppress("UNCHECKED_CAST")
                    onServerBack.invoke(
                        callBackBean!!.result,
                        callBackBean.errorCode,
                        callBackBean.response as T?,
                        callBackBean.errorMessage
                    )
                } catch (e: Exception) {
                }
            }
            @Suppress("UNCHECKED_CAST")
            return Unit as R
        }
    })
}


/**
 * 添加Fragemnt扩展
 * */
fun <T : Any> Fragment.request(
    api: C2RequestApi,
    onServerBack: ServerBackBean<T> = { _: Boolean, _: Int, _: T?, _: String? -> }
) {
    // Forces api.mainThread to true on the caller's C2RequestApi before delegating, which changes
    // that object for any later use; doRetry in this file reads the flag to pick its subscribe
    // scheduler.
    api.mainThread = true
    requestNet(api, onServerBack)
}

/**
 * 添加Fragemnt扩展
 * */
fun <T : Any> Fragment.request(
    api: C2RequestApi,
    onServerBack: ServerBacksBean<T> = { _: Boolean, _: Boolean, _: Int, _: T?, _: String? -> }
) {
    // This overload makes the same mainThread change but takes the five-argument callback with
    // isNeedBreak.
    api.mainThread = true
    requestNet(api, onServerBack)
}


/**
 * Unlike the Fragment version, this leaves api.mainThread as the caller set it.
 */
@SuppressLint("CheckResult")
fun <T : Any> ViewModel.request(
    api: C2RequestApi,
    onServerBack: ServerBacksBean<T> = { _: Boolean, _: Boolean, _: Int, _: T?, _: String? -> }
) {
    requestNet(api, onServerBack)
}

/**
 * Like the other ViewModel overload, this takes the four-argument callback and leaves
 * api.mainThread as the caller set it.
 */
@SuppressLint("CheckResult")
fun <T : Any> ViewModel.request(
    api: C2RequestApi,
    onServerBack: ServerBackBean<T> = { _: Boolean, _: Int, _: T?, _: String? -> }
) {
    requestNet(api, onServerBack)
}

/**
 * Returns api.url unchanged; formatPathParams is not applied on this path.
 */
fun urlBuilder(api: C2RequestApi): String {
    return api.url
}

/**
 * 按请求方式与参数选择对应的 ApiService 方法
 * */
fun C2NetApi.createRequestApi(api: C2RequestApi): Observable<Response<String>> {
    // A service proxy is created on every call, and each branch below passes urlBuilder's result
    // as the full URL.
    val service = this.createApi(ApiService::class.java)
    return when (api.method) {
        // GET takes a JSON body only when bodyMap is non-empty, but does not send it (OkHttp refuses
        // a body on GET). bodyList and bodyObject are ignored here.
        METHOD.GET -> if (api.bodyMap.isNotEmpty()) {
            service.doGet(urlBuilder(api), formatQueryMap(api), getRequestBody(api), formatHeaderMap(api))
        } else {
            service.doGet(urlBuilder(api), formatQueryMap(api), formatHeaderMap(api))
        }
        // POST chooses the first match in order: files, then form data, then a query map, then a
        // plain body; for example a request with both queryMap and formDataMap takes the form
        // branch and still sends the query.
        METHOD.POST -> when {
            // In the file branch formDataMap becomes extra text parts next to the files, and the
            // headers lose Content-Type.
            !api.fileList.isNullOrEmpty() -> service.doPost(
                urlBuilder(api), formatQueryMap(api), getFileFormData(api),
                getFileRequestBody(api), formatFileHeaderMap(api)
            )
            api.formDataMap.isNotEmpty() -> service.doPostForm(
                urlBuilder(api), formatQueryMap(api), formatFormMap(api), formatHeaderMap(api)
            )
            // With a query map the body is still built, so an empty body source sends "{}".
            api.queryMap.isNotEmpty() -> service.doPost(
                urlBuilder(api), formatQueryMap(api), getRequestBody(api), formatHeaderMap(api)
            )
            else -> service.doPost(urlBuilder(api), getRequestBody(api), formatHeaderMap(api))
        }
        // PUT sends query and body together only when bodyMap is set; a queryMap with only
        // bodyObject or bodyList falls into the next branch, and that body is not sent.
        METHOD.PUT -> when {
            api.queryMap.isNotEmpty() && api.bodyMap.isNotEmpty() -> service.doPut(
                urlBuilder(api), getRequestBody(api), formatQueryMap(api), formatHeaderMap(api)
            )
            api.queryMap.isNotEmpty() -> service.doPut(urlBuilder(api), formatQueryMap(api), formatHeaderMap(api))
            // The header-only call is made only when all three body sources are empty; otherwise
            // the last branch sends getRequestBody.
            api.bodyList.isNullOrEmpty() && api.bodyObject == null && api.bodyMap.isEmpty() ->
                service.doPut(urlBuilder(api), formatHeaderMap(api))
            else -> service.doPut(urlBuilder(api), getRequestBody(api), formatHeaderMap(api))
        }
        // PATCH uses the same four-way choice as PUT, so again bodyObject and bodyList are dropped
        // whenever queryMap is set.
        METHOD.PATCH -> when {
            api.queryMap.isNotEmpty() && api.bodyMap.isNotEmpty() -> service.doPatch(
                urlBuilder(api), getRequestBody(api), formatQueryMap(api), formatHeaderMap(api)
            )
            api.queryMap.isNotEmpty() -> service.doPatch(urlBuilder(api), formatQueryMap(api), formatHeaderMap(api))
            api.bodyList.isNullOrEmpty() && api.bodyObject == null && api.bodyMap.isEmpty() ->
                service.doPatch(urlBuilder(api), formatHeaderMap(api))
            else -> service.doPatch(urlBuilder(api), getRequestBody(api), formatHeaderMap(api))
        }
        // For DELETE only bodyMap decides whether a body is sent, and bodyList and bodyObject are
        // never looked at.
        METHOD.DELETE -> if (api.bodyMap.isEmpty()) {
            if (api.queryMap.isEmpty()) {
                service.doDelete(urlBuilder(api), formatHeaderMap(api))
            } else {
                service.doDelete(urlBuilder(api), formatQueryMap(api), formatHeaderMap(api))
            }
        } else {
            if (api.queryMap.isEmpty()) {
                service.doDelete(urlBuilder(api), getRequestBody(api), formatHeaderMap(api))
            } else {
                service.doDelete(urlBuilder(api), formatQueryMap(api), getRequestBody(api), formatHeaderMap(api))
            }
        }
    }
}

/**
 * 先读取缓存，缓存回调返回 false 时再发起网络请求
 * */
@SuppressLint("CheckResult")
fun <T> C2NetApi.request(
    api: C2RequestApi,
    cacheCallBack: C2CallBack<String, T>? = null,
    observer: C2CallBack<String, T>? = null,
    lifeCycleObserver: C2LifeCycleObserver? = null
) {
    // The lifecycle lambda reads disposable when it fires, so it sees the value assigned after
    // subscription.
    var disposable: Disposable? = null
    var eventCallBack: ((Lifecycle.Event) -> Unit)? = null
    if (lifeCycleObserver != null) {
        // On ON_DESTROY only the cache-read subscription is disposed; doRetry registers its own
        // callback for the network call.
        eventCallBack = { event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable?.dispose()
            }
        }.also { lifeCycleObserver.addEventCallBack(it) }
    }
    if (cacheCallBack != null) {
        // Observable.create has no subscribeOn here, so the cache read runs on the calling thread,
        // and observeOn moves the onCache call to an io thread.
        disposable = Observable.create<String> { emitter ->
            var cache = ""
            // When C2Cache is not initialised, or the key has no entry, onCache receives the empty
            // string.
            if (C2Cache.isInit()) {
                cache = C2Cache.getInstance().readCacheString(api.key) ?: ""
            }
            emitter.onNext(cache)
        }.observeOn(Schedulers.io())
            .doOnNext { str ->
                eventCallBack?.let { lifeCycleObserver?.removeEventCallBack(it) }
                // onCache returning false starts the network request at attempt 0, and true ends
                // the flow with no request.
                if (!cacheCallBack.onCache(str)) {
                    this.doRetry(0, api, cacheCallBack, observer, lifeCycleObserver)
                }
            }
            .doOnError {
                eventCallBack?.let { lifeCycleObserver?.removeEventCallBack(it) }
            }
            .subscribe({ }, { })
    } else {
        // Without a cache callback the network request starts at once, and nothing is written to
        // the cache because doRetry caches only when cacheCallBack is set.
        this.doRetry(0, api, cacheCallBack, observer, lifeCycleObserver)
    }
}

/**
 * 发起请求，失败时按 retryTimes 重试
 * */
@SuppressLint("CheckResult")
fun <T> C2NetApi.doRetry(
    index: Int,
    api: C2RequestApi,
    cacheCallBack: C2CallBack<String, T>? = null,
    observer: C2CallBack<String, T>? = null,
    lifeCycleObserver: C2LifeCycleObserver? = null,
    onComplete: ((result: Boolean, response: Any?, isRunning: Boolean) -> Unit)? = null
) {
    // index is the attempt number and starts at 0; retries call this function again with index +
    // 1.
    var disposable: Disposable? = null
    var eventCallBack: ((Lifecycle.Event) -> Unit)? = null
    var isRunning = true
    // The lifecycle hook is registered only on the first attempt, and the callback and isRunning
    // flag it captures belong to that attempt's call.
    if (lifeCycleObserver != null && index == 0) {
        eventCallBack = { event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable?.dispose()
                isRunning = false
            }
        }.also { lifeCycleObserver.addEventCallBack(it) }
    }
    // api.mainThread picks the scheduler the request is subscribed on.
    disposable = this.createRequestApi(api)
        .subscribeOn(if (api.mainThread) AndroidSchedulers.mainThread() else Schedulers.io())
        .doOnNext { response ->
            if (cacheCallBack != null && C2Cache.isInit() && response.isSuccessful) {
                // The body is cached under api.key whenever a cache callback was given and the
                // HTTP status is 2xx.
                C2Cache.getInstance().writeToCacheAsync(api.key, response.body().toString())
            }
            response.isSuccessful
            // The lifecycle callback is removed as soon as any HTTP response arrives, whatever its
            // status.
            eventCallBack?.let { lifeCycleObserver?.removeEventCallBack(it) }
            val result = observer?.onResponse(response)
            // onComplete reports true for every HTTP response, 4xx and 5xx included, and passes on
            // whatever observer.onResponse returned; requestWithRetry expects that value to be a
            // BuilderCallBackBean.
            onComplete?.invoke(true, result, isRunning)
        }
        .doOnError { throwable ->
            observer?.onResponse<Any>(null, throwable)
            eventCallBack?.let { lifeCycleObserver?.removeEventCallBack(it) }
            // The observer sees each failed attempt before the retry decision, so retryTimes = 2
            // allows attempts 0, 1 and 2 (three calls) and can deliver up to three error
            // callbacks.
            if (api.retryTimes > index && isRunning) {
                this.doRetry(index + 1, api, cacheCallBack, observer, lifeCycleObserver, onComplete)
            } else {
                // onComplete(false, null, ...) comes only after the last allowed attempt fails, or
                // after the lifecycle owner was destroyed.
                onComplete?.invoke(false, null, isRunning)
            }
        }
        .doOnComplete { }
        .subscribe({ }, { })
}

/**
 * Copies the request's fields as they stand, with the raw url and no formatting, and adds the
 * response code, body text and header text as a ResponseLog.
 */
fun C2RequestApi.toLog(code: Int, callBackString: String?, headerString: String?): RequestLog {
    return RequestLog(
        this.url,
        this.method.type,
        this.queryMap,
        this.bodyMap,
        this.bodyObject,
        this.bodyList,
        this.fileList,
        this.header,
        this.formDataMap,
        this.retryTimes,
        this.mainThread,
        ResponseLog(code, callBackString, headerString)
    )
}

/***************************************下载封装**************************************************/
/**
 * 下载绑定下载进度
 * */
typealias OnProgressCallBack = (progress: Int, downloadUrl: String, file: File?) -> Unit

/**
 * Only onProgress is overridden, so the other C2DownloadListener methods keep their defaults.
 */
@SuppressLint("CheckResult")
fun downloadForProgress(
    url: String,
    localPath: String? = null,
    fileName: String? = null,
    onProgressCallBack: OnProgressCallBack = { _: Int, _: String, _: File? -> }
): IDownloadOperateListener {
    // The returned handle belongs to a download that download() has already started.
    return C2NetApi
        .download(url, localPath, fileName, object : C2DownloadListener() {
            override fun onProgress(progress: Int, downloadUrl: String, file: File?) {
                onProgressCallBack(progress, downloadUrl, file)
            }
        })
}

@SuppressLint("CheckResult")
fun C2NetApi.download(
    url: String,
    localPath: String? = null,
    fileName: String? = null,
    listener: IDownListener
): IDownloadOperateListener {
    // Without a localPath the file goes to the "download" DATA_PATH directory from
    // C2StorageManager, or to "" when that path is null, and without a fileName DownloadFactory
    // derives one from the URL.
    return DownloadFactory.download(
        C2DownloadBean(
            url,
            localPath ?: (C2StorageManager.getStorageManager("download", StorageType.DATA_PATH).filePath ?: ""),
            fileName ?: DownloadFactory.getFileNameByUrl(url)
        ),
        listener
    ).also {
        // start is called before the handle is returned, so callers use it only to control a
        // running download.
        it.start()
    }
}

/***************************************构建者封装**************************************************/

/**
 * 缓存回调
 * */
typealias CacheBack<T> = T.() -> Boolean


/**
 * Adapts the lambda to C2NetCacheCallBack by casting the cached body to T without a check and
 * calling the lambda with it as receiver; the default lambda always returns true.
 */
@SuppressLint("CheckResult")
fun <T : Any> C2HybridRequest.cache(
    onCacheCallBack: CacheBack<T> = { true }
): C2Request<T> = this.cache(object : C2NetCacheCallBack {
    @Suppress("UNCHECKED_CAST")
    override fun <R> onCache(cacheBody: R): Boolean = onCacheCallBack(cacheBody as T)
})


/**
 * 最终回调
 * */
typealias ExecuteBack<T> = (code: Int, t: T) -> Unit

/**
 * 最终回调，错误回调
 * */
typealias ExecuteBackError = (code: Int, error: String) -> Unit


@SuppressLint("CheckResult")
fun <T : Any> C2HybridRequest.execute(
    onSuccess: ExecuteBack<T>,
    onError: ExecuteBackError? = null
) {
    // The callback receives either a Retrofit Response or a Throwable in call.
    this.execute(object : C2TypeCallBack<Any>() {
        override fun <R : Any> onResponse(call: Any?, response: Any?): R {
            var throwable: Throwable? = null
            var baseResponse: T? = null
            if (call is Response<*>) {
                @Suppress("UNCHECKED_CAST")
                val response = call as Response<T?>?
                if (response?.isSuccessful == true) {
                    // A 2xx response with a null body throws NullPointerException out of
                    // onResponse, and onError is not called for it.
                    baseResponse = response.body() ?: throw NullPointerException("body is null")
                } else {
                    // A non-2xx response becomes a Throwable whose message is "[code] message".
                    throwable = Throwable("[${response?.code()}] ${response?.message()}")
                }
            } else if (call is Throwable) {
                throwable = call
            }
            // On any failure onError receives -100 and the message, then the throwable is
            // rethrown, so onSuccess is skipped; if call was neither type, baseResponse!! throws
            // instead.
            val result = throwable?.let {
                onError?.invoke(-100, it.message ?: "unknown error")
                throw it
            } ?: baseResponse!!
            // onSuccess always receives 200, whatever 2xx code the server actually returned.
            onSuccess(200, result)
            @Suppress("UNCHECKED_CAST")
            return Unit as R
        }
    })
}


/**
 * Works the same as the C2HybridRequest cache adapter, but for a typed C2Request.
 */
@SuppressLint("CheckResult")
fun <T : Any> C2Request<T>.cache(
    onCacheCallBack: CacheBack<T> = { true }
): C2Request<T> = this.cache(object : C2NetCacheCallBack {
    @Suppress("UNCHECKED_CAST")
    override fun <R> onCache(cacheBody: R): Boolean = onCacheCallBack(cacheBody as T)
})


/**
 * Applies the same success and error mapping as the C2HybridRequest execute above, with -100 for
 * errors and 200 for success.
 */
@SuppressLint("CheckResult")
fun <T : Any> C2Request<T>.execute(
    onSuccess: ExecuteBack<T>,
    onError: ExecuteBackError? = null
) {
    this.execute(object : C2TypeCallBack<Any>() {
        override fun <R : Any> onResponse(call: Any?, response: Any?): R {
            var throwable: Throwable? = null
            var baseResponse: T? = null
            if (call is Response<*>) {
                @Suppress("UNCHECKED_CAST")
                val response = call as Response<T?>?
                if (response?.isSuccessful == true) {
                    baseResponse = response.body() ?: throw NullPointerException("body is null")
                } else {
                    throwable = Throwable("[${response?.code()}] ${response?.message()}")
                }
            } else if (call is Throwable) {
                throwable = call
            }
            val result = throwable?.let {
                onError?.invoke(-100, it.message ?: "unknown error")
                throw it
            } ?: baseResponse!!
            onSuccess(200, result)
            @Suppress("UNCHECKED_CAST")
            return Unit as R
        }
    })
}


/***************************************连续打击**************************************************/

fun C2NetApi.requestWithRetry(
    apis: List<(response: Any?) -> C2RequestApi>,
    callbacks: List<C2BuilderTypeCallBack<*>>,
    lifeCycleObserver: C2LifeCycleObserver?,
    mustSuccess: Boolean = true,
) {
    // Starts the chain at the first builder, which receives null as the previous result.
    this.requestWithRetry(
        0, null, apis, callbacks, lifeCycleObserver, mustSuccess = mustSuccess
    )
}

/**
 * Runs one request per call and chains the next from the onComplete callback, so requests go out
 * strictly one after another.
 */
fun C2NetApi.requestWithRetry(
    index: Int,
    lastBean: BuilderCallBackBean<Any>?,
    apis: List<(response: Any?) -> C2RequestApi>,
    callbacks: List<C2BuilderTypeCallBack<*>>,
    lifeCycleObserver: C2LifeCycleObserver?,
    mustSuccess: Boolean = true
) {
    // An index outside apis, such as 0 with an empty list, does nothing; callbacks needs at least
    // as many entries as apis.
    if (index in apis.indices) {
        // The builder at index receives the previous BuilderCallBackBean's bean field, and the
        // request goes through doRetry with no cache, so its retryTimes applies.
        @Suppress("UNCHECKED_CAST")
        this.doRetry(0, apis[index].invoke(lastBean?.bean), null, callbacks[index] as C2CallBack<String, Any>, lifeCycleObserver) { result: Boolean, response: Any?, isRunning: Boolean ->
            @Suppress("UNCHECKED_CAST")
            (response as? BuilderCallBackBean<Any>?)?.also { bean ->
                if (bean.isNeedBreak || index + 1 >= apis.size || !isRunning) {
                    // The chain stops when the callback asks to break, when this was the last
                    // builder, or when the lifecycle owner was destroyed.
                    return@also
                }
                // This reads as (mustSuccess && result) || !mustSuccess; since result is true for
                // any HTTP response, a 500 still continues, while a final network failure gives a
                // null response, the as? cast fails and the chain stops even when mustSuccess is
                // false.
                if (mustSuccess && result || !mustSuccess) {
                    this@requestWithRetry.requestWithRetry(
                        index + 1, bean, apis, callbacks, lifeCycleObserver, mustSuccess = mustSuccess
                    )
                }
            }
        }
    }
}


/**
 * 顺序执行多个请求，上一个请求的回调结果会传给下一个请求的构建函数。
 * @param mustSuccess true，当前请求失败或需要中断时，停止后续请求；反之，则继续处理后续请求
 * */
@SuppressLint("CheckResult")
@Suppress("UNCHECKED_CAST")
fun C2NetApi.request(
    /**
     * 顺序请求列表，参数为上一个请求的回调结果
     * */
    apis: List<(response: Any?) -> C2RequestApi>,
    callbacks: List<C2BuilderTypeCallBack<*>>,
    /**
     * 请求添加感知页面关闭
     * */
    lifeCycleObserver: C2LifeCycleObserver?,
    mustSuccess: Boolean = true,
) {
    // lastResult passes data from one callback to the next builder, and callBackIndex pairs each
    // emitted response with its callback by position.
    var lastResult: Any? = null
    var callBackIndex = 0
    var disposable: Disposable? = null
    var eventCallBack: ((Lifecycle.Event) -> Unit)? = null
    // ON_DESTROY disposes the whole chain, so requests that have not started are never made.
    if (lifeCycleObserver != null) {
        eventCallBack = { event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable?.dispose()
            }
        }.also { lifeCycleObserver.addEventCallBack(it) }
    }
    var mainThread = false
    // concatMap calls each builder lazily and subscribes to one request at a time, in list order.
    disposable = Observable.fromIterable(apis).concatMap {
        val api = it.invoke(lastResult)
        mainThread = api.mainThread
        this.createRequestApi(api).subscribeOn(if (mainThread) AndroidSchedulers.mainThread() else Schedulers.io())
    }.run {
        // With mustSuccess each response goes to its callback, then becomes a Maybe that succeeds
        // with the body only for a 2xx response without a break request; any other case errors and
        // ends the whole stream, so later builders never run.
        if (mustSuccess) this.concatMapMaybe { response ->
            this.run {
                val bean =
                    callbacks[callBackIndex].onResponse(response) as BuilderCallBackBean<Any>
                // This branch stores only the callback bean's bean field as the next builder's
                // input.
                lastResult = bean.bean
                callBackIndex++
                MaybeSource<String> { em ->
                    if (response.isSuccessful && !bean.isNeedBreak) {
                        // A 2xx response with a null body still passes, carrying an empty string.
                        em.onSuccess(response.body() ?: "")
                    } else {
                        // The error text is the raw error body, or empty when there is none; it is
                        // not delivered anywhere because the error handlers below are empty.
                        em.onError(Throwable(response.errorBody()?.string() ?: ""))
                    }
                }
            }
        }.doOnError { }
        else this.doOnNext {
            this.run {
                // Here lastResult holds the whole BuilderCallBackBean, unlike the mustSuccess
                // branch, so builders receive a different shape depending on mustSuccess.
                lastResult = callbacks[callBackIndex].onResponse(it) as BuilderCallBackBean<Any>
                callBackIndex++
            }
        }.doOnError {
            this.run {
                lastResult = callbacks[callBackIndex].onResponse<Any>(null, it) as BuilderCallBackBean<Any>
                callBackIndex++
            }
        }
    }.observeOn(Schedulers.io())
        .subscribeOn(if (mainThread) AndroidSchedulers.mainThread() else Schedulers.io())
        .doOnComplete {
            // The lifecycle callback is removed only on normal completion, and an error leaves it
            // registered.
            eventCallBack?.let { lifeCycleObserver?.removeEventCallBack(it) }
        }.subscribe({
        }, {
        })
}
