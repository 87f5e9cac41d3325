/*
 * Builds a new Gson on every call. Malformed JSON throws Gson's exception straight to the caller.
 */
package com.wy.kuaikantoutiao.utils;

import com.google.gson.Gson;

/**
 * json转实体
 */
public class ConverUtils {

    public static <T> T fromJson(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
