/*
 * Gson serializer that writes a Date as a JSON number holding its getTime() value, in milliseconds
 * since the epoch. JsonUtil registers it for Date.class.
 */
package com.huawei.xs.component.base.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

final class DateSerializer implements JsonSerializer {
    DateSerializer() {
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(Long.valueOf(((Date) obj).getTime()));
    }
}
