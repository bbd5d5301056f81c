/*
 * HashMap of group settings tied to a ChatManager, created with key 23 mapped to false.
 */
package com.huawei.rcs.message;

import java.util.HashMap;

final class GroupConfigMap extends HashMap {
    final ChatManager chatManager;

    GroupConfigMap(ChatManager chatManager) {
        this.chatManager = chatManager;
        put(Integer.valueOf(23), Boolean.valueOf(false));
    }
}
