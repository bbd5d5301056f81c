/*
 * Snapshots a call's id, peer number, remote name, display name and participant numbers in a
 * Serializable object, and resolves the peer's portraits through the shared CacheManager. The live
 * CallSession is not stored; getCallSession and isInProgress look it up in CallApi by id each
 * time. Portraits are cached in two steps: number to photo index, then photo index to a
 * circle-cropped photo or a placeholder frame.
 */
package com.huawei.xs.widget.call.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.widget.base.service.CacheManager;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.FrameBitmapHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CallSessionInfo implements Serializable {
	
    private static final long serialVersionUID = -3828113267246639740L;
        
	private long sessionId;
	/**
	 * Derived from participantIds after each load, and true only for a non-null, non-empty list.
	 */
	private boolean hasParticipants;

	/**
	 * Stays null when the peer number is empty, which also leaves displayName null and makes
	 * loadPortrait return null.
	 */
	private String phoneNumber;
	private String remoteName;
	private String displayName;

	private List participantIds;
	
	
	public CallSessionInfo(CallSession session) {
		this.sessionId = session.getCallId();
		
		// load phone number and remote name
		final String phoneNumber = session.getPeerAccount().getNumber();
		if (TextUtils.isEmpty(phoneNumber) == false) {
			this.phoneNumber = phoneNumber;
		}
		
		final String remoteName = session.getSipPeerInfo(3);
		if (TextUtils.isEmpty(remoteName) == false) {
			this.remoteName = remoteName;
		}

		loadParticipants(session);
		
		// load display name mapping	
		final String number = this.phoneNumber;
		// The display name is taken from the cache, or else from the contact's normalized number,
		// and is then cached under the number. If both are empty the number itself is shown; for
		// example, 5551 with neither gives displayName 5551 and no cache write.
		if (!TextUtils.isEmpty(number)) {
			CacheManager cm = CacheManager.getInstance();
			String name = cm.getString(number);
			if (TextUtils.isEmpty(name)) {
				name = ContactApi.getContactByNumber(number)
						.getNormalizedNumber();
			}
			if (TextUtils.isEmpty(name)) {
				this.displayName = number;
			} else {
				this.displayName = name;
				cm.putString(number, name);
			}
		}

		// manage participant ids
		this.hasParticipants = !(participantIds == null || participantIds.isEmpty());
    }

	public CallSession getCallSession() {
		return CallApi.getCallById(sessionId);
	}
	
	public long getSessionId() {
		return this.sessionId;
	}

	public void refresh(CallSession callSession) {
		this.sessionId = callSession.getCallId();
		// Participants are reloaded only when video has been added to the call; otherwise the old
		// list and flag stay.
		if(callSession.isVideoAdded()) {
			loadParticipants(callSession);
			this.hasParticipants = !(participantIds == null || participantIds.isEmpty());
		}
	}
	
	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public boolean isInProgress() {
		CallSession session = CallApi.getCallById(sessionId);
		if(session == null) {
			return false;
		}
		// True only when CallApi still returns a session and its direction is 2 or 5.
		return session.getDirection() == 2
				|| session.getDirection() == 5;
	}
	
	public boolean hasParticipantList() {
		return hasParticipants;
	}
	
	public Bitmap loadPortrait(Context context) {
		final String number = this.phoneNumber;
		if (number != null) {
			final CacheManager cm = CacheManager.getInstance();
			String photoIndex = cm.getSecondaryString(number);
			ContactNumber contact = null;
			// On a cache miss the photo id is fetched and cached as text, so later calls skip the
			// contact lookup for the index.
			if (TextUtils.isEmpty(photoIndex)) {
				contact = ContactApi.getContactByNumber(number);
				photoIndex = Long.toString(contact.getPhotoId());
				cm.putSecondaryString(number, photoIndex);
			}

			Bitmap icon = cm.getBitmap(photoIndex);
			if (icon == null) {
				if (contact == null) {
					contact = ContactApi.getContactByNumber(number);
				}
				final Bitmap photo = contact.getPhoto();
				if (photo == null) {
					// Without a contact photo, a frame chosen by the numeric photo index is used.
					// That frame is cached as well, so the fallback is not rebuilt on the next
					// call.
					icon = FrameBitmapHolder.frameFor(Long.parseLong(photoIndex));
				} else {
					icon = BitmapUtil.cropCircleBitmap(photo);
				}
				cm.putBitmap(photoIndex, icon);
			}

			return icon;
		}
		return null;
	}
    
	public Bitmap loadRemotePortrait(Context context) {
		// Same two-level lookup as loadPortrait, but keyed by the remote name instead of the phone
		// number.
		final String number = this.remoteName;
		if (number != null) {
			final CacheManager cm = CacheManager.getInstance();
			String photoIndex = cm.getSecondaryString(number);
			ContactNumber contact = null;
			if (TextUtils.isEmpty(photoIndex)) {
				contact = ContactApi.getContactByNumber(number);
				photoIndex = Long.toString(contact.getPhotoId());
				cm.putSecondaryString(number, photoIndex);
			}

			Bitmap icon = cm.getBitmap(photoIndex);
			if (icon == null) {
				if (contact == null) {
					contact = ContactApi.getContactByNumber(number);
				}
				final Bitmap photo = contact.getPhoto();
				if (photo == null) {
					icon = FrameBitmapHolder.frameFor(Long.parseLong(photoIndex));
				} else {
					icon = BitmapUtil.cropCircleBitmap(photo);
				}
				cm.putBitmap(photoIndex, icon);
			}

			return icon;
		}
		return null;
	}
    
	@SuppressWarnings("rawtypes")
	private void loadParticipants(final CallSession session) {
		if (participantIds == null) {
			participantIds = new ArrayList();
		} else {
			participantIds.clear();
		}
		
		// Collects the account number of each element of CallSession.getAllCalls(), cast to
		// ConfParticipant, after the list was cleared in place. A null or empty result leaves the
		// list empty.
		final List participants = CallSession.getAllCalls();

		if (participants != null && !participants.isEmpty()) {
			final Iterator i = participants.iterator();
			ConfParticipant participant = null;
			String participantId = null;
			while (i.hasNext()) {
				participant = (ConfParticipant) i.next();
				participantId = participant.getAccount().getNumber();
				participantIds.add(participantId);
			}
		}
	}

	public String getRemoteName() {
		return remoteName;
	}
		
}
