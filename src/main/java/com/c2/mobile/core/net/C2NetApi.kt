/*
 * Holds one lazily created instance that owns a single OkHttp client and Retrofit, and exposes
 * static entry points that pass typed, no-callback, per-method hybrid, download and batched
 * requests to functions imported from the kit package. The client's first interceptor lets an
 * optional listener swap the chain and then the request, stamps fixed headers between those two
 * steps, and reports each response. The cookie and log interceptors run after it. The listener is
 * read on every request, so registering it after the client is built still takes effect. Builder
 * gathers request factories and callbacks in two parallel lists and hands both to
 * requestWithRetry.
 */
package com.c2.mobile.core.net

import android.os.Build
import android.text.TextUtils
import com.c2.mobile.core.application.C2ApplicationWrapper
import com.c2.mobile.core.lifecycle.C2LifeCycleObserver
import com.c2.mobile.core.net.api.C2RequestApi
import com.c2.mobile.core.net.api.C2TypeApi
import com.c2.mobile.core.net.api.METHOD
import com.c2.mobile.core.net.builder.C2HybridRequest
import com.c2.mobile.core.net.builder.C2Request
import com.c2.mobile.core.net.callback.C2BuilderTypeCallBack
import com.c2.mobile.core.net.callback.C2NoResultCallBack
import com.c2.mobile.core.net.callback.C2TypeCallBack
import com.c2.mobile.core.net.download.callback.C2DownloadListener
import com.c2.mobile.core.net.download.callback.IDownloadOperateListener
import com.c2.mobile.core.net.kit.C2AbsNetApiListener
import com.c2.mobile.core.net.kit.C2NetApiListener
import com.c2.mobile.core.net.kit.cookieInterceptor
import com.c2.mobile.core.net.kit.download
import com.c2.mobile.core.net.kit.logInterceptor
import com.c2.mobile.core.net.kit.request
import com.c2.mobile.core.net.kit.requestWithRetry
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

class C2NetApi private constructor() {
	var mOkHttpClient: OkHttpClient? = null
	private var acceptLanguage = ""
	var mRetrofit: Retrofit? = null
	/**
	 * Seconds, so connect, write and read each allow 1800 s, which is 30 minutes.
	 */
	val DEFAULT_TIME_OUT = 1800L
	var cache: Cache? = null

	var c2NetApiListener: C2NetApiListener? = null

	// Runs after the fields above so the client is built with DEFAULT_TIME_OUT set
	init {
		initRetrofit()
	}

	private fun initRetrofit() {
		val okHttpBuilder = OkHttpClient.Builder().apply {
			connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
			writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
			readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
			retryOnConnectionFailure(true)
			// Added before the cookie and log interceptors, so it runs first and they see the
			// request with its headers already stamped.
			addInterceptor { chain ->
				var interceptChain = chain
				// Only a C2AbsNetApiListener can return a replacement chain. A null result keeps
				// the original chain, and the later steps read from and proceed on whichever chain
				// is kept.
				val requestOriginal = chain.request()
				(c2NetApiListener as? C2AbsNetApiListener)?.onRequest(chain, requestOriginal)?.let {
					interceptChain = it
				}
				// header() replaces any value already present under the same name, so a caller's
				// own Content-Type or Accept-Language is overwritten here.
				val request = interceptChain.request().newBuilder()
					.header("Connection", "keep-alive")
					.header("platform", "android")
					.header("phoneModel", Build.MODEL)
					.header("systemVersion", Build.VERSION.RELEASE)
					.header("Content-Type", "application/json; charset=utf-8")
					.header("Accept-Language", "zh-CN,zh;q=0.8")
					.build()
				// The listener may return a different request. A null result sends the one with
				// the stamped headers.
				val request1: Request = c2NetApiListener?.onRequest(request)?.let { t ->
					t
				} ?: request
				val response = interceptChain.proceed(request1)
				c2NetApiListener?.onResponse(response)
				response
			}
			addInterceptor(cookieInterceptor())
			addInterceptor(logInterceptor())
		}

		mOkHttpClient = okHttpBuilder.build()
		mRetrofit = Retrofit.Builder()
			.client(mOkHttpClient)
			.baseUrl(C2ApplicationWrapper.getGateWayUrl())
			.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
			.addConverterFactory(ScalarsConverterFactory.create())
			.build()
	}

	/**
	 * Computes the value once and caches it in acceptLanguage. A default locale of zh_CN gives
	 * "zh-CN,zh;q=0.8", and a locale with no country gives just "zh". Later locale changes are not
	 * picked up.
	 */
	private fun getAcceptLanguage(): String {
		if (TextUtils.isEmpty(acceptLanguage)) {
			val locale = Locale.getDefault()
			val language = locale.language
			val country = locale.country
			val acceptLanguageBuilder = StringBuilder(language)
			if (!TextUtils.isEmpty(country)) {
				acceptLanguageBuilder.append('-')
					.append(country)
					.append(',')
					.append(language)
					.append(";q=0.8")
			}
			acceptLanguage = acceptLanguageBuilder.toString()
			return acceptLanguage
		}
		return acceptLanguage
	}

	/**
	 * mRetrofit is a public var, so it is rebuilt here if it has been set to null.
	 */
	internal fun <T> createApi(service: Class<T>): T {
		if (mRetrofit == null) {
			initRetrofit()
		}
		return mRetrofit!!.create(service)
	}

	companion object {
		/**
		 * The first call to any companion function builds the instance, and with it the client.
		 * The gateway URL is read at that moment and stays fixed afterwards.
		 */
		private val instance: C2NetApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
			C2NetApi()
		}

		@JvmStatic
		@JvmOverloads
		fun <T> request(api: C2RequestApi, observer: C2TypeCallBack<T>, lifeCycleObserver: C2LifeCycleObserver? = null) {
			// The same observer is passed twice, in both callback positions.
			instance.request(api, observer, observer, lifeCycleObserver)
		}

		@JvmStatic
		fun <T> request(api: C2TypeApi<T>): C2Request<T> {
			return C2Request(instance, api)
		}

		@JvmStatic
		fun requestNoCallBack(api: C2RequestApi) {
			// Uses no observer and a callback that ignores the result.
			instance.request(api, null, C2NoResultCallBack())
		}

		@JvmStatic
		fun download(
			url: String, //下载的地址
			localPath: String? = null, //保存的文件目录
			fileName: String? = null, //自定义保存的文件名称
			listener: C2DownloadListener //下载监听器
		): IDownloadOperateListener = instance.download(url, localPath, fileName, listener)

		/**
		 * Each verb helper only wraps the instance, the path and the method in a C2HybridRequest.
		 * Sending is left to that object.
		 */
		@JvmStatic
		fun get(path: String): C2HybridRequest {
			return C2HybridRequest(instance, path, METHOD.GET)
		}

		@JvmStatic
		fun post(path: String): C2HybridRequest {
			return C2HybridRequest(instance, path, METHOD.POST)
		}

		@JvmStatic
		fun put(path: String): C2HybridRequest {
			return C2HybridRequest(instance, path, METHOD.PUT)
		}

		@JvmStatic
		fun delete(path: String): C2HybridRequest {
			return C2HybridRequest(instance, path, METHOD.DELETE)
		}

		@JvmStatic
		fun patch(path: String): C2HybridRequest {
			return C2HybridRequest(instance, path, METHOD.PATCH)
		}

		/**
		 * Calling this early forces construction, so the client is ready before the first request.
		 */
		@JvmStatic
		fun init(): C2NetApi {
			return instance
		}

		@JvmStatic
		fun addC2NetApiListener(netApiListener: C2NetApiListener) {
			instance.run {
				// Only one listener is kept, and a new one replaces the previous listener.
				c2NetApiListener = netApiListener
			}
		}
	}

	/**
	 * The factory at each index in apis matches the callback at the same index in callBacks,
	 * because both are appended together.
	 */
	class Builder(val lifeCycleObserver: C2LifeCycleObserver? = null) {
		private val apis = ArrayList<(Any.() -> C2RequestApi)>()
		private val callBacks = ArrayList<C2BuilderTypeCallBack<*>>()

		fun <T> request(requestApi: (Any.() -> C2RequestApi), callBackC2: C2BuilderTypeCallBack<T>): Builder {
			apis.add(requestApi)
			callBacks.add(callBackC2)
			return this
		}

		fun <T> request(
			requestApi: (Any.() -> C2RequestApi),
			onServerBack: (success: Boolean, code: Int, bean: T?, msg: String?) -> Boolean = { _, _, _, _ ->
				true
			},
		): Builder {
			val back = object : C2BuilderTypeCallBack<T>() {
				override fun onServerBack(success: Boolean, code: Int, bean: T?, msg: String?): Boolean {
					return onServerBack.invoke(success, code, bean, msg)
				}
			}
			// The default handler reports true for every server reply.
			return request(requestApi, back)
		}

		/**
		 * mustSuccess 该请求必须成功，失败时将重新请求
		 */
		@JvmOverloads
		fun start(mustSuccess: Boolean = true) {
			// The unchecked cast is needed because the factories are stored as receiver lambdas on
			// Any.
			@Suppress("UNCHECKED_CAST")
			instance.requestWithRetry(apis as List<(Any?) -> C2RequestApi>, callBacks, lifeCycleObserver, mustSuccess)
		}
	}
}
