/*
 * Hosts a meeting participant detail fragment in a plain container layout and passes it the bundle
 * received in the intent.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;

/**
 *
 * ACT_ContactDetailForMeeting hosts the meeting participant detail fragment
 *
 */
public class ACT_ContactDetailForMeeting extends ACT_Base
{

    @Override
    protected void initViews()
    {

        setContentView(LayoutResources.contact_activity_fragment_container);

    }

    @Override
    protected void initListeners()
    {
    }

    @Override
    protected void initData()
    {
        Intent intent = getIntent();
        // The bundle is null if the extra is absent; it goes to the fragment as-is.
        Bundle bundle = intent.getBundleExtra(".component.contact.activity.EXTRA_START_CONTACT_DETAIL_FOR_MEETING");

        // Init contact detail fragment
        FRA_UCMeetingParticipantDetail contactDetail = new FRA_UCMeetingParticipantDetail();
        contactDetail.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replaces whatever the container holds, so only this detail fragment is shown.
        transaction.replace(ResourceIds.contact_fragment_container, contactDetail);
        transaction.commitAllowingStateLoss();

    }

}
