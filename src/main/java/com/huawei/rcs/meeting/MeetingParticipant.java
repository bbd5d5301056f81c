package com.huawei.rcs.meeting;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciMeeting;
import com.huawei.sci.SciXBuffer;

import java.io.Serializable;

/**
 * A participant of a meeting
 */
public final class MeetingParticipant implements Serializable {
    
    
    /**
     * Protected in a final class, so only code in this package can build participants. Arguments
     * go straight into fields, some under other names: displayName becomes inviteId, which
     * getDisplayName returns and cancelInviting sends.
     */
    protected MeetingParticipant(String meetingId, long participantId, long sessionId, String number, String displayName,
            int partState, int role, int screenType, int muteState, int videoState, long joinTime, boolean invite,
            boolean speaking, boolean mute, boolean handsUp, boolean lock, boolean isChairman, boolean isHost,
            boolean selected, String phoneNumber, String accountNumber, String siteName, boolean bSelectVideoChanged, int property, int resolution) {
    	
        this.meetingId = meetingId;
        this.participantId = participantId;
        // the session id argument is not used
        this.sessionId = 0;
        this.number = number;
        this.inviteId = displayName;
        this.partState = partState;
        this.role = role;
        this.screenType = screenType;
        this.muteState = muteState;
        this.videoState = videoState;
        this.joinTime = joinTime;
        this.invited = invite;
        this.speaking = speaking;
        this.muted = mute;
        this.handsUp = handsUp;
        this.locked = lock;
        this.chairman = isChairman;
        this.host = isHost;
        this.videoEnabled = selected;
        this.phoneNumber = phoneNumber;
        this.accountNumber = accountNumber;
        this.siteName = siteName;
        this.selected = bSelectVideoChanged;
        this.mediaType = property;
        this.resolution = resolution;
    }
    
	/**
	 * Participant State
	 */
    /** Participant offline */
	public static final int MEETING_PART_STATE_OFFLINE = 0;
	/** Participant online */
	public static final int MEETING_PART_STATE_ONLINE = 1;
	/** Participant is joining the meeting */
	public static final int MEETING_PART_STATE_JOINING = 2;
	
 	/**
     * Invite failure codes
     */
	/** normal */
	public static final int MEETING_INVITE_FAILED_CODE_NORMAL = 0;
	/** no right */
	public static final int MEETING_INVITE_FAILED_CODE_NO_RIGHT = 1;
	/** number does not exist */
	public static final int MEETING_INVITE_FAILED_CODE_NUMBER_NOTEXIST = 2;
	/** chairman does not exist */
	public static final int MEETING_INVITE_FAILED_CODE_CHAIRMAN_NOTEXIST = 3;
	/** no answer */
	public static final int MEETING_INVITE_FAILED_CODE_NO_ANSWER = 4;
	/** no resource*/
	public static final int MEETING_INVITE_FAILED_CODE_NO_RESOURCE = 5;
	/** can not reach*/
	public static final int MEETING_INVITE_FAILED_CODE_CANNOT_REACH = 6;
	/** busy */
	public static final int MEETING_INVITE_FAILED_CODE_BUSY = 7;
	/** reject */
	public static final int MEETING_INVITE_FAILED_CODE_REJECT = 8;
	/** Media encryption is not supported */
	public static final int MEETING_INVITE_FAILED_CODE_UNSUPPORT_ENCRYPT = 9;
	/** No media encryption resource */
	public static final int MEETING_INVITE_FAILED_CODE_NO_ENCRYPT_RESOURCE = 10;
	/** The same number is inviting */
	public static final int MEETING_INVITE_FAILED_CODE_INVITING = 11;
	/** The same number has joined the conference */
	public static final int MEETING_INVITE_FAILED_CODE_JOINED = 12;
	/** unknown */
	public static final int MEETING_INVITE_FAILED_CODE_UNKOWN = 13;
	
	/** Invite participant */
	public static final int MEETING_PARTOPT_INVITE_PART = 1 << 0;
	/** Hang up participant */
	public static final int MEETING_PARTOPT_HANGUP_PART = 1 << 1;
	/** Mute participant */
	public static final int MEETING_PARTOPT_MUTE_PART = 1 << 2;
	/** Control participant */
	public static final int MEETING_PARTOPT_CONTROL_PART = 1 << 4;
	/** Deprive token from participant */
	public static final int MEETING_PARTOPT_DEPRIVE_TOKEN = 1 << 5;
	/** Invite participant in sub-conference */
	public static final int MEETING_PARTOPT_INVITE_PART_INSUB = 1 << 6;
	/** Hang up participant in sub-conference */
	public static final int MEETING_PARTOPT_HANGUP_PART_INSUB = 1 << 7;
	/** Mute participant in sub-conference */
	public static final int MEETING_PARTOPT_MUTE_PART_INSUB = 1 << 8;
	/** Mute self in sub-conference */
	public static final int MEETING_PARTOPT_SELFMUTE_INSUB = 1 << 16;
	/** Move participant */
	public static final int MEETING_PARTOPT_MOVE_PART = 1 << 9;
	/** Hang up self */
	public static final int MEETING_PARTOPT_HANGUP_SELF = 1 << 10;
	/** Mute self */
	public static final int MEETING_PARTOPT_MUTE_SELF = 1 << 11;
	/** Hold self */
	public static final int MEETING_PARTOPT_HOLD_SELF = 1 << 12;
	/** Hold participant */
	public static final int MEETING_PARTOPT_HOLD_PART = 1 << 3;
	/** Control own video */
	public static final int MEETING_PARTOPT_CONTROLVIDEO_SELF = 1 << 13;
	/** Select video */
	public static final int MEETING_PARTOPT_SELECTVIDEO_SELF = 1 << 15;
	/** Deprive token from self */
	public static final int MEETING_PARTOPT_DEPRIVETOKEN_SELF = 1 << 14;
	
	/** No video window */
	public static final int MEETING_PART_SCREENTYPE_NO = 0;
	/** left side video window */
	public static final int MEETING_PART_SCREENTYPE_LEFT = 1;
	/** main video window */
	public static final int MEETING_PART_SCREENTYPE_MAIN = 2;
	/** right side video window */
	public static final int MEETING_PART_SCREENTYPE_RIGHT = 3;
	
	/** Voice media */
	public static final int MEETING_PART_MEDIA_VOICE = 0;
	/** Video media */
	public static final int MEETING_PART_MEDIA_VIDEO = 1;
	/** HD video media */
	public static final int MEETING_PART_MEDIA_HDVIDEO = 2;
	/** Telepresence HD video media */
	public static final int MEETING_PART_MEDIA_TELEVIDEO = 3;
	/** Data media */
	public static final int MEETING_PART_MEDIA_DATA = 4;
	/** Voice & Data   media */
	public static final int MEETING_PART_MEDIA_VOICE_WITHDATA = 5;
	/** Video & Data media */
	public static final int MEETING_PART_MEDIA_VIDEO_WITHDATA = 6;
	/** HD Video & Data media */
	public static final int MEETING_PART_MEDIA_HDVIDEO_WITHDATA = 7;
	/** Telepresence HD Video & Data media */
	public static final int MEETING_PART_MEDIA_TELEVIDEO_WITHDATA = 8;
	/** Desktop sharing media */
	public static final int MEETING_PART_MEDIA_DESKTOPSHARING = 9;
	
	/**
	 * Codes for the resolution field, from 0 for the lowest resolution up to 4 for the highest.
	 */
	public static final int MEETING_RESOLUTION_TYPE_90P = 0;
	public static final int MEETING_RESOLUTION_TYPE_180P = 1;
	public static final int MEETING_RESOLUTION_TYPE_360P = 2;
	public static final int MEETING_RESOLUTION_TYPE_720P = 3;
	public static final int MEETING_RESOLUTION_TYPE_1080P = 4;

	
    /**
     * get Participant's ID
     * 
     * @return participant id
     */
    public final long getParticipantId() {
        return participantId;
    }
    
    /**
     * get participant number
     * 
     * @return participant number
     */
    public final String getNumber() {
        return number;
    }
    /**
     * get invited participant name
     * 
     * @return participant name
     */
    public final String getDisplayName(){
    	return inviteId;
    }
    
    /**
     * get Participant state
     * 
     * @return participant state
     */
    public final int getPartState() {
        return partState;
    }
    
    /**
     * get Participant role,chairman or normal attendee
     * 
     * @return role
     */
    public final int getRole() {
        return role;
    }
    
    /**
     * get Participants mute state
     * 
     * @return mute state
     */
    public final int getMuteState() {
        return muteState;
    }
    
    /**
     * get Participants state of video
     * 
     * @return video state
     */
    public final int getVideoState() {
        return videoState;
    }
    
    public final int getMediaType() {
        return mediaType;
    }

    /**
     * The participant's connection state (MEETING_PART_STATE_*: 0 offline, 1 in the meeting, 2
     * being called): the field the meeting events fill from the participant's state (205), the
     * one getRole returns and FRA_UCMeetingParticipants reads as that state.
     */
    public final int getState() {
        return role;
    }

    /** The participant's name: the one getDisplayName returns. */
    public final String getName() {
        return inviteId;
    }

    /** Whether the participant is muted: the flag isSpeaking returns. */
    public final boolean isMute() {
        return muted;
    }

    /** The participant's id on the meeting server: the one getParticipantId returns. */
    public final long getServerId() {
        return participantId;
    }

    /**
     * Why inviting this participant failed (MEETING_INVITE_FAILED_CODE_*).
     */
    public final int getInviteCode() {
        return inviteCode;
    }

    /**
     * Whether this participant's video is the selected (broadcast) one.
     */
    public final boolean isBroadcast() {
        return videoEnabled;
    }

    /**
     * get Participant isinvited
     * 
     * @return boolean
     */
    public final boolean isInvited() {
        return invited;
    }
    
    /**
     * get whether the Participant is speaking
     * 
     * @return boolean
     */
    public final boolean isSpeaking() {
        return muted;
    }
    
    /**
     * whether the Participant is host
     * 
     * @return boolean
     */
    public final boolean isHost() {
        return host;
    }
    
    /**
     * get participant phone number
     * 
     * @return phone number
     */
    public final String getPhoneNumber() {
        return phoneNumber;
    }
    
    /**
     * get participant account number
     * 
     * @return account number
     */
    public final String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Get the site name.
     * 
     * @return site name
     */
    public final String getSiteName() {
        return siteName;
    }
    
    /**
     * Hang up an online participant.
     * 
     * @return 0 on success  error code otherwise
     */
    public final int hangupPart() {
    	
    	// When meetingId is null this returns 1 and SciMeeting is never called. Otherwise it
    	// returns whatever SciMeeting.hungupPart gives.
    	int ret = 0;
    	
		if (null == meetingId) {
			SciLog.d(TAG, "Participant hangup: meetingId is null.");
			ret = 1;
		} else {
			ret = SciMeeting
					.hungupPart(meetingId, sessionId, participantId);
		}
		
        return ret;
    }
    
    /**
     * Mute an participant.
     * 
     * @return 0 on success  error code otherwise
     */
    public final int mutePart() {

    	// Same guard as hangupPart: a null meetingId gives 1 with no native call.
    	int ret = 0;
    	
		if (null == meetingId) {
			SciLog.d(TAG, "Participant mute: meetingId is null.");
			ret = 1;
		} else {
			ret = SciMeeting.mutePart(meetingId, sessionId, participantId);
		}
		
        return ret;
    }
    
    /**
     * Unmute an participant.
     * 
     * @return 0 on success  error code otherwise
     */
    public final int unMutePart() {

    	// Same guard as hangupPart: a null meetingId gives 1 with no native call.
    	int ret = 0;
    	
		if (null == meetingId) {
			SciLog.d(TAG, "Participant unMute: meetingId is null.");
			ret = 1;
		} else {
			ret = SciMeeting.unMutePart(meetingId, sessionId, participantId);
		}
		
        return ret;
    }
    
    /**
     * Remove an offline participant.
     * 
     * @return 0 on success  error code otherwise
     */
    public final int removeOfflineParticipant() {
		// Same guard as hangupPart: a null meetingId gives 1 with no native call, logged at error
		// level here.
		int ret = 0;
		if (null == meetingId) {
			SciLog.e(TAG,
					"Meeting lock: meetingId is null.");
			ret = 1;
		} else {
            ret = SciMeeting.deleteOfflineParticipant(meetingId, sessionId,participantId);
		}
		
        return ret;
    }
    
    /**
     * Transfer the right of the conference chairman operation.
     * 
     * @return 0 on success  error code otherwise
     */
    public final int transferChairRight() {
		// Same guard as hangupPart: a null meetingId gives 1 with no native call.
		int ret = 0;
		if (null == meetingId) {
			SciLog.e(TAG,
					"Meeting transferChairRightToParticipant: meetingId is null.");
			ret = 1;
		} else {
			ret = SciMeeting.transferChairRightToParticipant(meetingId,
					sessionId, participantId);
		}
		
        return ret;
    }
    
    /**
     * raise hands
     * @return 0 on success  error code otherwise
     */
    public final int raiseHand(boolean flag) {
        
		int ret = 0;
		if (null == meetingId) {
			SciLog.e(TAG, "Meeting handsUp: meetingId is null.");
			ret = 1;
		} else {
            // A zero handle means the buffer could not be created. The method then returns 1
            // without calling SciMeeting.
            long xBuf = SciXBuffer.XBufCreate("handsUp");
            
            if (0L == xBuf) {
                SciLog.e(TAG, "handsUp create xbuf failed");
                
                ret = 1;
            } else {
                // The buffer carries the meeting id, the participant id and the session id, which
                // is always 0 here, plus a boolean that is always true.
                SciXBuffer.XBufAddStr(xBuf, 0x900, meetingId);
                SciXBuffer.XBufAddLong(xBuf, 0x904, participantId);
                SciXBuffer.XBufAddLong(xBuf, 0x906, sessionId);
                SciXBuffer.XBufAddBool(xBuf, 0x9ba, true);
    
                ret = SciMeeting.handsUp(xBuf);
            }
		}
        
        return ret;
    }
    
    /**
     * lower hands
     * @return 0 on success  error code otherwise
     */
    public final int lowerHand(boolean flag) {
        
        int ret = 0;
        if (null == meetingId) {
            SciLog.e(TAG, "Meeting handsDown: meetingId is null.");
            ret = 1;
        } else {
            // A zero handle means the buffer could not be created, and 1 is returned without
            // calling SciMeeting.
            long xBuf = SciXBuffer.XBufCreate("handsDown");
            
            if (0L == xBuf) {
                SciLog.e(TAG, "handsDown create xbuf failed");
                
                ret = 1;
            } else {
                // The same tags and values as raiseHand, including the true boolean. Only the
                // buffer name and the call to SciMeeting.handsDown differ.
                SciXBuffer.XBufAddStr(xBuf, 0x900, meetingId);
                SciXBuffer.XBufAddLong(xBuf, 0x904, participantId);
                SciXBuffer.XBufAddLong(xBuf, 0x906, sessionId);
                SciXBuffer.XBufAddBool(xBuf, 0x9ba, true);
    
                ret = SciMeeting.handsDown(xBuf);
            }
        }
        return ret;
    }
    
    /**
     * cancel the inviting participant
     * 
     * @param cookie
     *            cancel cookie
     * @return 0 on success  error code otherwise
     */
    public final int cancelInviting(long cookie) {
		SciLog.i(TAG, "cancelInvitingParticipant dwCookie : " + 0);
        
        int ret = 0;
		if (null == meetingId) {
			SciLog.e(TAG,
					"Meeting cancelInvitingParticipant: meetingId is null.");
			ret = 1;
		} else {
            // A zero handle means the buffer could not be created, and 1 is returned without
            // calling SciMeeting.
            long xBuf = SciXBuffer.XBufCreate("cancelInvitingParticipant");
            
            if (0L == xBuf) {
                SciLog.e(TAG, "cancelInvitingParticipant create xbuf failed");
                
                ret = 1;
            } else {
                // The pending invite is identified by inviteId, the displayName given to the
                // constructor, together with session 0.
                SciXBuffer.XBufAddStr(xBuf, 0x900, meetingId);
                SciXBuffer.XBufAddStr(xBuf, 0x916, inviteId);
                SciXBuffer.XBufAddLong(xBuf, 0x906, 0L);
                
                ret = SciMeeting.cancelInvitingParticipant(xBuf);
            }
		}
        return ret;
    }
    
    /**
     * A null meetingId makes every operation below return 1 before anything is sent.
     */
    private String meetingId;
	private long participantId;
    private long sessionId;
    private String number;
    private String inviteId;

    private int partState;
    private int role;
	private int screenType;
    private int muteState;
    private int videoState;
    private long joinTime;
    private boolean invited;
    private boolean speaking;
    private boolean muted;
    private boolean handsUp;
    private boolean locked;
	private boolean chairman;
    private boolean host;
	private boolean videoEnabled;
    private String phoneNumber;
    private String accountNumber;
    private String siteName;
    private boolean selected;
    private int mediaType;
    private int resolution;
    private int inviteCode;
	
    private static String TAG = "SA_MEETING";
}
