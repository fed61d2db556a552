package com.c2.mobile.core.net.callback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Reads a 2xx answer as T (the type argument of the subclass; String gets the text as it is) and
 * hands it to onSuccess; other statuses give onError(status, error body), a failed attempt
 * onError(-1, message).
 */
public class C2TypeCallBack<T> extends C2CallBack<String, T> {

    public void onSuccess(int code, T response, Map<String, List<String>> headers) {
    }

    public void onError(int code, String errMsg) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> R onResponse(Object call, Object response) {
        if (call instanceof Response) {
            Response<String> r = (Response<String>) call;
            if (r.isSuccessful()) {
                T bean;
                try {
                    bean = parse(r.body(), typeOf(getClass()));
                } catch (RuntimeException e) {
                    onError(r.code(), String.valueOf(e.getMessage()));
                    return null;
                }
                onSuccess(r.code(), bean, r.headers().toMultimap());
            } else {
                onError(r.code(), errorText(r));
            }
        } else {
            Object t = call instanceof Throwable ? call : response;
            onError(-1, t instanceof Throwable ? ((Throwable) t).getMessage() : "no response");
        }
        return null;
    }

    static String errorText(Response<?> r) {
        try {
            return r.errorBody() == null ? r.message() : r.errorBody().string();
        } catch (Exception e) {
            return r.message();
        }
    }

    /** The type argument the subclass gives to its generic superclass, or null. */
    static Type typeOf(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                Type t = args[args.length - 1];
                return t instanceof Class || t instanceof ParameterizedType ? t : null;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T parse(String body, Type type) {
        if (type == null || type == String.class || body == null) {
            return (T) body;
        }
        return new Gson().fromJson(body, type);
    }
}
