/*
 * Reacts to status broadcasts for the file on the image download screen, acting only when the
 * message key matches the screen's messageId. Status 4 hides the cancel button, stores the message
 * and shows the full image, 32 shows the downloading view, and 64 switches to a failure icon and
 * text; other statuses are ignored.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.widget.base.util.ViewUtils;

/**
 * 接收图片下载状态
 * 
 */
final class DownloadImageStatusReceiver extends BroadcastReceiver
{

	final ACT_UCDownloadImage activity;

	DownloadImageStatusReceiver(ACT_UCDownloadImage downloadimageActivity)
	{ 
		super();
		this.activity = downloadimageActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		BaseMessage message = (BaseMessage) intent.getSerializableExtra("message");

		// 该message是否是当前文件所对应的消息
		long messageId = message.getKeyId();
		LogHelper.logDebug(activity.tag, "transferStatuChangeReceiver messageId = " + messageId + ",mMsgId = " + activity.messageId);
		if (messageId == activity.messageId)
		{
			int statu = message.getStatus();
			LogHelper.logDebug(activity.tag, "transferStatuChangeReceiver statu  = " + statu);
			switch (statu)
			{
			// 下载完成
			case 4:
				ViewUtils.setVisibility(activity.cancelButton, View.GONE);

				// The message is stored on the activity before showBigImageMode and showImage, so
				// both calls run with the new message already in place.
				activity.message = message;
				activity.showBigImageMode();

				activity.showImage((FileMessage) message);
				break;

			// 下载中
			case 32:
				activity.showDownloadingView();

				break;

			// 下载失败
			case 64:
				ViewUtils.setVisibility(activity.cancelButton, View.GONE);

				// Failure hides the big image and play button and shows the press image and text,
				// so the screen ends in the failed state whichever view was showing before.
				ViewUtils.setVisibility(activity.bigImageView, View.GONE);
				ViewUtils.setVisibility(activity.progressText, View.VISIBLE);
				ViewUtils.setVisibility(activity.pressImageView, View.VISIBLE);
				ViewUtils.setVisibility(activity.playButton, View.GONE);
				activity.pressImageView.setImageResource(DrawableResourceIds.im_002_video_download_failed_icon);
				activity.progressText.setText(ComponentResourceIds.str_messaging_download_show_video_download_failed_010_003);
				break;

			default:
				break;
			}
		}

	}
}
