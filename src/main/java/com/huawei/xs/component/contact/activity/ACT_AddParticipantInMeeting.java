/*
 * Lets a user pick meeting participants from a contacts fragment, a search fragment or an
 * add-by-number fragment. The search and add-by-number fragments are swapped into one container,
 * and the title bar is hidden or shown around them. Each path shown ends in finishWithContacts,
 * which returns the selection to the caller as a result extra with RESULT_OK. The activity acts as
 * the callback for the fragments it creates, and initData starts a friend fetch through
 * ContactQuery with a listener built at field initialization.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.contact.eab.ContactQuery;
import com.huawei.xs.component.contact.eab.ContactsCallback;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class ACT_AddParticipantInMeeting extends ACT_Base implements ContactPickCallback, ContactListCallback,
        ContactLoadCallback
{
    RelativeLayout titleLayout;

    private ImageButton backButton;

    private ImageButton addByNumberButton;

    private TextView searchEdit;

    /**
     * Created lazily and reused; onPickCancelled and addContacts remove it from the container.
     */
    FRA_UCMeetingAddParticipantInMeeting addParticipantFragment;

    /**
     * showSearchFragment places a new instance in the container on each call; reload removes it.
     */
    FRA_UCMeetingSearchContact searchFragment;

    FRA_Contacts contactsFragment;

    private View.OnClickListener clickListener = new AddParticipantSelectClickListener(this);

    ContactsCallback contactListener = new AddParticipantCallback(this);

    static void showSearchFragment(ACT_AddParticipantInMeeting act)
    {
        act.searchFragment = new FRA_UCMeetingSearchContact();
        act.searchFragment.setSelectionListener(act);
        FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
        transaction.replace(ResourceIds.fl_fragment_container, act.searchFragment, "FRA_UCMeetingSearchContact");
        // commitAllowingStateLoss lets the transaction run even after the activity state is saved,
        // at the cost that it may be lost on a restore.
        transaction.commitAllowingStateLoss();
    }

    static void hideTitleLayout(ACT_AddParticipantInMeeting act)
    {
        if (null != act.titleLayout)
        {
            act.titleLayout.setVisibility(View.GONE);
        }
    }

    static void showAddParticipantFragment(ACT_AddParticipantInMeeting act)
    {
        // Reused if present, but its callback and arguments are reset on every call.
        if (null == act.addParticipantFragment)
        {
            act.addParticipantFragment = new FRA_UCMeetingAddParticipantInMeeting();
        }
        act.addParticipantFragment.callback = act;
        Bundle bundle = new Bundle();
        bundle.putString("from", "meeting");
        // The arguments are replaced each time with a bundle holding only from=meeting.
        act.addParticipantFragment.setArguments(bundle);
        FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
        transaction.replace(ResourceIds.fl_fragment_container, act.addParticipantFragment,
                            "FRA_UCMeetingAddParticipantInMeeting");
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initViews()
    {
        setContentView(LayoutResources.contact_activity_016_participants_multi_select_in_meeting);
        backButton = (ImageButton)findViewById(ResourceIds.btn_back);
        addByNumberButton = (ImageButton)findViewById(ResourceIds.btn_add_by_number);
        titleLayout = (RelativeLayout)findViewById(ResourceIds.rl_title_view_in_meeting);
        searchEdit = (TextView)findViewById(ResourceIds.search_edit);
    }

    @Override
    protected void initListeners()
    {
        backButton.setOnClickListener(new CloseClickListener(this));
        addByNumberButton.setOnClickListener(clickListener);
        searchEdit.setOnClickListener(new AddParticipantClickListener(this));
    }

    @Override
    protected void initData()
    {
        // The contacts fragment is declared in the layout, so it is looked up by id rather than
        // added here.
        contactsFragment = (FRA_Contacts)getSupportFragmentManager().findFragmentById(
                                                                                     ResourceIds.
                                                                                     fra_multi_select_participants_in_meeting);

        ContactQuery.fetchFriends(contactListener);
    }

    /**
     * contacts must be an ArrayList or null, because the cast throws ClassCastException otherwise;
     * null yields a null extra.
     */
    public void finishWithContacts(List<?> contacts)
    {
        Intent data = new Intent();
        data.putExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", (ArrayList<?>)contacts);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void refresh()
    {
        // refresh ends the screen with a null list.
        finishWithContacts(null);
    }

    @Override
    public void setData(List resultList)
    {
        finishWithContacts(resultList);
    }

    @Override
    public void onPickCancelled()
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(addParticipantFragment);
        transaction.commitAllowingStateLoss();
        showTitleLayout();
    }

    @Override
    public void addContacts(String... items)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(addParticipantFragment);
        transaction.commitAllowingStateLoss();

        List<MeetingInfo> meetingInfoList = new ArrayList<MeetingInfo>();
        MeetingInfo info = new MeetingInfo(false);

        // items needs at least two elements or indexing throws, and the second is preferred when
        // non-empty. Example: ("1001", "") gives organizer "1001"; ("1001", "2002") gives
        // organizer "2002" with subject and location "1001".
        String conferenceID = !TextUtils.isEmpty(items[1]) ? items[1] : items[0];
        info.setOrganizer(conferenceID);
        info.setSubject(items[0]);
        info.setLocation(items[0]);
        // The result is a single MeetingInfo with a length of zero minutes.
        info.setLengthMinutes(0L);
        // 增加弹出标签
        ToastHelper.show(activity, getString(ComponentResourceIds.str_number_invited_by_manual, conferenceID));
        meetingInfoList.add(info);

        finishWithContacts(meetingInfoList);
    }

    @Override
    public void reload()
    {
        // Relies on searchFragment having been set by showSearchFragment before this callback
        // fires.
        getSupportFragmentManager().beginTransaction().remove(searchFragment).commitAllowingStateLoss();
        showTitleLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && 1001 == requestCode)
        {
            // Request 1001 returns a list stored under EXTRAS_NATIVE_CONTACT_CALL, which is
            // forwarded unchanged as the selection.
            finishWithContacts((List<?>)data.getSerializableExtra("EXTRAS_NATIVE_CONTACT_CALL"));
            finish();
        }
    }

    private void showTitleLayout()
    {
        if (null != titleLayout)
        {
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    public void refreshSearch()
    {
        // Does nothing until a search fragment has been shown.
        if (searchFragment != null)
        {
            searchFragment.showBottomBar();
        }
    }
}
