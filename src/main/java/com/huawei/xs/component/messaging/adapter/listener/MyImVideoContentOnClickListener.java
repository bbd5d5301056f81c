/*
 * Handles a tap on a video message: a sent video, or one with status 4, opens the video player;
 * any other incoming video is marked read and accepted.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.VideoMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCShowVideo;
import com.huawei.xs.component.messaging.adapter.MessageItem;

public class MyImVideoContentOnClickListener implements View.OnClickListener {
    private Context context;

    public MyImVideoContentOnClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        MessageItem item = (MessageItem) view.getTag();
        VideoMessage videoMessage = (VideoMessage) item.message;
        if ((4 != videoMessage.getStatus()) && (!videoMessage.isSender())) {
            // Status 32 on an incoming video skips both calls, so the tap does nothing.
            if (32 != videoMessage.getStatus()) {
                videoMessage.markRead();
                videoMessage.accept();
            }
        } else {
            ACT_UCShowVideo.launch(this.context, videoMessage);
        }
    }
}
