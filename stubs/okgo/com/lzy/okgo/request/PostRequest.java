// Stand-in for OkGo's PostRequest: a JSON body (upJson), else the parameters as a form.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected RequestBody body() {
        if (json != null) {
            return RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }

    @Override
    protected String method() {
        return "POST";
    }
}
