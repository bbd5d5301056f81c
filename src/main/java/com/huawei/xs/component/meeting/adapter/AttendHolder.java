/*
 * Holds the views of one attendee row and starts the frame animations of its call and speaker
 * icons. Each start method first sets the animation drawable on the icon. It then posts a starter
 * Runnable to that icon. This means AnimationDrawable.start runs on a later pass of the UI thread
 * rather than during binding.
 */
package com.huawei.xs.component.meeting.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.component.base.adapter.ViewHolder;
import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;

/**
 * Holder of attend
 */
public final class AttendHolder extends ViewHolder {
    public XSWPortraitViewSmall portrait;
    public TextView nameView;
    public TextView statusView;
    public ImageButton moreButton;
    public ImageView callIcon;
    public ImageView speakerIcon;
    public LinearLayout speakerContainer;
    public LinearLayout callContainer;
    public ImageView muteIcon;
    public ImageView speakerIconFrame;
    final ADA_UCMeetingAttend meetingAttend;
    /**
     * Both starters are built once per holder and reused on every post, so repeated starts
     * allocate no new Runnables.
     */
    private final Runnable callAnimationStarter = new CallAnimationStarter(this);
    private final Runnable speakerAnimationStarter = new SpeakerAnimationStarter(this);

    public AttendHolder(ADA_UCMeetingAttend meetingAttend) {
        super(meetingAttend);
        this.meetingAttend = meetingAttend;
    }

    public final void startSpeakerAnimation() {
        this.speakerIcon.setImageResource(com.huawei.xs.component.DrawableResourceIds.meeting_animation_001_speaker);
        this.speakerIcon.post(this.speakerAnimationStarter);
    }

    public final void startCallAnimation() {
        this.callIcon.setImageResource(com.huawei.xs.component.DrawableResourceIds.meeting_animation_002_call);
        // Only the call icon is made visible here; the speaker icon's visibility is left to
        // whoever calls startSpeakerAnimation.
        this.callIcon.setVisibility(ImageView.VISIBLE);
        this.callIcon.post(this.callAnimationStarter);
    }
}
