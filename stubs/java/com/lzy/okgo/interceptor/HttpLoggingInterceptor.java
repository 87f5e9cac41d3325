// Stand-in for OkGo 3.x (com.lzy.okgo.interceptor.HttpLoggingInterceptor): an OkHttp interceptor that logs each
// request and its reply (line, headers, text bodies) to java.util.logging under the given tag.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {NONE, BASIC, HEADERS, BODY}

    private static final long MAX_BODY = 64 * 1024;
    private final Logger mLogger;
    private volatile Level mPrintLevel = Level.NONE;
    private java.util.logging.Level mColorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        mLogger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        mPrintLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        mColorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mPrintLevel == Level.NONE) return chain.proceed(request);
        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (mPrintLevel != Level.BASIC) log.append('\n').append(request.headers());
        RequestBody body = request.body();
        if (mPrintLevel == Level.BODY && body != null) {
            if (body instanceof MultipartBody) {
                log.append("(multipart body, ").append(body.contentLength()).append(" bytes)");
            } else {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                log.append(buffer.readUtf8());
            }
        }
        mLogger.log(mColorLevel, log.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            mLogger.log(mColorLevel, "<-- HTTP FAILED: " + e);
            throw e;
        }
        log = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append((System.nanoTime() - start) / 1000000).append("ms)");
        if (mPrintLevel != Level.BASIC) log.append('\n').append(response.headers());
        MediaType type = response.body() == null ? null : response.body().contentType();
        if (mPrintLevel == Level.BODY && type != null && isText(type)) {
            // This stub logs at most 64 KiB of a text reply, through peekBody. The library reads
            // the whole body into memory, logs all of it, hands on a rebuilt response, and marks
            // binary bodies as omitted.
            log.append(response.peekBody(MAX_BODY).string());
        }
        mLogger.log(mColorLevel, log.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }
}
