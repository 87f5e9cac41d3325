// Stand-in for OkGo 3.x (com.lzy.okgo.model.Response): the body of a reply, or the error that replaced it.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T mBody;
    private final int mCode;
    private final Throwable mException;

    private Response(T body, int code, Throwable exception) {
        mBody = body;
        mCode = code;
        mException = exception;
    }

    public static <T> Response<T> success(T body, int code) {
        return new Response<>(body, code, null);
    }

    /** code is the HTTP status, or -1 when no reply came. */
    public static <T> Response<T> error(int code, Throwable exception) {
        return new Response<>(null, code, exception);
    }

    public T body() {
        return mBody;
    }

    public int code() {
        return mCode;
    }

    public Throwable getException() {
        return mException;
    }
}
