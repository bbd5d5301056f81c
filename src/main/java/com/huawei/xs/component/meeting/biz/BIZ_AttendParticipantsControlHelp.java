/*
 * Drives a meeting chair's participant controls: it builds invite, mute, hands-up, video-mode and
 * offline-removal requests against the Meeting given to setConference, and learns their outcomes
 * from local broadcasts handled by seven receivers that share this object's fields. getInstance
 * keeps one shared instance. A caller sets the listener and conference and then registers the
 * receivers, and each receiver reports back through listener.onOperationResult. Invites record
 * participant ids in callIds or callId, together with the isCallAll or isCallSingle flag, and
 * setCallArrays later copies them into MeetingSessionState's selected set. Mute all, call all and
 * hands up or down first show a confirm dialog whose click listener carries an operation code.
 */
package com.huawei.xs.component.meeting.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.rcs.meeting.MeetingBlock;
import com.huawei.rcs.meeting.MeetingEventInfo;
import com.huawei.rcs.meeting.MeetingGroup;
import com.huawei.rcs.meeting.MeetingItem;
import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.rcs.meeting.MeetingSetting;
import com.huawei.rcs.meeting.MeetingSlot;
import com.huawei.rcs.meeting.PartInviteItem;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BIZ_AttendParticipantsControlHelp
{
	/**
	 * Operation code of the last video-mode change that succeeded, written by VideoModeReceiver (9
	 * to 13) or set directly through setVideoMode.
	 */
	int videoMode;
	/**
	 * True after a successful mute-all response and false after a successful unmute-all one.
	 */
	boolean isAllMute = false;
	/**
	 * Chooses between the hands-down dialog (code 17) and the hands-up dialog (code 16) in
	 * handsOperation; nothing in this class writes it after the initializer.
	 */
	public boolean isHandsUp = false;
	/**
	 * Receives every operation outcome; the receivers call it without a null check, so setListener
	 * must run before any response can arrive.
	 */
	ParticipantControlCallback listener;
	/**
	 * Set when an offline removal is sent; this class never clears it.
	 */
	boolean isDeleting = false;
	/**
	 * Target meeting; the invite and video methods dereference it, so setConference must come
	 * before them.
	 */
	Meeting conference;
	/**
	 * Participant ids from the last group invite, in the same order as the invite items;
	 * setCallArrays reads them only while isCallAll is true.
	 */
	long[] callIds;
	boolean isCallAll = false;
	boolean isCallSingle = false;
	/**
	 * Set by callNewParts; setCallArrays only logs it and never clears it.
	 */
	boolean isNewCalls = false;
	/**
	 * -1 means no single invite is waiting for setCallArrays.
	 */
	long callId = -1;

	/**
	 * Public flag cleared in unregisterReceivers; registerReceivers leaves it unchanged.
	 */
	public boolean isRegistered = false;

	/**
	 * Shared instance returned by getInstance; after release the next getInstance builds a fresh
	 * one.
	 */
	private static BIZ_AttendParticipantsControlHelp instance;

	/**
	 * Each receiver is built with a back reference to this helper, so it can update shared flags
	 * and reach listener; all register with LocalBroadcastManager, so they only hear broadcasts
	 * sent inside this app process.
	 */
	private BroadcastReceiver muteReceiver = new MuteMeetingReceiver(this);

	public BroadcastReceiver videoModeReceiver = new VideoModeReceiver(this);

	public BroadcastReceiver inviteReceiver = new InviteHangupReceiver(this);

	public BroadcastReceiver muteParticipantReceiver = new MuteReceiver(this);

	public BroadcastReceiver handsReceiver = new HandsReceiver(this);

	public BroadcastReceiver deleteOfflineReceiver = new DeleteOfflinePartReceiver(this);

	public BroadcastReceiver chairRightReceiver = new TransferChairReceiver(this);

	/**
	 * Used for strings, the broadcast manager and the dialogs; the Context given to the first
	 * getInstance call stays for the instance's life.
	 */
	Context context;

	private LocalBroadcastManager broadcastManager;

	/**
	 * Parts queued for offline removal; deletePart starts a removal only when the list goes from
	 * empty to one entry.
	 */
	List deleteList;
	public BIZ_AttendParticipantsControlHelp(Context context)
	{
		this.context = context;
		broadcastManager = LocalBroadcastManager.getInstance(context);
		deleteList = new ArrayList();
	}

	/**
	 * 创建实例
	 */
	public static BIZ_AttendParticipantsControlHelp getInstance(Context context)
	{
		// Later calls return the first instance and ignore their context argument.
		if (instance == null)
		{
			instance = new BIZ_AttendParticipantsControlHelp(context);
		}

		return instance;
	}

	public static void release()
	{
		// Only the static reference is dropped; the receivers stay registered until
		// unregisterReceivers is called.
		instance = null;
	}

	public final void setListener(ParticipantControlCallback listener)
	{
		this.listener = listener;
	}

	public final void setConference(Meeting conference)
	{
		this.conference = conference;
		// isAllMute starts from whether the meeting is all muted. muteOrUnMuteAll uses it to choose
		// between the mute-all and unmute-all dialogs.
		isAllMute = conference.isMuted();
	}

	public final void unregisterReceivers()
	{
		isRegistered = false;

		broadcastManager.unregisterReceiver(muteReceiver);
		broadcastManager.unregisterReceiver(videoModeReceiver);
		broadcastManager.unregisterReceiver(inviteReceiver);
		broadcastManager.unregisterReceiver(muteParticipantReceiver);
		broadcastManager.unregisterReceiver(handsReceiver);
		broadcastManager.unregisterReceiver(deleteOfflineReceiver);
		broadcastManager.unregisterReceiver(chairRightReceiver);
	}

	public final void registerReceivers()
	{
		IntentFilter muteFilter = new IntentFilter();
		// Both mute-all responses go to one receiver, which tells them apart by action and maps
		// them to codes 1 and 2.
		muteFilter.addAction("com.huawei.rcs.meeting.MUTE_MEETING_RSP");
		muteFilter.addAction("com.huawei.rcs.meeting.UNMUTE_MEETING_RSP");
		broadcastManager.registerReceiver(muteReceiver, muteFilter);

		IntentFilter videoModeFilter = new IntentFilter();
		// VideoModeReceiver maps these five actions, in the order listed, to codes 13, 12, 11, 10
		// and 9.
		videoModeFilter.addAction("com.huawei.rcs.meeting.SELECT_VEDIO_RSP");
		videoModeFilter.addAction("com.huawei.rcs.meeting.SET_FREEMODE_RSP");
		videoModeFilter.addAction("com.huawei.rcs.meeting.SET_MIXEDPICTURE_RSP");
		videoModeFilter.addAction("com.huawei.rcs.meeting.SET_VASMODE_RSP");
		videoModeFilter.addAction("com.huawei.rcs.meeting.SET_FIXEDMODE_RSP");
		broadcastManager.registerReceiver(videoModeReceiver, videoModeFilter);

		IntentFilter inviteFilter = new IntentFilter();
		inviteFilter.addAction("com.huawei.rcs.meeting.INVITE_PARTICIPANT_RSP");
		inviteFilter.addAction("com.huawei.rcs.meeting.HANGUP_PARTICIPANT_RSP");
		broadcastManager.registerReceiver(inviteReceiver, inviteFilter);

		IntentFilter muteParticipantFilter = new IntentFilter();
		muteParticipantFilter.addAction("com.huawei.rcs.meeting.MUTE_PARTICIPANT_RSP");
		muteParticipantFilter.addAction("com.huawei.rcs.meeting.UNMUTE_PARTICIPANT_RSP");
		broadcastManager.registerReceiver(muteParticipantReceiver, muteParticipantFilter);

		IntentFilter handsFilter = new IntentFilter();
		handsFilter.addAction("com.huawei.rcs.meeting.EVENT_MEETING_HANDS_UP_RSP");
		handsFilter.addAction("com.huawei.rcs.meeting.EVENT_MEETING_HANDS_DOWN_RSP");
		broadcastManager.registerReceiver(handsReceiver, handsFilter);

		IntentFilter deleteOfflineFilter = new IntentFilter();
		deleteOfflineFilter.addAction("com.huawei.rcs.meeting.DELETE_OFFLINE_RSP");
		broadcastManager.registerReceiver(deleteOfflineReceiver, deleteOfflineFilter);

		IntentFilter chairRightFilter = new IntentFilter();
		chairRightFilter.addAction("com.huawei.rcs.meeting.TRANSFER_CHAIRRIGHT_RSP");
		broadcastManager.registerReceiver(chairRightReceiver, chairRightFilter);
	}

	public final void setCallArrays()
	{
		// Ids are added to the set that MeetingSessionState returns; because it is a Set, an id
		// that is already there is not duplicated.
		Set calls = MeetingSessionState.getInstance().getSelectedIds();
		LogHelper.logError("parthelp", "part--->setCallArrays() " + "iscallAll==" + isCallAll 
				+ "  isNewCalls==" + isNewCalls);
		// Example: after invitePartList with three parts, callIds holds three ids and isCallAll is
		// true, so this adds all three ids and clears the flag. With an empty array the flag stays
		// set.
		if (isCallAll && callIds != null)
		{
			int size = callIds.length;
			if (size > 0)
			{
				LogHelper.logError("parthelp", "part--->set call array size = " + size);
				for (int i = 0; i < size; i++)
				{
					calls.add(callIds[i]);
				}
				isCallAll = false;
			}
		}

		// A single invite leaves callId and isCallSingle set until this runs; both are reset here
		// so the id is added only once.
		if (isCallSingle && callId != -1)
		{
			calls.add(callId);
			isCallSingle = false;
			callId = -1;
		}
		LogHelper.logError("parthelp", "part--->setCallArrays() " 
				+ "calls.size= " + calls.size());
	}

	public final void setVideoMode(int videoMode)
	{
		this.videoMode = videoMode;
	}

	/**
	 * Sends a one-item invite and remembers the participant id for setCallArrays. The display
	 * name fills both name fields of the item.
	 */
	public final void invitePart(MeetingParticipant part)
	{
		String name = part.getDisplayName();
		LogHelper.logDebug("parthelp", "part--->invitePart name==" + part.getNumber() + "  number=" + name);

		String conferenceId = conference.getMeetingId();
		PartInviteItem[] itineraries = new PartInviteItem[1];
		itineraries[0] = new PartInviteItem(part.getNumber(), name, "", name);
		callId = part.getParticipantId();
		isCallSingle = true;
		MeetingGroup group = new MeetingGroup(0, conferenceId, itineraries);
		MeetingBaseApi.inviteParticipants(group);
	}

	/**
	 * An empty list sends nothing and leaves callIds and isCallAll unchanged. Otherwise callIds is
	 * replaced by the ids in list order, so position i matches itineraries[i]. List items must be
	 * MeetingParticipant, or the cast throws.
	 */
	public final void invitePartList(List list)
	{
		LogHelper.logDebug("parthelp", "part--->invitePart list size==" + list.size());
		if (list.size() != 0)
		{
			int length = list.size();
			PartInviteItem[] itineraries = new PartInviteItem[length];
			String conferenceId = conference.getMeetingId();
			callIds = new long[length];
			for (int index = 0; index < length; index++)
			{
				MeetingParticipant part = (MeetingParticipant) list.get(index);
				itineraries[index] = new PartInviteItem(part.getNumber(), part.getDisplayName(), "", part
						.getDisplayName());
				callIds[index] = part.getParticipantId();
			}
			isCallAll = true;
			MeetingGroup group = new MeetingGroup(0, conferenceId, itineraries);
			MeetingBaseApi.inviteParticipants(group);
		}
	}

	/**
	 * Takes MeetingInfo entries, drops those already in the meeting and invites the rest in one
	 * group: entries that match a known contact reuse that participant, and the others are created
	 * through MeetingBaseApi.addPart. conference is read before the empty check, so it must be set
	 * even for an empty list.
	 */
	public final void inviteNewPart(List list)
	{
		String conferenceId = conference.getMeetingId();
		LogHelper.logDebug("parthelp", "contact--->inviteNewPart list size==" + list.size());
		if (list.size() != 0)
		{
			ArrayList parts = new ArrayList();
			ArrayList contacts = new ArrayList();
			List tempParts = MeetingSessionState.getInstance().getParticipants();
			List tempContacts = MeetingSessionState.getInstance().getContacts();

			classifyNewParts(parts, contacts, list, tempParts, tempContacts);

			if ((parts.size() != 0) || (contacts.size() != 0))
			{
				callNewParts(parts, contacts, conferenceId);
			}
		}
	}

	/**
	 * Contacts fill the front of itineraries and callIds and known parts follow. Example: 2 new
	 * contacts and 1 known part give totalLength 3, with indexes 0 and 1 for the contacts and 2
	 * for the part. index advances in each loop's update clause, so the second loop carries on
	 * where the first stopped.
	 */
	private void callNewParts(ArrayList parts, ArrayList contacts, String conferenceId)
	{
		int partsLength = parts.size();
		int contactsLength = contacts.size();
		int totalLength = partsLength + contactsLength;
		int index = 0;
		PartInviteItem[] itineraries = new PartInviteItem[totalLength];
		callIds = new long[totalLength];
		for (Iterator contactIterator = contacts.iterator(); contactIterator.hasNext(); ++index)
		{
			MeetingInfo contact = (MeetingInfo) contactIterator.next();
			itineraries[index] = new PartInviteItem(contact.getOrganizer(), contact.getLocation(), "", contact
					.getLocation());
			// For a new contact the call id is whatever addPart returns, not an id taken from a
			// participant object.
			callIds[index] = MeetingBaseApi.addPart(conferenceId, contact.getOrganizer(), contact.getLocation());
		}

		for (Iterator partIterator = parts.iterator(); partIterator.hasNext(); ++index)
		{
			MeetingParticipant part = (MeetingParticipant) partIterator.next();
			String name = part.getDisplayName();
			// replace removes every occurrence of sip:, not just a prefix; "sip:1001" becomes
			// "1001", the same form classifyNewParts compares against.
			if (name.contains("sip:"))
			{
				name = name.replace("sip:", "");
			}
			itineraries[index] = new PartInviteItem(part.getNumber(), name, "", name);
			callIds[index] = part.getParticipantId();
		}

		// Both flags are set only after the arrays are filled, so setCallArrays sees a complete
		// callIds.
		isCallAll = true;
		isNewCalls = true;
		LogHelper.logDebug("parthelp", "part--->inviteNewPart " 
				+ "iscallAll==" + isCallAll + "  isNewCalls==" + isNewCalls);
		MeetingGroup group = new MeetingGroup(0, conferenceId, itineraries);
		MeetingBaseApi.inviteParticipants(group);
	}

	/**
	 * Compares each requested MeetingInfo's location with display names stripped of sip:. A match
	 * among tempParts means the entry is already present and it is skipped. A match among
	 * tempContacts adds that contact's MeetingParticipant to foundParts. No match adds the
	 * MeetingInfo to newContacts. Example: location "1001" matches a part named "sip:1001" and is
	 * skipped. Matching is exact and case-sensitive, and the first match wins.
	 */
	private static void classifyNewParts(
			ArrayList foundParts, 
			ArrayList newContacts, 
			List list, 
			List tempParts,
			List tempContacts)
	{
		for (Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			MeetingInfo contact = (MeetingInfo) iterator.next();
			LogHelper.logDebug("parthelp", "contact--->inviteNewPart " + "  name==" + contact.getLocation());
			boolean isFound = false;
			for (Iterator partIterator = tempParts.iterator(); partIterator.hasNext();)
			{
				MeetingParticipant part = (MeetingParticipant) partIterator.next();
				String name = part.getDisplayName();
				if (name.contains("sip:"))
				{
					name = name.replace("sip:", "");
				}

				if (contact.getLocation().equals(name))
				{
					isFound = true;
					break;
				}
			}

			// The contacts list is searched only when the entry is not already a participant, so a
			// present participant is never invited again.
			if (!isFound)
			{
				for (Iterator knownIterator = tempContacts.iterator(); knownIterator.hasNext();)
				{
					MeetingParticipant knownContact = (MeetingParticipant) knownIterator.next();
					String name = knownContact.getDisplayName();
					if (name.contains("sip:"))
					{
						name = name.replace("sip:", "");
					}

					if (contact.getLocation().equals(name))
					{
						foundParts.add(knownContact);
						isFound = true;
						break;
					}
				}
			}

			if (!isFound)
			{
				newContacts.add(contact);
			}
		}
	}

	/**
	 * The invite waits for confirmation; the dialog listener receives code 15 and the participants
	 * list.
	 */
	public final void callAllMembers(List participants)
	{
		showConfirmDialog(context.getString(ComponentResourceIds.str_meeting_call_all_member), 
				context.getResources().getString(ComponentResourceIds.str_meeting_call_all), 15, true, 1, null,
				participants);
	}

	public static void hangupPart(MeetingParticipant part)
	{
		LogHelper.logError("parthelp", "part--->hangupPart--part name==" + part.getNumber());
		part.hangupPart();
	}

	public static void mutePart(MeetingParticipant part)
	{
		LogHelper.logError("parthelp", "part--->mutePart--part name==" + part.getNumber());
		part.mutePart();
	}

	public static void unMutePart(MeetingParticipant part)
	{
		LogHelper.logError("parthelp", "part--->unMutePart--part name==" + part.getNumber());
		part.unMutePart();
	}

	/**
	 * Queues the part and sends a removal only when it is the sole entry; with earlier parts still
	 * queued it just appends. Nothing in this class removes entries from deleteList.
	 */
	public final void deletePart(MeetingParticipant part)
	{
		deleteList.add(part);
		LogHelper.logError("parthelp", "part--->deletePart--" 
				+ "part name==" + part.getNumber() 
				+ "   is Deleteing==" + isDeleting 
				+ "   size==" + deleteList.size());
		if (deleteList.size() == 1)
		{
			deletePartOffline(part);
		}
	}

	MeetingParticipant deletingPart;
	/**
	 * Records deletingPart and sets isDeleting before the request goes out; neither is cleared in
	 * this class.
	 */
	public final void deletePartOffline(MeetingParticipant part)
	{
		LogHelper.logError("parthelp", "part--->deletePartOffline--part name==" + part.getNumber());
		isDeleting = true;
		deletingPart = part;
		part.removeOfflineParticipant();
	}

	/**
	 * Codes 2 (unmute all) and 1 (mute all) go to the dialog listener, and MuteMeetingReceiver
	 * reports the responses under the same codes.
	 */
	public final void muteOrUnMuteAll()
	{
		LogHelper.logDebug("parthelp", "mute--->muteOrUnMuteAll--" 
				+ "isAllMute==" + isAllMute);
		if (isAllMute)
		{
			LogHelper.logDebug("parthelp", "mute--->all unmute");
			showConfirmDialog(
					context.getString(ComponentResourceIds.str_meeting_all_member_unmute), 
					context.getResources().getString(ComponentResourceIds.str_meeting_unmute_all), 2,
					true, 1, null, null);
		}
		else
		{
			LogHelper.logDebug("parthelp", "mute--->all mute");
			showConfirmDialog(
					context.getString(ComponentResourceIds.str_meeting_all_member_mute), 
					context.getResources().getString(ComponentResourceIds.str_meeting_mute_all), 1,
					true, 1, null, null);
		}
	}

	/**
	 * Code 17 means hands down and 16 means hands up; the participant is passed on to the dialog
	 * listener.
	 */
	public final void handsOperation(MeetingParticipant participant)
	{
		LogHelper.logDebug("parthelp", "hands--->handsOperation--isHandsUp==" + isHandsUp);
		if (isHandsUp)
		{
			LogHelper.logDebug("parthelp", "hands--->handsDown");
			showConfirmDialog(
					context.getString(ComponentResourceIds.str_meeting_hands_down), 
					context.getResources().getString(ComponentResourceIds.str_meeting_hands_down_confirm), 17,
					true, 1, participant, null);
		}
		else
		{
			LogHelper.logDebug("parthelp", "hands--->handsUp");
			showConfirmDialog(
					context.getString(ComponentResourceIds.str_meeting_hands_up), 
					context.getResources().getString(ComponentResourceIds.str_meeting_hands_up_confirm), 16,
					true, 1, participant, null);
		}
	}

	/**
	 * A null or empty id is only logged and no request is sent.
	 */
	public final void fixMode(String partId)
	{
		if (TextUtils.isEmpty(partId))
		{
			LogHelper.logError("parthelp", "part---video mode--->fixMode id is null");
		}
		else
		{
			conference.setFixedMode(partId);
		}
	}

	/**
	 * Each participant becomes one MeetingItem numbered from 1 in list order, holding its phone
	 * number and named by its account number; three parts give positions 1, 2 and 3. An empty list
	 * still sends a setting with no items.
	 */
	public final void setVideoMixPickMode(List list)
	{
		int length = list.size();
		LogHelper.logDebug("parthelp", "part--->setVideoMixPickMode----size==" + length);
		MeetingItem[] items = new MeetingItem[length];
		for (int index = 0; index < length; ++index)
		{
			MeetingParticipant part = (MeetingParticipant) list.get(index);
			String[] strings = { part.getPhoneNumber() };
			String name = part.getAccountNumber();
			items[index] = new MeetingItem(index + 1, 0, strings, name);
		}
		MeetingSetting setting = new MeetingSetting(0, conference.getMeetingId(), 2, 1, 0, items);
		conference.setMixedPicture(setting);
	}

	public final void setSelectVideo(MeetingParticipant part)
	{
		LogHelper.logDebug("parthelp", "part--->setSelectVideo----name=" + part.getNumber() 
				+ "  callId==" + part.getPhoneNumber());
		// Unlike setVideoMixPickMode, the item here holds the account number, and the slot is
		// named by it as well.
		String[] strings = { part.getAccountNumber() };
		MeetingItem item = new MeetingItem(1, 0, strings, null);
		MeetingItem[] items = { item };
		String name = part.getAccountNumber();
		MeetingSlot slot = new MeetingSlot(0, true, name, items);
		MeetingSlot[] slots = { slot };
		MeetingBlock block = new MeetingBlock(0, conference.getMeetingId(), slots);
		// The request carries one block holding one slot with one item.
		conference.selectVideo(part.getParticipantId(), block);
	}

	public static MeetingEventInfo getMeetingEventInfo(Intent intent)
	{
		// Returns null when the intent carries no such extra.
		MeetingEventInfo info = (MeetingEventInfo) intent
				.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO");
		return info;
	}

	public final ChooseModePopup createCallsHelper()
	{
		return new ChooseModePopup(this);
	}

	// cancelable and dialogMode are not used; the dialog is always shown with true and 1
	private void showConfirmDialog(
			String title, 
			String content, 
			int operation, 
			boolean cancelable, 
			int dialogMode, 
			MeetingParticipant participant, 
			List participants) 
	{
		// Each confirmation gets a new dialog; its click listener carries the operation code and
		// whichever of participant or participants the caller supplied.
		XSPAlertDialog dialog = new XSPAlertDialog(context);
		dialog.showMeetingDialog(
				title, content, context.getString(ComponentResourceIds.str_base_action_cancel), context
				.getString(ComponentResourceIds.str_base_action_ok), new ParticipantDialogClickListener(
						this, dialog, operation, participant, participants), true, 1);
	}
}
