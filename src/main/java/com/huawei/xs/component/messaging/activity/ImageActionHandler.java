/*
 * Reacts to intents sent by ACT_UCShowImage's image pager and its views, keeping pages, the right
 * title-bar button and downloads in step with each image message. The action tells which event
 * happened. The serialized "Message" extra is read before the action is checked, so it is null for
 * any intent that lacks it.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.widget.base.frame.IntentListener;

final class ImageActionHandler implements IntentListener {
    final ACT_UCShowImage activity;

    ImageActionHandler(ACT_UCShowImage image) {
        this.activity = image;
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        String action = intent.getAction();
        BaseMessage message = (BaseMessage) intent.getSerializableExtra("Message");
        if ("instantiateItem".equals(action)) {
            // The position identifies the page being built. It is compared with the static current
            // index so the right button changes only for the visible page, not for other pages.
            int position = intent.getIntExtra("position", -1);
            if (message.isSender()) {
                activity.pagerAdapter.showBigImage();
            } else {
                LogHelper.logDebug(ACT_UCShowImage.TAG, "message() = " + message.getStatus());
                // For received images, statuses 2, 32 and 64 show the progress view and disable
                // the right button. Any other status shows the big image and enables the button.
                switch (message.getStatus()) {
                case 2:
                case 32:
                case 64:
                    activity.pagerAdapter.showProgress();
                    if (position == ACT_UCShowImage.getCurrentIndex()) {
                        activity.setRightButtonEnabled(false);
                    }
                    break;
                default:
                    activity.pagerAdapter.showBigImage();
                    if (position == ACT_UCShowImage.getCurrentIndex()) {
                        activity.setRightButtonEnabled(true);
                    }
                    break;
                }
            }
        } else if ("ShowImagePagerAdapter-cancelListener".equals(action)) {
            // Cancelling applies only when the adapter's message id equals the activity's. If the
            // cast or cancel throws, "image_accept" is not set and the failure is only logged.
            if (activity.pagerAdapter.getMsgId() == activity.getMessageId()) {
                try {
                    ((FileMessage) message).cancel();
                    message.putExtra("image_accept", true);
                } catch (Exception e) {
                    LogHelper.logDebug(ACT_UCShowImage.TAG,
                            "onClick_cancelDownload failed");
                }
            }
        } else if ("noBmpToast".equals(action)) {
            int position = intent.getIntExtra("position", -1);
            // The load error is shown only when the failing page is the current one, so failures
            // on other pages stay silent.
            if (ACT_UCShowImage.getCurrentIndex() == position) {
                ACT_UCShowImage.showLoadError(activity, ((FileMessage) message).getFilePath());
            }
        } else if ("MatrixView-onTouchEvent".equals(action)) {
            try {
                activity.toggleFullDisplay();
            } catch (Exception e) {
                LogHelper.logDebug("debug", e.getMessage());
            }
        }
    }
}
