/*
 * On click, shows the cancel text in the adapter's progress text, hides its cancel button and
 * hands its event listener an intent carrying the current message.
 */
package com.huawei.xs.component.messaging.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ViewUtils;

/**
 * Cancels the image download and notifies the adapter's event listener.
 */
final class CancelDownloadListener implements View.OnClickListener
{
    /**
     * Its progressText, cancelButton, message and eventListener are read on each click, so they
     * must be set by then.
     */
    final ShowImagePagerAdapter adapter;
    
    CancelDownloadListener(ShowImagePagerAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v)
    {
        this.adapter.progressText.setText(ComponentResourceIds.str_messaging_download_show_cancel_download_010_004);
        ViewUtils.setVisibility(this.adapter.cancelButton, View.GONE);
        Intent intent = new Intent("ShowImagePagerAdapter-cancelListener");
        intent.putExtra("Message", this.adapter.message);
        this.adapter.eventListener.onIntentReceived(intent);
    }
}
