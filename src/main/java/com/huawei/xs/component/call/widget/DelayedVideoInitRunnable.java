package com.huawei.xs.component.call.widget;

/**
 * Creates the video view's surfaces through ensureSurfaceViews, unless the remote surface already
 * exists.
 */
final class DelayedVideoInitRunnable implements Runnable {
    final XSPShowVideo videoView;

    DelayedVideoInitRunnable(XSPShowVideo videoView) {
        this.videoView = videoView;
    }

    public final void run() {
        // A non-null remote surface means setup already ran, so a repeated run does nothing.
        if (videoView.remoteSurfaceView != null) {
            return;
        }

        videoView.ensureSurfaceViews();
    }
}
