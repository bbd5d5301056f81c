/*
 * Edits the details of a meeting: subject, type, date, start time, length, maximum attendees and
 * attendee list. Data enters through setTemplate, which setListeners calls with the fragment's
 * arguments, or through setMeetingInfo. Both copy values into fields, and then updateAllViews
 * renders them and rebuilds the date, start-time and length picker dialogs. Contact selection
 * comes back in onActivityResult, which rebuilds the attendee list with the user's own attendee
 * last. getMeetingInfo and getTemplate first run validateInput, which re-reads the subject and
 * maximum attendees from the edit boxes, and they return null when a check fails.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.rcs.meeting.MeetingTemplate;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.widget.XSPCommonListDialog;
import com.huawei.xs.component.base.widget.XSPDatePickerDialog;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSPSwitchItemView;
import com.huawei.xs.component.base.widget.XSPTimePickerDialog;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.util.MeetingHelper;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.TimeZoneUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FRA_UCMeetingInfoDetail extends XSFragment {

    XSPInfoItemView subjectItem;
    XSPInfoItemView typeItem;

    private XSPInfoItemView dateItem;
    private XSPInfoItemView startTimeItem;
    private XSPInfoItemView timeLengthItem;
    XSPInfoItemView maxAttendeesItem;

    private XSPInfoItemView attendeesItem;
    private XSPInfoItemView schedulerItem;
    private XSPSwitchItemView autoInviteSwitch;

    private View schedulerDivider;
    private View autoInviteItem;
    EditText attendeesEdit;
    private EditText subjectEdit;
    XSPCommonListDialog typePicker;
    XSPDatePickerDialog datePicker;
    XSPTimePickerDialog startTimePicker;
    XSPTimePickerDialog lengthPicker;
    /**
     * Built fresh by showTypeDialog, with one or two entries.
     */
    List typeOptions;

    /**
     * Raw list whose elements are cast to Attendee wherever they are read.
     */
    List attendees;
    private MeetingPartInfo meetingInfo;
    private MeetingTemplate templateInfo;
    /**
     * Codes picked in setListeners from the session flags; setTemplate copies one of them into
     * meetingType.
     */
    int voiceType;
    int videoType;

    String voiceTypeText;
    String videoTypeText;
    private String attendeesNoteFormat;
    int year;
    int month;
    int day;
    int hour;
    int minute;
    /**
     * durationSeconds split by 60, e.g. 90 gives 1 and 30.
     */
    long hoursLength;
    long minutesLength;
    private int meetingFlag;
    private int meetingMode;
    int meetingType;
    private int maxAttendees;
    private int timeZone;
    private int attendeeCount;
    private String schedulerName;
    private String subject;
    private String attendeesText;
    private String sourceId;
    private String startTimeStamp;
    /**
     * Split by 60 into hoursLength and minutesLength in updateAllViews; validateInput rejects zero
     * or negative values.
     */
    long durationSeconds;
    private final int maxAttendeesLimit = 400;
    private final int minuteStep = 10;
    /**
     * Kept as "NA" unless the arguments carry a from-tag.
     */
    String fromTag = "NA";
    /**
     * Built once in the constructor; it is added to the attendee list by setTemplate and
     * onActivityResult.
     */
    final Attendee selfAttendee;
    private final int initialFlag = 0;

    public FRA_UCMeetingInfoDetail() {
        // Looks up the user's own contact by the account's URI; when there is none, the account
        // number also serves as the name and URI and the email is empty. The last argument is 1.
        String accountNumber = UportalApi.getUserAccount();
        String myUri = NumberUtils.toUri(accountNumber);
        Contact me = EabApi.getContact(myUri);
        if (null != me) {
            selfAttendee = new Attendee(me.getName(), myUri, null, null, me.getMobilePhone(), me.getEmail(), accountNumber, initialFlag
                    + 1);
        } else {
            selfAttendee = new Attendee(accountNumber, accountNumber, null, null, null, "", accountNumber, initialFlag + 1);
        }
    }

    /**
     * These flags hold editability requested by disableEditing before the views exist. initViews
     * applies them.
     */
    private boolean subjectEnabled = true;
    private boolean typeEnabled = true;
    private boolean dateEnabled = true;
    private boolean startTimeEnabled = true;
    private boolean lengthEnabled = true;
    private boolean maxAttendeesEnabled = true;
    private boolean attendeesEnabled = true;

    // Shows the meeting type choices; video is offered only when the session supports it
    static void showTypeDialog(FRA_UCMeetingInfoDetail detail) {
        // The voice text is always the first option; video is added as the second.
        detail.typeOptions = new ArrayList<>();
        detail.typeOptions.add(detail.voiceTypeText);
        if (SessionInfo.getInstance().isNotifyEnabled() || SessionInfo.getInstance().isSyncEnabled()) {
            detail.typeOptions.add(detail.videoTypeText);
        }
        detail.typePicker = new XSPCommonListDialog(detail.getActivity(), detail.typeOptions, new DetailContentChangeListener(detail));
        detail.typePicker.showDialog();
    }

    @Override
    protected final int getLayoutId() {
        return LayoutResources.meeting_fragment_001_meeting_info_detail;
    }

    @Override
    protected final void initViews(View view, Bundle savedInstanceState) {
        subjectItem = (XSPInfoItemView) view.findViewById(ResourceIds.meeting_subject);
        subjectEdit = subjectItem.getEditText();
        typeItem = (XSPInfoItemView) view.findViewById(ResourceIds.meeting_type);
        dateItem = (XSPInfoItemView) view.findViewById(ResourceIds.meeting_date);
        startTimeItem = (XSPInfoItemView) view.findViewById(ResourceIds.meeting_start_time);
        timeLengthItem = (XSPInfoItemView) view.findViewById(ResourceIds.meeting_time_length);
        maxAttendeesItem = (XSPInfoItemView) view.findViewById(ResourceIds.meeting_maximum_attendees);
        attendeesEdit = maxAttendeesItem.getEditText();
        attendeesItem = (XSPInfoItemView) view.findViewById(ResourceIds.meeting_attendees);
        schedulerItem = (XSPInfoItemView) view.findViewById(ResourceIds.meeting_scheduler);
        schedulerDivider = view.findViewById(ResourceIds.scheduler_dividing_line);
        autoInviteSwitch = (XSPSwitchItemView) view.findViewById(ResourceIds.auto_invite);
        autoInviteItem = view.findViewById(ResourceIds.auto_invite_item);

        // Applies the editability stored by any disableEditing call made before the views existed.
        MeetingHelper.normalizeAccount(SessionInfo.getInstance().getAccount());
        subjectItem.setEditMode(subjectEnabled);
        subjectItem.setEnabled(subjectEnabled);
        typeItem.setEnabled(typeEnabled);
        dateItem.setEnabled(dateEnabled);
        startTimeItem.setEnabled(startTimeEnabled);
        timeLengthItem.setEnabled(lengthEnabled);
        maxAttendeesItem.setEditMode(maxAttendeesEnabled);
        maxAttendeesItem.setEnabled(maxAttendeesEnabled);
        attendeesItem.setEnabled(attendeesEnabled);
    }

    @Override
    protected final void loadData() {
        subjectItem.setOnClickListener(new DetailSubjectFocusClickListener(this));
        typeItem.setOnClickListener(new DetailAttendeeClickListener(this));
        dateItem.setOnClickListener(new DetailDatePickerClickListener(this));
        startTimeItem.setOnClickListener(new DetailTimePickerClickListener(this));
        timeLengthItem.setOnClickListener(new DetailDurationPickerClickListener(this));
        maxAttendeesItem.setOnClickListener(new DetailMaxAttendeesFocusClickListener(this));
        attendeesItem.setOnClickListener(new DetailParticipantsClickListener(this));
        attendeesEdit.addTextChangedListener(new ParticipantCountWatcher(this));
        autoInviteSwitch.getSwitchWindow().setXSPSwitchStateChangedListenr(new AutoInviteCheckedListener(this));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 1000 with result code 2001; anything else just goes to super.
        if ((1000 == requestCode) && (2001 == resultCode)) {
            List selectedAttendees = (List) data.getSerializableExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST");
            MeetingHelper.fillContactEmails(selectedAttendees);
            attendees = MeetingHelper.toContactEntries(selectedAttendees);
            if (attendees == null) {
                attendees = new ArrayList();
            }
            // Scans from the end and removes only the last entry with the user's account, and then
            // appends selfAttendee, e.g. [A, me, B] becomes [A, B, me].
            for (int index = attendees.size() - 1; index >= 0; index--) {
                if (selfAttendee.getAccountId().equals(((Attendee) attendees.get(index)).getAccountId())) {
                    attendees.remove(index);
                    break;
                }
            }
            attendees.add(selfAttendee);
            updateAttendeesView();
            // Raises the maximum to the new attendee count if that count is higher.
            updateMaxAttendees();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final void setListeners() {
        maxAttendeesItem.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
        // These texts and the voice and video codes are set before setTemplate below reads them.
        voiceTypeText = getResources().getString(ComponentResourceIds.str_meeting_type_voice_004_001);
        videoTypeText = getResources().getString(ComponentResourceIds.str_meeting_type_video_004_002);
        // Sync takes precedence over notify; when neither flag is on, voiceType keeps its previous
        // value.
        if (SessionInfo.getInstance().isSyncEnabled()) {
            if (SessionInfo.getInstance().isAutoLoginEnabled()) {
                voiceType = 5;
            } else {
                voiceType = 1;
            }
        } else if (SessionInfo.getInstance().isNotifyEnabled()) {
            if (SessionInfo.getInstance().isAutoLoginEnabled()) {
                voiceType = 6;
            } else {
                voiceType = 2;
            }
        }

        if (SessionInfo.getInstance().isAutoLoginEnabled()) {
            videoType = 4;
        } else {
            videoType = 0;
        }

        attendeesNoteFormat = getResources().getString(ComponentResourceIds.str_meeting_item_attendees_003_010);
        attendeesItem.setNoteTxt(String.format(attendeesNoteFormat, Integer.valueOf(0)));

        // Without arguments the defaults apply: no refresh UI, no invitee button, and the
        // auto-invite switch shown.
        boolean isRefreshUI = false;
        boolean isAddInviteeUI = false;
        boolean isAutoInvite = true;
        String fromTagExtra = null;

        Bundle bundle = getArguments();
        if (null != bundle) {
            isRefreshUI = bundle.getBoolean("com.huawei.unico.modules.meeting.EXTRAS_IS_REFRESH_UI_NEEDED", false);
            isAddInviteeUI = bundle.getBoolean("com.huawei.unico.modules.meeting.EXTRAS_BUTTON_ATTEND_ENABLE", false);
            isAutoInvite = bundle.getBoolean("com.huawei.unico.modules.meeting.EXTRAS_BUTTON_AUTOINVITE_ENABLE", true);
            fromTagExtra = bundle.getString("com.huawei.unico.modules.meeting.EXTRAS_FROM_TAG");
            setTemplate((MeetingTemplate) bundle.getSerializable("template"));
        }
        if (!isAutoInvite) {
            autoInviteSwitch.setVisibility(View.GONE);
            autoInviteItem.setVisibility(View.GONE);
            disableEditing();
        } else {
            // The switch starts from the saved AUTO_INVITE preference, which defaults to on.
            PrefsHelper.init(context, "AUTO_LAUNCH_VIDEO_IN_MEETING");
            boolean isSwitchOn = PrefsHelper.getBoolean("AUTO_INVITE", true);
            autoInviteSwitch.getSwitchWindow().setSwitchState(isSwitchOn);
        }
        if (isRefreshUI) {
            schedulerItem.setVisibility(View.VISIBLE);
            schedulerDivider.setVisibility(View.VISIBLE);
            attendeesItem.setRightImgBtnInvisible();
            // Editing is locked after the scheduler row is shown; the invitee check below runs
            // after this, so it can re-enable the attendees row.
            disableEditing();
        }
        if (isAddInviteeUI && (attendeesItem != null)) {
            attendeesItem.setEnabled(true);
        }

        if (null != fromTagExtra) {
            this.fromTag = fromTagExtra;
        }
    }

    @Override
    public void onDestroy() {
        typePicker = null;
        datePicker = null;
        startTimePicker = null;
        lengthPicker = null;
        typeOptions = null;
        attendees = null;
        meetingInfo = null;
        templateInfo = null;
        super.onDestroy();
    }

    public final void setTemplate(MeetingTemplate template) {
        // Does nothing for a null template or while the fragment is not added.
        if ((template != null) && (isAdded())) {
            templateInfo = template;
            meetingFlag = template.getStatus();
            meetingMode = template.getReminder();
            meetingType = template.getRecurrence();

            MeetingApi.getInstance();
            // Picks videoType when MeetingApi.isAudioType reports true for the template's
            // recurrence value, and voiceType otherwise.
            boolean bool = MeetingApi.isAudioType(meetingType);
            if (bool) {
                meetingType = videoType;
            } else {
                meetingType = voiceType;
            }

            maxAttendees = template.getDuration();
            durationSeconds = template.getStartTime();
            sourceId = template.getOrganizer();
            subject = template.getLocation();
            // An empty template subject is replaced by the default-subject format filled with the
            // local account number.
            if (TextUtils.isEmpty(subject)) {
                String format = getResources().getString(ComponentResourceIds.str_meeting_item_default_meeting_subject_003_012);
                Object[] arrayOfObject = new Object[1];
                MeetingApi.getInstance();
                SessionInfo.getInstance();
                arrayOfObject[0] = MeetingApi.getLocalAccountNumber();
                subject = String.format(format, arrayOfObject);
            }
            attendees = template.getAttendees();
            if (attendees == null) {
                attendees = new ArrayList();
            }
            timeZone = TimeZoneUtil.getTimeZoneCode();

            Time time = new Time();
            time.setToNow();
            int tmpHour;
            int tmpMinute;
            tmpHour = time.hour;
            tmpMinute = time.minute;
            year = time.year;
            // Time.month counts from zero, so 1 is added.
            month = (time.month + 1);
            day = time.monthDay;

            // Round the start time up to the next ten minutes, rolling over to the next hour or day
            if (tmpMinute < 50) {
                hour = tmpHour;
                // e.g. 14:37 gives 14:40 and 14:45 gives 14:50; a start that is already on ten
                // still moves on, so 14:40 becomes 14:50.
                minute = ((tmpMinute / 10 + 1) * 10);
            } else {
                if (23 != tmpHour) {
                    hour = (tmpHour + 1);
                    minute = 0;
                } else {
                    hour = 0;
                    minute = 0;
                    // Calendar adds the day, so month and year rollovers such as the last day of a
                    // year come out right.
                    Calendar ca = Calendar.getInstance();
                    ca.add(Calendar.DATE, 1);
                    year = ca.get(Calendar.YEAR);
                    month = (ca.get(Calendar.MONTH) + 1);
                    day = ca.get(Calendar.DATE);
                }
            }

            updateAllViews();
            // A template without attendees gets the user as its only attendee, after
            // updateAllViews has already drawn the empty list, so the two updates below redraw it.
            if (attendees.size() <= 0) {
                attendees.add(selfAttendee);
            }
            updateAttendeesView();
            updateMaxAttendees();
        }
    }

    public final void setMeetingInfo(MeetingPartInfo meeting) {
        // Does nothing for a null meeting or while the fragment is not added.
        if (meeting != null && isAdded()) {
            meetingInfo = meeting;

            meetingType = meetingInfo.getVolume();

            maxAttendees = meetingInfo.getState();

            durationSeconds = meetingInfo.getStartTime();

            schedulerName = meetingInfo.getEmail();

            subject = meetingInfo.getName();
            String replacedStr = context.getResources().getString(ComponentResourceIds.str_meeting_instant_conerefence);
            // Passes the instant-conference text to resolveDisplayName together with the meeting
            // name.
            subject = MeetingHelper.resolveDisplayName(subject, replacedStr);

            attendees = meetingInfo.getParticipants();
            // With no participant list, one attendee is built: its name comes from the scheduler
            // field and its account and URI from the last logged-in user.
            if (attendees == null) {
                Attendee attendee = new Attendee();
                String attendeeId = "";

                // attendeeId is still empty here, so this branch always runs.
                if (TextUtils.isEmpty(attendeeId)) {
                    attendeeId = MeetingHelper.normalizeAccount(schedulerName);
                }

                if (!TextUtils.isEmpty(attendeeId)) {
                    attendeeId = MeetingHelper.resolveContactLabel(attendeeId);
                }
                attendee.setName(attendeeId);

                attendeeId = LoginApi.getLastUserId();
                String attendeeNumber = NumberUtils.toUri(attendeeId);
                attendee.setAccountId(attendeeId);
                attendee.setUri(attendeeNumber);

                attendees = new ArrayList<Attendee>();
                attendees.add(attendee);
            }
            attendeeCount = attendees == null ? 0 : attendees.size();
            attendeesText = getAttendeesText(attendees);

            schedulerName = MeetingHelper.resolveContactLabel(schedulerName);
            schedulerItem.setContentTxt(schedulerName);

            // The number field is read as epoch milliseconds; a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            String startDateTimetampStr = meetingInfo.getNumber();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(startDateTimetampStr));
            year = calendar.get(Calendar.YEAR);
            month = (calendar.get(Calendar.MONTH) + 1);
            day = calendar.get(Calendar.DATE);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            updateAllViews();
        }
    }

    /**
     * Joins up to five names with ", ", e.g. seven attendees yield only the first five. A blank
     * name falls back to the normalized URI, and a null or empty list yields a fixed resource
     * string.
     */
    private String getAttendeesText(List attendees) {
        String attendeesText = "";

        if ((attendees == null) || (attendees.size() == 0)) {
            attendeesText = getResources().getString(ComponentResourceIds.str_meeting_item_meeting_id_003_018);
        } else {
            StringBuilder sb = new StringBuilder();
            int displayItemCount = attendees.size() > 5 ? 5 : attendees.size();
            for (int tmpI = 0; tmpI < displayItemCount; tmpI++) {
                if (tmpI > 0) {
                    sb.append(", ");
                }

                String attendeeName = ((Attendee) attendees.get(tmpI)).getName();
                if (TextUtils.isEmpty(attendeeName)) {
                    attendeeName = MeetingHelper.normalizeAccount(((Attendee) attendees.get(tmpI)).getUri());
                }

                if (!TextUtils.isEmpty(attendeeName)) {
                    attendeeName = MeetingHelper.resolveContactLabel(attendeeName);
                }
                sb.append(attendeeName);
            }
            attendeesText = sb.toString();
        }
        return attendeesText;
    }

    private void updateAllViews() {
        subjectItem.setContentTxt(subject);
        updateAttendeesView();
        updateMaxAttendees();
        // Types 0 and 4 show the voice text; every other value shows the video text.
        switch (meetingType) {
            case 0: // fall through
            case 4:
                typeItem.setContentTxt(voiceTypeText);
                break;
            default:
                typeItem.setContentTxt(videoTypeText);
        }

        updateLengthView();
        updateDateView();
        updateStartTimeView();
        // The date picker takes a zero-based month, hence month - 1.
        datePicker = new XSPDatePickerDialog(getActivity(), year, (month - 1), day, new DetailDateChangeListener(
                this));
        updateDateView();
        startTimePicker = new XSPTimePickerDialog(getActivity(), new DetailTimeChangeListener(this));
        startTimePicker.setTime(hour, minute);
        updateStartTimeView();

        // A value of 90 gives 1 hour and 30 minutes for the length picker and the length row.
        hoursLength = durationSeconds / 60L;
        minutesLength = durationSeconds % 60L;
        lengthPicker = new XSPTimePickerDialog(getActivity(), new DetailDurationChangeListener(this));
        lengthPicker.setTime((int) hoursLength, (int) minutesLength);
        updateLengthView();
    }

    final void updateStartTimeView() {
        // Only the minute is zero-padded, e.g. 9:05 shows as "9 : 05".
        if (10 > minute) {
            startTimeItem.setContentTxt(hour + " : " + '0' + minute);
        } else {
            startTimeItem.setContentTxt(hour + " : " + minute);
        }
    }

    final void updateLengthView() {
        // Each unit is preceded by a space, giving hours, unit, space, minutes and unit.
        String hourString = " " + getResources().getString(ComponentResourceIds.str_base_show_hour);
        String minuteString = " " + getResources().getString(ComponentResourceIds.str_base_show_min2);
        timeLengthItem.setContentTxt(hoursLength + hourString + " " + minutesLength + minuteString);
    }

    final void updateDateView() {
        StringBuilder builder = new StringBuilder();
        // A saved app language takes precedence over the device locale; "zh" gives yyyy-MM-dd and
        // anything else dd/MM/yyyy, e.g. 2 March 2025 shows as 02/03/2025.
        String language = PrefsHelper.getString("DEFAULT_APP_LANGUAGE", getResources().getConfiguration().locale
                .getLanguage());
        if ("zh".equals(language)) {
            builder.append(year).append("-");
            if (month < 10) {
                builder.append("0");
            }
            builder.append(month).append("-");
            if (day < 10) {
                builder.append("0");
            }
            builder.append(day);
        } else {

            if (day < 10) {
                builder.append("0");
            }
            builder.append(day).append("/");
            if (month < 10) {
                builder.append("0");
            }
            builder.append(month).append("/");
            builder.append(year);
        }
        dateItem.setContentTxt(builder.toString());
    }

    public final MeetingPartInfo getMeetingInfo() {
        MeetingPartInfo result;
        // Returns null when validation fails; on success validateInput has already refreshed
        // subject, maxAttendees and startTimeStamp, and those are written into the existing or a
        // new MeetingPartInfo.
        if (!validateInput()) {
            result = null;
        } else {
            if (meetingInfo == null) {
                meetingInfo = new MeetingPartInfo(subject, startTimeStamp, timeZone, durationSeconds, maxAttendees, meetingType,
                        meetingMode, meetingFlag, sourceId, attendees);
            } else {
                meetingInfo.setName(subject);
                meetingInfo.setVolume(meetingType);
                meetingInfo.setNumber(startTimeStamp);
                meetingInfo.setStartTime(durationSeconds);
                meetingInfo.setState(maxAttendees);
                meetingInfo.setParticipants(attendees);
            }

            // Any locale whose language is not "zh", or no locale at all, gives "en-US".
            String language = "en-US";

            Locale locale = getResources().getConfiguration().locale;
            if ((null != locale) && (locale.getLanguage().equalsIgnoreCase("zh"))) {
                language = "zh-CN";
            }
            LogHelper.logDebug("FRA_UCMeetingInfoDetail", "schedule--->getMeetingInfo language = " + language);
            meetingInfo.setDescription(language);
            result = meetingInfo;
        }

        return result;
    }

    public final MeetingTemplate getTemplate() {
        MeetingTemplate result;
        // Returns null when no template was set through setTemplate or when validation fails;
        // otherwise the template object itself is updated and returned.
        if ((templateInfo == null) || (!validateInput())) {
            result = null;
        } else {
            templateInfo.setLocation(subject);
            templateInfo.setRecurrence(meetingType);
            templateInfo.setStartTime(durationSeconds);
            templateInfo.setDuration(maxAttendees);
            if (attendees != null) {
                LogHelper.logError("FRA_UCMeetingInfoDetail", "checkAndModifyTemplate list size=" + attendees.size());
                templateInfo.setAttendees(attendees);
            }
            result = templateInfo;
        }
        return result;
    }

    private boolean validateInput() {
        boolean valiResult = false;

        String attendeeText = attendeesEdit.getText().toString().trim();

        // An empty box gives 0 and a non-numeric one gives Integer.MAX_VALUE, so "" fails the
        // minimum of three and "abc" fails the maximum of 400. maxAttendees keeps the parsed value
        // even when validation fails.
        if (TextUtils.isEmpty(attendeeText)) {
            maxAttendees = 0;
        } else {
            try {
                maxAttendees = Integer.valueOf(attendeeText);
            } catch (NumberFormatException e) {
                maxAttendees = Integer.MAX_VALUE;
            }
        }

        // Checks run in order and stop at the first failure: attendees between 3 and 400, then a
        // non-empty subject of at most 64 characters, then a positive length.
        if (3 > maxAttendees) {
            ToastHelper.showToast(getActivity(), ComponentResourceIds.str_meeting_exception_maximum_attendees_less_than_three_006_001);
        } else if (maxAttendees > 400) {
            ToastHelper.showToast(getActivity(), ComponentResourceIds.str_meeting_show_schedule_participants_more_than_four_hundred);
        } else {
            subject = subjectEdit.getText().toString().trim();

            if (TextUtils.isEmpty(subject)) {
                ToastHelper.showToast(getActivity(), ComponentResourceIds.str_meeting_exception_subject_null_006_002);
            } else {
                if (subject.length() > 64) {
                    ToastHelper.showToast(getActivity(), ComponentResourceIds.str_metting_theme_length_cannot_more_than_64);
                } else {
                    if (durationSeconds <= 0L) {
                        ToastHelper.showToast(getActivity(), ComponentResourceIds.str_meeting_exception_time_length_invalid_006_003);
                    } else {
                        // The start timestamp is computed only once every check has passed; until
                        // then startTimeStamp keeps its previous value.
                        long startTimeStampLong = MeetingHelper.toTimeMillis(year, month, day, hour, minute, 0, 0);
                        startTimeStamp = String.valueOf(startTimeStampLong);
                        valiResult = true;
                    }
                }
            }
        }
        return valiResult;
    }

    /**
     * For views that do not exist yet, the matching flag is cleared instead and initViews applies
     * it later.
     */
    public final void disableEditing() {
        if (subjectItem != null) {
            subjectItem.setEditMode(false);
            subjectItem.setEnabled(false);
        } else {
            subjectEnabled = false;
        }

        if (typeItem != null) {
            typeItem.setEnabled(false);
        } else {
            typeEnabled = false;
        }

        if (dateItem != null) {
            dateItem.setEnabled(false);
        } else {
            dateEnabled = false;
        }

        if (startTimeItem != null) {
            startTimeItem.setEnabled(false);
        } else {
            startTimeEnabled = false;
        }

        if (timeLengthItem != null) {
            timeLengthItem.setEnabled(false);
        } else {
            lengthEnabled = false;
        }
        if (maxAttendeesItem != null) {
            maxAttendeesItem.setEditMode(false);
            maxAttendeesItem.setEnabled(false);
        } else {
            maxAttendeesEnabled = false;
        }
        if (attendeesItem != null) {
            attendeesItem.setEnabled(false);
        } else {
            attendeesEnabled = false;
        }
    }

    private void updateAttendeesView() {
        // Recounts the attendees and refreshes the names text and the count note;
        // updateMaxAttendees depends on this count being current.
        attendeeCount = attendees == null ? 0 : attendees.size();
        attendeesText = getAttendeesText(attendees);
        attendeesItem.setContentTxt(attendeesText);
        attendeesItem.setNoteTxt(String.format(attendeesNoteFormat, Integer.valueOf(attendeeCount)));
    }

    private void updateMaxAttendees() {
        // The maximum never drops below the attendee count, e.g. maxAttendees 3 with 5 attendees
        // becomes 5.
        maxAttendees = (maxAttendees > attendeeCount ? maxAttendees : attendeeCount);
        maxAttendeesItem.setContentTxt("" + maxAttendees);
    }
}
