/*
 * Posted by AttendHolder.startCallAnimation; when run, it starts the call icon's current drawable
 * if that drawable is an AnimationDrawable.
 */
package com.huawei.xs.component.meeting.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

final class CallAnimationStarter implements Runnable {
    CallAnimationStarter(AttendHolder holder) {
        this.myHolder = holder;
    }

    final AttendHolder myHolder;

    @Override
    public final void run() {
        Drawable drawable = myHolder.callIcon.getDrawable();
        // If the image was replaced by a still drawable before this ran, nothing is started.
        if (drawable != null && drawable instanceof AnimationDrawable) {
            ((AnimationDrawable)drawable).start();
        }
    }
}
