// Stand-in for OkGo 3.x (com.lzy.okgo): entry point. Requests run on the OkHttpClient set here; answers reach the
// callbacks on the main thread.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo sInstance = new OkGo();
    private Application mContext;
    private OkHttpClient mOkHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return sInstance;
    }

    // Non-generic on purpose: the app calls both OkGo.<String>get(url) and the raw OkGo.get(url).execute(StringCallback).
    public static GetRequest<String> get(String url) {
        return new GetRequest<>(url);
    }

    public static PostRequest<String> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        mContext = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** Cancels queued and running requests whose tag equals the given one; their callbacks are not called. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        mOkHttpClient.dispatcher().cancelAll();
    }
}
