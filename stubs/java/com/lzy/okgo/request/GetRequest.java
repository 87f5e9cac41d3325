// Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest): GET with the params in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        HttpUrl url = HttpUrl.parse(mUrl);
        if (url == null) throw new IllegalArgumentException("unexpected url: " + mUrl);
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(builder.build()).get();
    }
}
