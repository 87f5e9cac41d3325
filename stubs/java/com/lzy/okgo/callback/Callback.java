// Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback): the callback a request delivers to, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class Callback<T> {

    public abstract void onSuccess(Response<T> response);

    /** Network failure, HTTP status outside 2xx, or a body that could not be read. */
    public void onError(Response<T> response) {
    }

    /** Runs on OkHttp's thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
