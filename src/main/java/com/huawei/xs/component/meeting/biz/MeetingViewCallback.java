/*
 * Declares the callbacks a meeting view implements to hear about data-conference events: join
 * failure and result codes, share and follow-mode state changes, desk-share size, document page
 * position, frames delivered as Bitmaps, and incoming MessageBean messages. Every method except
 * onDataTokensQueried returns nothing.
 */
package com.huawei.xs.component.meeting.biz;

import android.graphics.Bitmap;

import com.draritec.conference.domain.MessageBean;

/**
 * View-side callbacks for meeting events. onDataTokensQueried is the only one that returns a value
 * to its caller.
 */
public abstract interface MeetingViewCallback
{
	public abstract void onDataConfJoinFailed();

	public abstract void onDataConfUpdated();

	public abstract void onDSResolutionOverflow();

	public abstract void onDataSharePaused();

	public abstract void onShareDocCallBack();

	public abstract void onDataShareEnded();

	public abstract void onDataCleared();

	public abstract void onShareStateChanged();

	public abstract boolean onDataTokensQueried(boolean canGet);

	public abstract void onFollowModeChanged(boolean enabled);

	public abstract void onJoinDataMeetingResult(int result, int perforCode);

	public abstract void onDeskShareStarted(int width, int height);

	public abstract void onDocPageShown(int pageId, int pageCount);

	public abstract void onDocBitmapShown(Bitmap bitmap);

	public abstract void onDeskShareBitmapShown(Bitmap bitmap);

	public abstract void onMessageReceived(MessageBean message);
}
