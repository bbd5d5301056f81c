/*
 * Receives the contacts picked while creating a group, keeps them in PubGroupHelper.cachedList,
 * turns each into a TextPair in the activity's memberList, and then opens ACT_UCIdentityVerify
 * with the same intent.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.TextPair;
import com.huawei.xs.widget.base.frame.ActivityHandler;

import java.util.ArrayList;

final class CreateGroupSelectCallback implements ActivityHandler
{
    final ACT_UCCreateGroup activity;

    CreateGroupSelectCallback(ACT_UCCreateGroup createGroup)
    {
        activity = createGroup;
    }

    @Override
    public final void handle(Activity picker, Intent intent)
    {
        ArrayList accounts = (ArrayList)intent.getSerializableExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS");
        // The shared cache is emptied on every call, so afterwards it holds only this selection,
        // or nothing when the selection is empty.
        if(!PubGroupHelper.cachedList.isEmpty())
            PubGroupHelper.cachedList.clear();
        // On an empty selection memberList keeps whatever it held before, and the verify screen
        // still opens.
        if(accounts == null || accounts.isEmpty())
        {
            LogHelper.logError(activity.TAG, "The selected contacts is null!");
        } else
        {
            PubGroupHelper.cachedList.addAll(accounts);
            int count = accounts.size();
            // Sized to the selection and filled in the same order; three accounts give a list of
            // three pairs.
            activity.memberList = new ArrayList<>(count);
            for(int index = 0; index < count; index++)
            {
                TextPair valuepair = new TextPair();
                // The account is the member number (second text), paired with the same fixed text
                // that InviteMembersTask sends as its first text.
                valuepair.setFirstText("0fxx1grr2");
                valuepair.setSecondText((String)accounts.get(index));
                activity.memberList.add(valuepair);
            }

        }
        // The callback is registered for ACT_UCIdentityVerify before that screen is started from
        // the picker.
        activity.activityManager.register(ACT_UCIdentityVerify.class, activity.selectContactsCallback);
        intent.setClass(picker, ACT_UCIdentityVerify.class);
        picker.startActivity(intent);
    }
}
