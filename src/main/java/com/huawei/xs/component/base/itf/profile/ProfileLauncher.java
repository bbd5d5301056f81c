/*
 * Opens the profile page by intent action and passes the peer number as the INTENT_PARA_PEER_NUM
 * extra.
 */
package com.huawei.xs.component.base.itf.profile;

import android.content.Context;
import android.content.Intent;

public final class ProfileLauncher {

    /**
     * openProfile
     * 
     * @param context Context
     * @param peerNumber 联系人号码
     */
    public static void openProfile(Context context, String peerNumber) {
        final String profilePagePath = "com.huawei.unico.modules.setting.UCMyInfo";
        Intent intent = new Intent();
        intent.putExtra("INTENT_PARA_PEER_NUM", peerNumber);
        intent.setAction(profilePagePath);
        // No handler check is made here, so startActivity throws ActivityNotFoundException when
        // nothing answers the action.
        context.startActivity(intent);
    }
}
