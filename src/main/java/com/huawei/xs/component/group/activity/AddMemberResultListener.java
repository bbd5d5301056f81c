/*
 * Receives the outcome of one group.AddMember request and reports it on the group detail screen.
 * Timeout, success and failure each first dismiss the detail screen's wait dialog, then log and
 * show a toast. Success and failure use persistent toasts on the detail activity, while timeout
 * uses a plain short toast on the application context. Failures are sorted by a numeric code:
 * first through PubGroupHelper.isValidGroupType, then through specific cases in a switch, and
 * finally a default.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

/** 增加群组成员结果监听 */
final class AddMemberResultListener extends ResultListener
{

	/**
	 * The handler that created this listener. Only its groupDetail is used, for the wait dialog,
	 * the log tag and the toast context.
	 */
	final AddMemberActivityHandler addMemberResultCallback;

	AddMemberResultListener(AddMemberActivityHandler activityHandler)
	{
		addMemberResultCallback = activityHandler;
	}

	/**
	 * A timeout only logs and shows a short toast through the application context. Like success
	 * and failure, it dismisses the wait dialog.
	 */
	@Override
	public final void onTimeout(ResultInfo result)
	{
		addMemberResultCallback.groupDetail.dismissWaitDialog();

		LogHelper.logDebug(addMemberResultCallback.groupDetail.TAG,
				"invite member to join group Timeout");
		Toast.makeText(addMemberResultCallback.groupDetail.getApplicationContext(),
				ComponentResourceIds.str_network_timeout_003_008, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(ResultInfo result)
	{
		// The dialog is dismissed before the log and toast, so it closes whatever message follows.
		addMemberResultCallback.groupDetail.dismissWaitDialog();

		LogHelper.logDebug(addMemberResultCallback.groupDetail.TAG,
				"Send invite member request succeed!");

		ToastHelper.showPersistentToast(addMemberResultCallback.groupDetail.activity,
				ComponentResourceIds.str_group_action_send_add_member_succeed_002_019,
				Toast.LENGTH_SHORT);
	}

	/**
	 * Progress reports are ignored, so the wait dialog stays up until a timeout, success or
	 * failure arrives.
	 */
	@Override
	public final void onProgress(ResultInfo result)
	{

	}

	@Override
	public final void onFailure(ResultInfo result)
	{
		addMemberResultCallback.groupDetail.dismissWaitDialog();

		// The code that selects the message below is read from the result's getDuration value.
		long resultCode = result.getDuration();

		// If PubGroupHelper.isValidGroupType accepts the code, the generic failure toast shows and
		// the switch below is skipped.
		if (PubGroupHelper.isValidGroupType(resultCode))
		{
			LogHelper.logError(addMemberResultCallback.groupDetail.TAG,
					"Send invite member request failed because of poor network!");

			ToastHelper.showPersistentToast(addMemberResultCallback.groupDetail.activity,
					ComponentResourceIds.str_group_action_send_add_member_failed_002_025,
					Toast.LENGTH_SHORT);

			return;
		}

		// The long code is narrowed to int for the switch. Only codes 10 and 18 get a distinct
		// toast, the exceed-max message. Codes 13, 19 and 31 log their own reason but show the
		// same generic failure toast as the default.
		switch ((int) resultCode)
		{
			// Code 18 falls through to the same block as 10. For example, a result of 18 logs the
			// exceed-max reason and shows the exceed-max toast.
			case 10:
			case 18:
			{
				LogHelper.logError(addMemberResultCallback.groupDetail.TAG,
						"Send invite member request failed because of inviting user is exceed max number!");
				ToastHelper.showPersistentToast(addMemberResultCallback.groupDetail.activity,
						ComponentResourceIds.str_group_action_send_add_member_exceed_max_num_002_026,
						Toast.LENGTH_SHORT);

				return;
			}

			case 13:
			{
				LogHelper.logError(addMemberResultCallback.groupDetail.TAG,
						"Send invite member request failed because of user is not same corporate!");
				ToastHelper.showPersistentToast(addMemberResultCallback.groupDetail.activity,
						ComponentResourceIds.str_group_action_send_add_member_failed_002_025,
						Toast.LENGTH_SHORT);

				return;
			}

			case 19:
			{
				LogHelper.logError(addMemberResultCallback.groupDetail.TAG,
						"Send invite member request failed because of inviting user is not exist!");
				ToastHelper.showPersistentToast(addMemberResultCallback.groupDetail.activity,
						ComponentResourceIds.str_group_action_send_add_member_failed_002_025,
						Toast.LENGTH_SHORT);

				return;
			}

			case 31:
			{
				LogHelper.logError(addMemberResultCallback.groupDetail.TAG,
						"Send invite member request failed because of inviter is not owner!");
				ToastHelper.showPersistentToast(addMemberResultCallback.groupDetail.activity,
						ComponentResourceIds.str_group_action_send_add_member_failed_002_025,
						Toast.LENGTH_SHORT);

				return;
			}
			// Unlisted codes show the generic failure toast without writing any log.
			default:
			{
				ToastHelper.showPersistentToast(addMemberResultCallback.groupDetail.activity,
						ComponentResourceIds.str_group_action_send_add_member_failed_002_025,
						Toast.LENGTH_SHORT);
			}
		}
	}
}
