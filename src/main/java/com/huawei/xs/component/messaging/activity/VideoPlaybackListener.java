/*
 * Title-bar listener for ACT_UCShowVideo in which the left and right buttons do nothing and back
 * is handed to onBackRequested.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class VideoPlaybackListener implements TitleBarListener {
    final ACT_UCShowVideo activity;

    VideoPlaybackListener(ACT_UCShowVideo video) {
        this.activity = video;
    }

    @Override
    public final void onLeftClick(View view) {
    }

    @Override
    public final void onRightClick(View view) {
    }

    @Override
    public final void onBackClick() {
        activity.onBackRequested();
    }
}
