/*
 * Handles taps on the remote video frame or the video container by calling the video view's tap
 * listener, in both cases with key 0.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;

final class RemoteFrameClickListener implements View.OnClickListener {
    final XSPShowVideo videoView;

    RemoteFrameClickListener(XSPShowVideo videoView) {
        this.videoView = videoView;
    }

    public final void onClick(View v) {
        // The view's tag must be a String; taps on views whose tag matches neither name are
        // ignored.
        String viewTag = (String)v.getTag();
        if (viewTag.equals("rl_videoCallView_remoteFrame")) {
            // Nothing happens when no tap listener is set.
            if (videoView.eventListener != null) {
                videoView.eventListener
                        .onTapped(0);
            }
        } else if (viewTag.equals("rl_video_container")) {
            if (videoView.eventListener != null) {
                videoView.eventListener
                        .onTapped(0);
            }

            return;
        }
    }
}
