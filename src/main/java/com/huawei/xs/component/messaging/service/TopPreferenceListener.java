/*
 * Preference listener that asks the conversation loader to rebuild its chat list after each change
 * in the preferences it is registered on.
 */
package com.huawei.xs.component.messaging.service;

import android.content.SharedPreferences;

import com.huawei.rcs.log.LogHelper;

final class TopPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final UCConversationLoader loader;

    /**
     * TopPreferenceListener
     *
     * @param loader
     */
    TopPreferenceListener(UCConversationLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        LogHelper.logDebug("UCConversationLoader", "isTopSharedPreferenceChangeListener is changed, refresh chat list!");
        // The changed key is not checked, so any change to those preferences causes a refresh.
        this.loader.refreshConversations();
    }
}
