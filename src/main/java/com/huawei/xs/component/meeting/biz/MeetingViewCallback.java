package com.huawei.xs.component.meeting.biz;

import android.graphics.Bitmap;

import com.draritec.conference.domain.MessageBean;

/**
 * View-side callbacks for meeting events. onFlagQueried is the only one that returns a value to
 * its caller.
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

	public abstract boolean onFlagQueried(boolean flag);

	public abstract void onFlagChanged(boolean flag);

	public abstract void onFirstPairChanged(int a, int b);

	public abstract void onSecondPairChanged(int a, int b);

	public abstract void onThirdPairChanged(int a, int b);

	public abstract void onFirstBitmapShown(Bitmap bitmap);

	public abstract void onSecondBitmapShown(Bitmap bitmap);

	public abstract void onMessageReceived(MessageBean message);
}
