// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): chained tag/headers/params, then execute on OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String mUrl;
    protected final LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
    private final Headers.Builder mHeaders = new Headers.Builder();
    private Object mTag;

    protected Request(String url) {
        mUrl = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        mTag = tag;
        return self();
    }

    public R headers(String key, String value) {
        mHeaders.set(key, value);
        return self();
    }

    public R params(String key, String value) {
        mParams.put(key, value);
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    /** The URL and, for a POST, the body, built from the params. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final Callback<T> callback) {
        Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient()
                    .newCall(generateRequest().headers(mHeaders.build()).tag(mTag).build());
        } catch (RuntimeException e) {  // malformed URL
            deliver(null, callback, Response.<T>error(-1, e), false);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, Response.<T>error(-1, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(call, callback, Response.<T>error(response.code(),
                                new IOException("HTTP " + response.code() + " " + response.message())), false);
                    } else {
                        deliver(call, callback, Response.success(callback.convertResponse(response), response.code()), true);
                    }
                } catch (Throwable t) {
                    deliver(call, callback, Response.<T>error(response.code(), t), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> response, final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) return;  // cancelled by tag or cancelAll: no callback
                // Only onSuccess or onError runs in this stub. The library's callback also gets
                // onStart before the call, onFinish after either result, and upload and download
                // progress, none of which are called here.
                if (success) callback.onSuccess(response);
                else callback.onError(response);
            }
        });
    }
}
