/*
 * Converts any object to JSON with a new Gson built on each call, writing Date values through
 * DateSerializer.
 */
package com.huawei.xs.component.base.util;

import com.google.gson.GsonBuilder;

import java.util.Date;

public final class JsonUtil {
    public static String toJson(Object obj) {
        return new GsonBuilder().registerTypeAdapter(Date.class, new DateSerializer()).setDateFormat(1).create().toJson(obj);
    }
}
