/*
 * Serializable bag of meeting settings with no setters. The no-argument constructor leaves every
 * field at null, zero or false; the other fills every field except confId and accessNumber, so
 * those two stay null either way. Two getter sets read the same fields: meeting-named ones such as
 * getSubject, and a second set whose names differ from the fields they return.
 */
package com.huawei.rcs.call;

import java.io.Serializable;
import java.util.List;

public final class MeetingParams implements Serializable {
    /**
     * Image layout codes that no code in this class uses; the constructors store whatever int is
     * given.
     */
    public static final int MEETING_PARAM_IMAGE_TYPE_EIGHT = 5;
    public static final int MEETING_PARAM_IMAGE_TYPE_FOUR = 3;
    public static final int MEETING_PARAM_IMAGE_TYPE_NIGHT = 6;
    public static final int MEETING_PARAM_IMAGE_TYPE_SINGLE = 0;
    public static final int MEETING_PARAM_IMAGE_TYPE_SIX = 4;
    public static final int MEETING_PARAM_IMAGE_TYPE_SIXTEEN = 9;
    public static final int MEETING_PARAM_IMAGE_TYPE_THIRTEENM = 8;
    public static final int MEETING_PARAM_IMAGE_TYPE_THIRTEENR = 7;
    public static final int MEETING_PARAM_IMAGE_TYPE_THREE = 2;
    public static final int MEETING_PARAM_IMAGE_TYPE_TWO = 1;
    /**
     * Switch mode codes, likewise only constants; switchMode is stored unchecked.
     */
    public static final int MEETING_PARAM_SWITCH_MODE_CHANGEOVERVOICE = 0;
    public static final int MEETING_PARAM_SWITCH_MODE_FIXATION = 1;
    private String subject;
    private String organizer;
    private int mediaType;
    private long startTime;
    private int duration;
    private int maxParticipants;
    private int imageType;
    private String password;
    /**
     * Raw List, stored and returned as the same reference, so callers share it.
     */
    private List participants;
    private boolean recording;
    private boolean anonymous;
    private boolean locked;
    private String confId;
    private String accessNumber;
    private boolean dialOut;
    private boolean autoMute;
    private boolean autoRecord;
    private String description;
    private boolean encrypted;
    private int switchMode;
    private int displayMode;

    public final int getSwitchMode() {
        return switchMode;
    }

    public final int getDisplayMode() {
        return displayMode;
    }

    public final boolean isDialOut() {
        return dialOut;
    }

    public final boolean isAutoMute() {
        return autoMute;
    }

    public final boolean isAutoRecord() {
        return autoRecord;
    }

    /**
     * Sets every field to its Java default explicitly, so a no-argument instance returns null, 0
     * or false from every getter.
     */
    public MeetingParams() {
        subject = null;
        organizer = null;
        mediaType = 0;
        startTime = 0L;
        duration = 0;
        maxParticipants = 0;
        imageType = 0;
        password = null;
        participants = null;
        recording = false;
        anonymous = false;
        locked = false;
        confId = null;
        accessNumber = null;
        dialOut = false;
        autoMute = false;
        autoRecord = false;
        description = null;
        encrypted = false;
        switchMode = 0;
        displayMode = 0;
    }

    /**
     * Argument order differs from assignment order: locked comes before recording and anonymous in
     * the parameter list. confId and accessNumber have no parameter and stay null.
     */
    public MeetingParams(String subject, String organizer, int mediaType, long startTime, int duration,
            int maxParticipants, int imageType, String password, String description, List participants,
            boolean locked, boolean recording, boolean anonymous, boolean dialOut, boolean autoMute,
            boolean autoRecord, boolean encrypted, int switchMode, int displayMode) {
        this.subject = subject;
        this.organizer = organizer;
        this.mediaType = mediaType;
        this.startTime = startTime;
        this.duration = duration;
        this.maxParticipants = maxParticipants;
        this.imageType = imageType;
        this.password = password;
        this.participants = participants;
        this.recording = recording;
        this.anonymous = anonymous;
        this.dialOut = dialOut;
        this.autoMute = autoMute;
        this.autoRecord = autoRecord;
        this.locked = locked;
        this.description = description;
        this.encrypted = encrypted;
        this.switchMode = switchMode;
        this.displayMode = displayMode;
    }

    /**
     * No constructor assigns confId, so this returns null unless deserialization filled it;
     * getHostNumber reads the same field.
     */
    public final String getConfId() {
        return confId;
    }

    public final String getSubject() {
        return subject;
    }

    public final String getPassword() {
        return password;
    }

    public final String getOrganizer() {
        return organizer;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final int getMediaType() {
        return mediaType;
    }

    public final int getDuration() {
        return duration;
    }

    public final int getMaxParticipants() {
        return maxParticipants;
    }

    public final int getImageType() {
        return imageType;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final boolean isRecording() {
        return recording;
    }

    public final boolean isAnonymous() {
        return anonymous;
    }

    public final String getAccessNumber() {
        return accessNumber;
    }

    public final List getParticipants() {
        return participants;
    }

    public final String getDescription() {
        return description;
    }

    /*
     * The names CallApi2 sends an instant conference's fields under. Each returns the field that
     * the constructor fills from the argument its callers (InstantMeetingManager) give for it:
     * the fifth argument, the attendee count, lands in duration; the sixth, the media type, in
     * maxParticipants; the ninth, the session type "MOBILE", in description.
     */
    public final String getConferenceId() {
        // Returns subject, so a caller asking for the conference id gets the first constructor
        // argument.
        return subject;
    }

    public final int getSubjectType() {
        // Returns imageType, the seventh constructor argument.
        return imageType;
    }

    public final long getSubjectLength() {
        // Returns startTime, the fourth constructor argument, typed long.
        return startTime;
    }

    public final int getOrganizerType() {
        // Returns switchMode, the eighteenth argument.
        return switchMode;
    }

    public final int getConferenceType() {
        // Returns maxParticipants, the same field getPriority returns.
        return maxParticipants;
    }

    /** The media type InstantMeetingManager puts in the call entity: its sixth argument. */
    public final int getPriority() {
        return maxParticipants;
    }

    /** The conference the entity joins: none is known before the server gives one. */
    public final String getHostNumber() {
        return confId;
    }

    public final String getDateTime() {
        // Returns password, the eighth argument.
        return password;
    }

    public final String getSessionType() {
        return description;
    }

    public final String getUtc() {
        // Returns accessNumber, which no constructor sets, so this is null for constructed
        // instances.
        return accessNumber;
    }

    public final boolean isMixMedia() {
        // Returns locked, the eleventh argument; isMucResponse reads recording, the twelfth.
        return locked;
    }

    public final boolean isMucResponse() {
        return recording;
    }

    public final int getAttendeeCount() {
        return duration;
    }

    public final int getMaxAttendeeCount() {
        // Returns duration, as getAttendeeCount does, so the two counts are always equal.
        return duration;
    }

    public final int getMaxAudioStreamCount() {
        // Returns displayMode, the last argument.
        return displayMode;
    }

    public final boolean isM2mEnabled() {
        // Returns anonymous, the thirteenth argument; the next three read dialOut, autoMute and
        // autoRecord, the fourteenth to sixteenth arguments.
        return anonymous;
    }

    public final boolean isAttendeeListVisible() {
        return dialOut;
    }

    public final boolean isAttendeeCallable() {
        return autoMute;
    }

    public final boolean isChatMode() {
        return autoRecord;
    }
}
