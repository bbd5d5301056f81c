/*
 * Returns the "content" string from JSON text that also holds a "fonts" object, and returns the
 * input unchanged otherwise.
 */
package com.huawei.xs.component.messaging.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonContentParser {

    public static String extractContent(final String content) {
        String result = content;
        JSONObject JSONobj = null;
        try {
            JSONobj = new JSONObject(content);
            // getJSONObject throws rather than returning null when "fonts" is missing, so the
            // catch handles that case.
            JSONObject fontInfo = JSONobj.getJSONObject("fonts");
            if (fontInfo != null) {
                result = JSONobj.getString("content");
            }
        } catch (JSONException e) {
            // Do nothing.
        }

        return result;
    }
}
