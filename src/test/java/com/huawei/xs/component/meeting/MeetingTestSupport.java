package com.huawei.xs.component.meeting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.rcs.meeting.MeetingErrorInfo;
import com.huawei.rcs.meeting.MeetingListCondition;
import com.huawei.rcs.meeting.MeetingListItem;
import com.huawei.rcs.meeting.MeetingListResult;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingPageInfo;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.widget.base.util.TimeZoneUtil;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the meeting screens' tests. */
public final class MeetingTestSupport
{
    private MeetingTestSupport()
    {
    }

    /** Logs "user" in to the IMS and the portal on a connected Wi-Fi network, as the screens check. */
    public static void logIn(Context context, String user)
    {
        UserInfo info = new UserInfo();
        info.userName = user;
        info.passWord = "Secret123";
        LoginApi.login(info, new LoginCfg());
        UportalApi.init(context);
        UportalApi.login(user, "Secret123");
        MeetingBaseApi.initialize(context);
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /**
     * Schedules a meeting through MeetingManageApi as the schedule screen fills the request
     * (FRA_UCMeetingInfoDetail.getMeetingInfo): the start (epoch ms) as the number, the time zone as
     * the role, the length in minutes as the start time, at most 10 attendees as the state, the type
     * as the volume.
     */
    public static void scheduleMeeting(String subject, long start, long minutes, int type, List attendees)
    {
        MeetingManageApi.scheduleMeeting(new MeetingPartInfo(subject, String.valueOf(start),
                TimeZoneUtil.getTimeZoneCode(), minutes, 10, type, 0, 0, "en-US", attendees));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Removes every meeting of the stand-in server, which keeps them for the whole run. */
    public static void removeAllMeetings(Context context)
    {
        LocalBroadcasts lists = new LocalBroadcasts(context, "com.huawei.rcs.meeting.LIST_MEETING_RSP");
        List<MeetingListCondition> any = new ArrayList<MeetingListCondition>();
        any.add(new MeetingListCondition(MeetingListCondition.MEETING_LIST_CONDITION_KEY_TYPE_SUBJECT, "",
                MeetingListCondition.MEETING_MATCH_TYPE_LIKE));
        MeetingManageApi.listMeeting(new MeetingListResult(3007, false, any, 1, 1000, true));
        shadowOf(Looper.getMainLooper()).idle();
        lists.stop();
        MeetingPageInfo page = (MeetingPageInfo) lists.last().getSerializableExtra("PARAM_MEETING_LIST_MEETING_RESULT");
        if (page.getItems() != null)
        {
            for (Object item : page.getItems())
            {
                MeetingManageApi.removeMeeting(((MeetingListItem) item).getMeetingId());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Removes every template of the stand-in server. */
    public static void removeAllTemplates(Context context)
    {
        LocalBroadcasts lists = new LocalBroadcasts(context, "com.huawei.rcs.meeting.LIST_TEMPLATE_RSP");
        MeetingManageApi.listTemplate();
        shadowOf(Looper.getMainLooper()).idle();
        lists.stop();
        for (Object template : (List) lists.last().getSerializableExtra("PARAM_MEETING_LIST_TEMPLATE_RESULT_LIST"))
        {
            MeetingManageApi.removeTemplate(((MeetingErrorInfo) template).getErrorCode());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
