/*
 * On completion, syncs the meeting picker's selected contacts, then opens contact search with
 * search type 4 for a result under request code 1101. The sync runs before the launch, so its
 * changes are in place when the search screen starts.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;

import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.service.CompleteListener;

final class MultiMeetingSearchAction implements CompleteListener
{

    @Override
    public final void onComplete()
    {
        multiMeetingActivity.syncSelectedContacts();
        Bundle bundle = new Bundle();
        bundle.putInt("uc_search_intent_param_search_type", 4);
        ActivityNavigator.launchActivityForResult(multiMeetingActivity.activity, ACT_UCSearchContact.class, bundle, 1101);
    }

    MultiMeetingSearchAction(ACT_UCSelectMultiUCContactsInMeeting activity)
    {
        multiMeetingActivity = activity;
    }
    final ACT_UCSelectMultiUCContactsInMeeting multiMeetingActivity;
}
