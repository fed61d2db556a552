/*
 * Base observer for one-shot network calls that sends results to onSuccess and errors to onFault
 * with a string code. It checks connectivity when subscribed and disposes itself after the first
 * item, so only that item reaches onSuccess.
 */
package c2.mobile.im.core.service.base;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.util.NetworkUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public abstract class BaseDisposableObserver<T> extends DisposableObserver<T> {

    /**
     * Receives the first emitted item, or null when the stream fails with code http_empty_data.
     */
    public abstract void onSuccess(T data);

    /**
     * Optional hook; the default ignores faults.
     */
    public void onFault(String code, String msg) {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseThrowable) {
            ResponseThrowable responseThrowable = (ResponseThrowable) e;
            // An empty-data response counts as success with no payload, not as a fault. Any other
            // ResponseThrowable code and message are passed through unchanged.
            if ("http_empty_data".equals(responseThrowable.code)) {
                onSuccess(null);
            } else {
                onFault(responseThrowable.code, responseThrowable.message);
            }
        } else {
            // Every other throwable is reported with code http_error and its message, which may be
            // null.
            onFault("http_error", e.getMessage());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (C2IMClient.getInstance().getConfig() != null) {
            if (!NetworkUtil.isNetworkAvailable(C2IMClient.getInstance().getConfig().getContext())) {
                if (!isDisposed()) {
                    dispose();
                }
                //在主线程中回调
                Observable.timer(50, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            // Kept so the timer subscription can be disposed when it ends or
                            // fails.
                            private Disposable disposable;

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                onFault("http_network_error", "网络异常");
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (!disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            }
                        });
            }
        }
    }

    @Override
    public final void onNext(T t) {
        onSuccess(t);

        dispose();
    }

    /**
     * Empty by default, so a stream that completes with no item calls neither onSuccess nor
     * onFault.
     */
    @Override
    public void onComplete() {

    }
}
