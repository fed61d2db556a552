package com.c2.mobile.core.net.callback;

import retrofit2.Response;

/**
 * A step of C2NetApi.Builder: onServerBack gets the step's outcome and answers whether the chain
 * goes on (true) or stops (false).
 */
public abstract class C2BuilderTypeCallBack<T> extends C2CallBack<String, T> {

    public abstract boolean onServerBack(boolean success, int code, T bean, String msg);

    @Override
    @SuppressWarnings("unchecked")
    public <R> R onResponse(Object call, Object response) {
        boolean success = false;
        int code = -1;
        T bean = null;
        String msg;
        if (call instanceof Response) {
            Response<String> r = (Response<String>) call;
            code = r.code();
            success = r.isSuccessful();
            msg = success ? null : C2TypeCallBack.errorText(r);
            if (success) {
                try {
                    bean = C2TypeCallBack.parse(r.body(), C2TypeCallBack.typeOf(getClass()));
                } catch (RuntimeException e) {
                    success = false;
                    msg = e.getMessage();
                }
            }
        } else {
            Object t = call instanceof Throwable ? call : response;
            msg = t instanceof Throwable ? ((Throwable) t).getMessage() : "no response";
        }
        return (R) new BuilderCallBackBean<>(bean, !onServerBack(success, code, bean, msg));
    }
}
