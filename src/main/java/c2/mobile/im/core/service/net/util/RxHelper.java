/*
 * Supplies reusable RxJava 3 transformers and error helpers for the network layer.
 * resultSchedulers unwraps a C2ResponseBean stream. Transport and parse errors are first converted
 * by ExceptionHandle, and each response whose code is "00000" is then turned into its data item.
 * Any other code becomes a ResponseThrowable carrying the server's code and message. A null data
 * payload is signalled as an http_empty_data error, which httpEmptyDataErrorResume and
 * handleThrowable later turn back into a success.
 */
package c2.mobile.im.core.service.net.util;

import android.text.TextUtils;
import android.util.Log;

import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.service.base.C2ResponseBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.MaybeTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxHelper {

    /**
     * onErrorResumeNext sits before flatMap, so it only maps upstream transport errors.
     * Business-code errors raised inside flatMap pass downstream unchanged, as the
     * ResponseThrowable built in handleResult.
     */
    public static <T> ObservableTransformer<C2ResponseBean<T>, T> resultSchedulers() {
        return observable -> observable
                .onErrorResumeNext(new HttpResponseFunc<>())
                .flatMap(new HandleFuc<>());

    }

    /**
     * Intended for onErrorResumeNext. Only the http_empty_data error is turned into a single
     * placeholder Object emission, so an empty-data success still reaches onNext; every other
     * error is re-emitted unchanged.
     */
    public static Function<Throwable, ObservableSource<Object>> httpEmptyDataErrorResume() {
        return throwable -> {
            if (throwable instanceof ResponseThrowable
                    && TextUtils.equals(((ResponseThrowable) throwable).code, "http_empty_data")) {
                Object object = new Object();
                return Observable.just(object);
            }
            return Observable.error(throwable);
        };
    }

    /**
     * 线程调度
     */
    public static <T> ObservableTransformer<T, T> ObserverSchedulersTransformer() {
        // subscribeOn sets where the upstream subscription work runs and observeOn where
        // downstream callbacks run. The same pair is repeated below for Maybe, Single and
        // Completable.
        return observable -> observable.subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> MaybeTransformer<T, T> MaybeSchedulersTransformer() {
        return maybe -> maybe.subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> SingleSchedulersTransformer() {
        return single -> single.subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer CompletableSchedulersTransformer() {
        return completable -> completable.subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread());
    }


    private static class HandleFuc<T> implements
            Function<C2ResponseBean<T>, Observable<T>> {
        @Override
        public Observable<T> apply(C2ResponseBean<T> response) throws Throwable {
            return handleResult(response);
        }
    }

    private static class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable t) {
            return Observable.error(ExceptionHandle.handleException(t));
        }
    }

    /**
     * Success is recognised only by the exact code string "00000"; for any other code, the
     * server's code and message are copied into the error as they are.
     */
    private static <T> Observable<T> handleResult(C2ResponseBean<T> response) {
        ResponseThrowable throwable = new ResponseThrowable();
        switch (response.getCode()) {
            case "00000":
                return createData(response.getData());
            default:
                throwable.code = response.getCode();
                throwable.message = response.getMessage();
                return Observable.error(throwable);
        }
    }


    /**
     * The data is captured when the stream is built and emitted again for each subscriber. RxJava
     * 3 does not allow a null item in onNext, hence the dedicated http_empty_data error.
     */
    private static <T> Observable<T> createData(final T data) {
        return Observable.create(emitter -> {
            try {
                if (data == null) {
                    ResponseThrowable throwable = new ResponseThrowable();
                    throwable.code = "http_empty_data";
                    throwable.message = "data类型为null,Rxjava2无法处理";
                    emitter.onError(throwable);
                } else {
                    emitter.onNext(data);
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Routes a terminal error to the callback. Empty-data and empty-body ResponseThrowables count
     * as success with a null result, and other ResponseThrowables pass their own code and message.
     * Any other throwable is reported with the caller-supplied code and msg. When the callback is
     * null nothing happens, not even logging.
     */
    public static void handleThrowable(Throwable throwable, OnResultCallBack onCallBack, String code, String msg) {
        if (onCallBack == null) return;
        Log.e("hptest", msg, throwable);
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable exception = (ResponseThrowable) throwable;
            if ("http_empty_data".equals(exception.code) || "http_empty_body".equals(exception.code)) {
                onCallBack.onSuccess(null);
                return;
            }
            onCallBack.onError(exception.code, exception.message);
        } else {
            throwable.printStackTrace();
            onCallBack.onError(code, msg);
        }

    }
}
