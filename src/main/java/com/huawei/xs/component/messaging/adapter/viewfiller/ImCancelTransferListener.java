/*
 * Click listener bound to one file message and its cancel icon. A tap cancels that message's
 * transfer and hides the icon. ImBubbleViewFiller creates a fresh one for each bind while a
 * transfer is in progress.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;
import android.widget.ImageView;

import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.widget.base.util.ViewUtils;

final class ImCancelTransferListener implements View.OnClickListener
{
    final FileMessage message;
    final ImageView cancelView;

    ImCancelTransferListener(FileMessage message, ImageView cancelView)
    {
        this.message = message;
        this.cancelView = cancelView;
    }

    @Override
    public void onClick(View v)
    {
        message.cancel();
        ViewUtils.setVisibility(cancelView, View.GONE);
    }
}
