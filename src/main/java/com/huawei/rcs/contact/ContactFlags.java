/*
 * Serializable set of per-contact capability flags plus a timestamp. The setters are protected and
 * the class is final, so only code in the com.huawei.rcs.contact package can change a value.
 */
package com.huawei.rcs.contact;

import java.io.Serializable;

/**
 * Capability flags of a contact.
 */
public final class ContactFlags implements Serializable
{
	/**
	 * Each flag starts false, so a contact counts as supporting nothing until a setter records the
	 * capability.
	 */
	private boolean imSupported = false;

	private boolean fileTransferSupported = false;

	private boolean imageShareSupported = false;

	private boolean videoShareSupported = false;

	private boolean presenceSupported = false;

	private boolean socialPresenceSupported = false;

	private boolean geolocationSupported = false;

	private boolean voiceCallSupported = false;
	
	private boolean videoCallSupported = false;
	
	private boolean groupChatSupported = false;

	private boolean standaloneMessagingSupported = false;

	/**
	 * The HTTP, thumbnail and store-and-forward file transfer flags are independent of
	 * fileTransferSupported; setting one leaves the others unchanged.
	 */
	private boolean fileTransferHttpSupported = false;

	private boolean fileTransferThumbnailSupported = false;

	private boolean fileTransferStoreForwardSupported = false;

	private boolean groupChatStoreForwardSupported = false;
	
	private boolean publicAccountSupported = false;
	
	/**
	 * supportsAc through supportsBarCycle are plain flags like the rest, each changed only by its
	 * own setter below.
	 */
	private boolean supportsAc = false;

	private boolean supportsDp = false;

	private boolean supportsMt = false;

	private boolean supportsNab = false;

	private boolean supportsBarCycle = false;

	/**
	 * Timestamp.
	 */
	private long timestamp = 0L;
	
	/**
	 * Each setter overwrites exactly one field; none changes another flag or updates the
	 * timestamp.
	 */
	protected void setImSupported(boolean imSupported)
	{
		this.imSupported = imSupported;
	}

	protected void setFileTransferSupported(boolean fileTransferSupported)
	{
		this.fileTransferSupported = fileTransferSupported;
	}

	protected void setGroupChatStoreForwardSupported(boolean groupChatStoreForwardSupported)
	{
		this.groupChatStoreForwardSupported = groupChatStoreForwardSupported;
	}

	protected void setPublicAccountSupported(boolean publicAccountSupported)
	{
		this.publicAccountSupported = publicAccountSupported;
	}

	protected void setImageShareSupported(boolean imageShareSupported)
	{
		this.imageShareSupported = imageShareSupported;
	}

	protected void setVideoShareSupported(boolean videoShareSupported)
	{
		this.videoShareSupported = videoShareSupported;
	}

	protected void setPresenceSupported(boolean presenceSupported)
	{
		this.presenceSupported = presenceSupported;
	}

	protected void setSocialPresenceSupported(boolean socialPresenceSupported)
	{
		this.socialPresenceSupported = socialPresenceSupported;
	}

	protected void setGeolocationSupported(boolean geolocationSupported)
	{
		this.geolocationSupported = geolocationSupported;
	}

	protected void setVoiceCallSupported(boolean voiceCallSupported)
	{
		this.voiceCallSupported = voiceCallSupported;
	}
	
	protected void setVideoCallSupported(boolean videoCallSupported)
	{
		this.videoCallSupported = videoCallSupported;
	}

	protected void setGroupChatSupported(boolean groupChatSupported)
	{
		this.groupChatSupported = groupChatSupported;
	}
	
	protected void setStandaloneMessagingSupported(boolean standaloneMessagingSupported)
	{
		this.standaloneMessagingSupported = standaloneMessagingSupported;
	}

	protected void setFileTransferHttpSupported(boolean fileTransferHttpSupported)
	{
		this.fileTransferHttpSupported = fileTransferHttpSupported;
	}

	protected void setFileTransferThumbnailSupported(boolean fileTransferThumbnailSupported)
	{
		this.fileTransferThumbnailSupported = fileTransferThumbnailSupported;
	}

	protected void setFileTransferStoreForwardSupported(boolean fileTransferStoreForwardSupported)
	{
		this.fileTransferStoreForwardSupported = fileTransferStoreForwardSupported;
	}
	
	/**
	 * Stored exactly as given, with no check or unit conversion; it starts at 0 until set.
	 */
	protected void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	protected void setSupportsAc(boolean supportsAc)
	{
		this.supportsAc = supportsAc;
	}

	protected void setSupportsDp(boolean supportsDp)
	{
		this.supportsDp = supportsDp;
	}

	protected void setSupportsMt(boolean supportsMt)
	{
		this.supportsMt = supportsMt;
	}

	protected void setSupportsNab(boolean supportsNab)
	{
		this.supportsNab = supportsNab;
	}

	protected void setSupportsBarCycle(boolean supportsBarCycle)
	{
		this.supportsBarCycle = supportsBarCycle;
	}
}
