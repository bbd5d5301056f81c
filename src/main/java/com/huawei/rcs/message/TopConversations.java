/*
 * Keeps pinned ("top") conversations as two in-memory maps from conversation id to weight, one for
 * single chats and one for group chats. Both are persisted as JSON arrays through
 * TopConversationPrefs. Both maps and the shared weight counter load together on first access
 * through getTopMap. Pinning assigns the next counter value, so a later pin outweighs an earlier
 * one across both chat types. Each change rewrites that type's JSON along with the counter.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.huawei.rcs.utils.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopConversations {
    /**
     * Shared by both chat types; it only increases, and it is saved with every change.
     */
    private static int currentWeight;
    private static HashMap groupTopMap;
    private static Logger log = Logger.getLogger(TopConversations.class.getSimpleName());
    private static HashMap singleTopMap;

    public static Set getTopConversationIds(int type) {
        return getTopMap(type).keySet();
    }

    /**
     * -1 means the conversation is not pinned for that type.
     */
    public static Integer getWeight(int type, long conversationId) {
        Integer weight = (Integer) getTopMap(type).get(Long.valueOf(conversationId));
        return weight == null ? Integer.valueOf(-1) : weight;
    }

    /**
     * For example, with the counter at 5, toggling unpinned conversation 42 stores weight 6 and
     * saves it; toggling 42 again removes it.
     */
    public static void toggleTop(int type, long conversationId) {
        HashMap topMap = getTopMap(type);
        boolean notTop = getWeight(type, conversationId).intValue() == -1;
        if (notTop) {
            currentWeight++;
            topMap.put(Long.valueOf(conversationId), Integer.valueOf(currentWeight));
        } else {
            topMap.remove(Long.valueOf(conversationId));
        }
        saveTopData(type);
    }

    /**
     * The data is saved only when an entry was actually removed.
     */
    public static void removeTop(int type, long conversationId) {
        if (((Integer) getTopMap(type).remove(Long.valueOf(conversationId))) != null) {
            saveTopData(type);
        }
    }

    // Type 0 selects single chats, any other value group chats; data is loaded lazily on first access.
    private static HashMap getTopMap(int type) {
        // A null single map means nothing has loaded yet; this check gates loading of both maps
        // and the counter.
        if (singleTopMap == null) {
            String singleTopData = TopConversationPrefs.getTopConversation(0);
            String groupTopData = TopConversationPrefs.getTopConversation(1);
            currentWeight = TopConversationPrefs.getTopConversationWeight();
            log.logDebug("initData() CURRENT_WEIGHT:" + currentWeight + ", singleTopData:" + singleTopData
                    + ",groupTopData:" + groupTopData);
            // Both maps start empty, so a missing or empty preference leaves an empty map.
            singleTopMap = new HashMap();
            groupTopMap = new HashMap();
            if (!TextUtils.isEmpty(singleTopData)) {
                singleTopMap = parseTopData(singleTopData);
            }
            if (!TextUtils.isEmpty(groupTopData)) {
                groupTopMap = parseTopData(groupTopData);
            }
        }
        return type == 0 ? singleTopMap : groupTopMap;
    }

    private static HashMap parseTopData(String data) {
        HashMap map = new HashMap();
        try {
            JSONArray jsonArray = new JSONArray(data);
            int length = jsonArray.length();
            // Entries are scanned from last to first and the first one seen is kept, so for a
            // repeated id the entry nearest the end of the array wins.
            for (int i = length - 1; i >= 0; i--) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                long optLong = jsonObject.optLong("conversationId", -1);
                int optInt = jsonObject.optInt("weight");
                // Entries with a missing or negative id are skipped; a missing weight becomes 0.
                if (optLong >= 0 && !map.containsKey(Long.valueOf(optLong))) {
                    map.put(Long.valueOf(optLong), Integer.valueOf(optInt));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON keeps whatever entries were parsed before the error.
            log.logErrorWithCause("parse() error data:" + data, e);
        }
        return map;
    }

    private static void saveTopData(int type) {
        // The whole map is written each time, in HashMap iteration order; order does not matter
        // because parseTopData rebuilds a map.
        Set<Map.Entry> entrySet = (type == 0 ? singleTopMap : groupTopMap).entrySet();
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry entry : entrySet) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("conversationId", entry.getKey());
                jsonObject.put("weight", entry.getValue());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                log.logErrorWithCause("saveData() error key:" + entry.getKey() + ", value:" + entry.getValue(), e);
            }
        }
        TopConversationPrefs.setTopConversation(type, jsonArray.toString());
        TopConversationPrefs.setTopConversationWeight(currentWeight);
    }
}
