package com.c2.mobile.runtime.net.base;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Reads the answer's JSON as T, the type argument the subclass gives (String: the text itself when
 * it is not a JSON string).
 */
public abstract class C2RuntimeCallBack<T> extends C2RuntimeStringCallBack<T> {

    public abstract void onSuccess(String code, T data, Map<String, List<String>> headers);

    @Override
    @SuppressWarnings("unchecked")
    public boolean callback(String code, String json, Map<String, List<String>> headers) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data;
        try {
            data = json == null ? null : new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            if (type != String.class) {
                onError(code, json);
                return false;
            }
            data = (T) json;
        }
        onSuccess(code, data, headers);
        return true;
    }
}
