/*
 * Singleton that picks one vendor push client, registers it and passes the registration result to
 * the caller's callback. init walks a fixed set of clients and keeps the first one whose isSupport
 * succeeds, or falls back to C2MiPush. register then calls the chosen client's register. Vendor
 * code reports results back through onReceiveToken and onRegisterError, which feed a
 * BehaviorSubject that the current IPushRegisterCallBack subscribes to. Tokens are accepted only
 * after init has set isClientInit. unRegister clears the client and that flag, so the next
 * register starts again from init.
 */
package c2.mobile.msg.push;

import android.content.Context;

import c2.mobile.msg.exception.ResponseThrowable;
import c2.mobile.msg.push.platform.hms.C2HmsPush;
import c2.mobile.msg.push.platform.mi.C2MiPush;
import c2.mobile.msg.push.platform.oppo.C2OppoPush;
import c2.mobile.msg.push.platform.vivo.C2VivoPush;

import com.c2.mobile.log.C2Log;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashSet;
import java.util.Set;

public class C2PushHelper {
    /**
     * A HashSet does not keep insertion order, so when several clients are supported, the order of
     * the adds below does not fix which one init chooses.
     */
    private static final Set<IPush> pushSets = new HashSet<>();

    // 可对接的第三方推送平台
    static {
        pushSets.add(new C2HmsPush());
        pushSets.add(new C2OppoPush());
        pushSets.add(new C2VivoPush());
        pushSets.add(new C2MiPush());
    }

    // 是否已完成推送平台的初始化
    private boolean isClientInit = false;
    /**
     * The chosen vendor client. It is null before init and after unRegister.
     */
    private IPush pushClient;
    private C2PushType pushType;
    // 标识已获取的推送pushToken
    private String pushToken;

    /**
     * The subscription of the most recent callback. It is disposed before a new callback
     * subscribes, so only the latest callback gets results.
     */
    private Disposable mDisposable;

    /**
     * BehaviorSubject replays the last token or error to a new subscriber. After onError the
     * subject is terminated and later onNext calls are ignored, until the next register replaces
     * it. unRegister replaces it too, so a token of the ended registration is not replayed.
     */
    private Subject<TokenBean> THIRD_PUSH_TOKEN = BehaviorSubject.create();

    private PushListener pushListener;

    private C2PushHelper() {
    }

    public static C2PushHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取关联的可用第三方推送方式
     */
    public C2PushType getPushType() {
        // Returns NORMAL until init has chosen a client.
        return pushType != null ? pushType : C2PushType.NORMAL;
    }

    public String getPushToken() {
        return pushToken;
    }

    private void setPushRegisterCallBack(IPushRegisterCallBack pushCallBack) {
        if (this.mDisposable != null && !(this.mDisposable.isDisposed())) {
            this.mDisposable.dispose();
        }
        // 订阅PUSH_TOKEN，将注册结果转发给回调
        THIRD_PUSH_TOKEN.distinctUntilChanged()
                .subscribe(new Observer<TokenBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        C2PushHelper.this.mDisposable = disposable;
                    }

                    @Override
                    public void onNext(TokenBean tokenBean) {
                        if (pushCallBack != null) {
                            if (tokenBean.success) {
                                pushCallBack.pushRegisterSuccess(tokenBean.type, tokenBean.token);
                            } else {
                                pushCallBack.pushRegisterError(tokenBean.type, tokenBean.throwable);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pushCallBack != null) {
                            // A terminal error carries no bean, so it is tagged with the current
                            // getPushType.
                            pushCallBack.pushRegisterError(getPushType(), e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (pushCallBack != null) {
                            // On completion, success is reported with the last token stored by
                            // onReceiveToken.
                            pushCallBack.pushRegisterSuccess(getPushType(), getPushToken());
                        }
                    }
                });
    }

    public void setPushListener(PushListener pushListener) {
        this.pushListener = pushListener;
    }

    /**
     * synchronized and guarded by isClientInit, so calls after the first do nothing until
     * unRegister clears the flag.
     */
    public synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Null parameters, context=" + context);
        }
        final Context applicationContext = context.getApplicationContext();

        if (!isClientInit) {
            for (IPush pushClient : pushSets) {
                if (pushClient == null) continue;
                try {
                    if (!pushClient.isSupport(applicationContext)) {
                        Logger.w("platform [" + pushClient.getPushType().getName() + "] PUSH is not support");
                        continue;
                    }
                    this.pushClient = pushClient;
                    pushType = pushClient.getPushType();
                    break;
                } catch (Throwable e) {
                    // A RuntimeException whose message contains "Please check" skips that client
                    // without logging. Any other throwable is logged, and the loop also moves on
                    // to the next client.
                    if (e instanceof RuntimeException && e.getMessage() != null && e.getMessage().contains("Please check")) {
                        continue;
                    }
                    C2Log.e("离线渠道[" + pushClient.getPushType().getName() + "]，初始化失败" + e);
                }
            }
            // 当无可用的push平台时，使用小米推送
            if (this.pushClient == null) {
                // The fallback is used even if C2MiPush itself reported isSupport false during the
                // loop.
                this.pushClient = new C2MiPush();
                pushType = pushClient.getPushType();
            }
            C2Log.i("C2Push init() success. pushType is [" + pushType.getName() + "]");
            isClientInit = true;
        }
    }

    /**
     * Any failure here, including one from init or the vendor register call, terminates
     * THIRD_PUSH_TOKEN through onError; the next register starts a new one.
     */
    private void register(Context context) {
        try {
            init(context);
            // After unRegister, init picks a client again because unRegister clears isClientInit.
            if (pushClient != null) {
                // The token is not returned here; it arrives later through onReceiveToken or
                // onRegisterError.
                pushClient.register(context);
            } else {
                ResponseThrowable throwable = new ResponseThrowable();
                throwable.message = "暂不支持开启推送服务";
                throwable.code = "no_support_push";
                THIRD_PUSH_TOKEN.onError(throwable);
                Logger.e("Third push register failed#" + throwable.message);
            }
        } catch (Throwable throwable) {
            THIRD_PUSH_TOKEN.onError(throwable);
            Logger.e(throwable, "Third push register failed#");
        }
    }

    public void register(Context context, IPushRegisterCallBack pushRegisterCallBack) {
        // A subject that ended with onError cannot emit again, so it is replaced. A subject that
        // did not end in error is kept, and its last token is replayed to the new callback.
        if (THIRD_PUSH_TOKEN.hasThrowable()) {
            THIRD_PUSH_TOKEN = BehaviorSubject.create();
        }
        // The callback subscribes before register(context), so an error emitted during register
        // reaches this callback.
        setPushRegisterCallBack(pushRegisterCallBack);
        register(context);
    }

    /**
     * pushType is left unchanged; the next register runs init again.
     */
    public void unRegister(Context context) {
        if (pushClient != null) {
            Logger.d(pushClient.getPushType() + " push already exists, unregister it");
            // The vendor unregister runs before the client reference is cleared.
            pushClient.unregister(context);
            pushClient = null;
            isClientInit = false;
            // The old subscription stays on the old subject until the next register disposes it
            // and subscribes to this new one.
            THIRD_PUSH_TOKEN = BehaviorSubject.create();
        }
    }

    public void onReceiveToken(C2PushType pushType, String token) {
        Logger.i("onReceiveToken: " + pushType + " - " + token);
        // A token that arrives before init, or after unRegister, is dropped and pushToken is left
        // unchanged.
        if (!isClientInit) {
            Logger.w(" is not registered, abort token upload action.");
            return;
        }
        pushToken = token;
        THIRD_PUSH_TOKEN.onNext(new TokenBean(pushType, token));
    }

    public void onRegisterError(C2PushType pushType, Throwable throwable) {
        // Unlike onReceiveToken, this is not gated by isClientInit. It uses onNext, so the subject
        // stays open and the callback gets pushRegisterError with this bean's type.
        THIRD_PUSH_TOKEN.onNext(new TokenBean(pushType, throwable));
    }

    public void onMessageReceived(String message) {
        if (pushListener != null) {
            pushListener.onMessageReceived(message);
        }
    }

    public void onErrorResponse(C2PushType pushType, long code) {
        Logger.w("onErrorResponse: " + pushType + " - " + code);
        // Error codes are forwarded to pushListener only once init has run.
        if (!isClientInit) {
            Logger.w(" is not registered, abort error response action.");
            return;
        }
        if (pushListener != null) {
            pushListener.onError(pushType, code);
        }
    }

    /**
     * Holder class, so the singleton is created on the first getInstance call.
     */
    private static class InstanceHolder {
        static final C2PushHelper INSTANCE = new C2PushHelper();
    }

    /**
     * success decides which field is meaningful: token when it is true, throwable when it is
     * false.
     */
    private class TokenBean {
        private boolean success;
        private C2PushType type;
        private String token;
        private Throwable throwable;

        public TokenBean(C2PushType type, String token) {
            this.type = type;
            this.token = token;
            this.success = true;
        }

        public TokenBean(C2PushType type, Throwable throwable) {
            this.type = type;
            this.throwable = throwable;
            this.success = false;
        }
    }

}
