/*
 * Runnable run on the left menu's worker thread to load the user's photo and note. It sends
 * message 0 with the bitmap as obj and the decoded note under my_notes to uiHandler, which
 * LeftMenuHandler hands to showMyNoteAndAvatar.
 */
package com.huawei.xs.component.base.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactProfile;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.StringUtil;

final class RefreshPresenceTask implements Runnable
{
    final FRA_UCMainLeftMenu menu;

    RefreshPresenceTask(FRA_UCMainLeftMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void run()
    {
        final MyProfile presence = ContactApi.getMyInfo();

        // Without profile data nothing is sent, so the avatar and note keep what they showed.
        if (presence != null)
        {
            String csNote = null;
            Bitmap bitmap = MyProfile.getContactPhoto(menu.hostActivity);

            ContactProfile attrs = presence.getAttributes();

            // Without attributes csNote stays null and the note shows empty.
            if (attrs != null)
            {
                String sourceStr = attrs.getValue(0);

                csNote = StringUtil.decodeHtmlEntities(sourceStr);

                LogHelper.logError(menu.logTag,
                        "refreshMyPresenceInfoRunnable csNote =  "
                                + (csNote == null ? "" : csNote));

            }

            Message msg = menu.uiHandler.obtainMessage();
            msg.what = 0;
            msg.obj = bitmap;
            Bundle bundleSign = new Bundle();
            bundleSign.putString("my_notes", csNote);
            msg.setData(bundleSign);
            msg.sendToTarget();
        }
    }
}
