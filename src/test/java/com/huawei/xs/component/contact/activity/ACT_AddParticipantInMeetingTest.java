/*
 * Robolectric test of adding a meeting participant by hand. It shows the add-participant fragment,
 * fills its number and nickname fields, and presses the title bar's right button. It then expects
 * the activity to finish with RESULT_OK and a one-element list of MeetingInfo carrying the typed
 * values.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.huawei.xs.component.base.itf.meeting.MeetingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_AddParticipantInMeetingTest
{
    @Test
    public void aNumberEnteredByHandIsReturnedToTheMeetingAsAParticipant()
    {
        ContactTestSupport.startComponent();
        ACT_AddParticipantInMeeting page = Robolectric.buildActivity(ACT_AddParticipantInMeeting.class).setup().get();
        // The fragment is added by a static helper given the activity.
        ACT_AddParticipantInMeeting.showAddParticipantFragment(page);
        // Idling the main looper runs the pending fragment transaction, so addParticipantFragment
        // and its fields exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // the number and name typed in, then the title bar's confirm button
        FRA_UCMeetingAddParticipantInMeeting form = page.addParticipantFragment;
        // The number field's text later comes back as the participant's location.
        form.phoneEdit.setText("8001");
        form.nickEdit.setText("Ann");
        View confirm = form.titleBar.getRightButton();
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // The click on the confirm button is what builds the result and finishes the activity.
        confirm.performClick();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        // The extra is read as a raw ArrayList, and each element is cast to MeetingInfo.
        ArrayList participants = (ArrayList) result
                .getSerializableExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST");
        assertEquals(1, participants.size());
        // The organizer field carries the conference id, the second value when one is given.
        assertEquals("Ann", ((MeetingInfo) participants.get(0)).getOrganizer());
        // The typed number is returned in the location field, while the nickname is returned in
        // the organizer field.
        assertEquals("8001", ((MeetingInfo) participants.get(0)).getLocation());
    }
}
