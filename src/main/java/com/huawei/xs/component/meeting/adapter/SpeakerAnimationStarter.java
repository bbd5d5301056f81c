/*
 * Posted by AttendHolder.startSpeakerAnimation; when run, it starts the speaker icon's current
 * drawable if that drawable is an AnimationDrawable.
 */
package com.huawei.xs.component.meeting.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

final class SpeakerAnimationStarter implements Runnable {
    SpeakerAnimationStarter(AttendHolder holder) {
        this.myHolder = holder;
    }

    final AttendHolder myHolder;

    @Override
    public final void run() {
        Drawable drawable = myHolder.speakerIcon.getDrawable();
        // A drawable swapped to a still image before this runs is left alone.
        if (drawable != null && drawable instanceof AnimationDrawable) {
            ((AnimationDrawable)drawable).start();
        }
    }
}
