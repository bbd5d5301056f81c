package com.huawei.unico.gallerty.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the gallery screens: a back button on the left, the title in the middle and an
 * icon button on the right (once a screen sets its icon). Clicks go through TitleBarClickListener to the TitleBarClickEvent,
 * told apart by the tags of the buttons.
 */
public class GallertyTitlebarView extends RelativeLayout {
    TitleBarClickEvent titleBarClickEvent;

    private final TextView titleText;

    private final ImageView rightButton;

    public GallertyTitlebarView(Context context) {
        this(context, null);
    }

    public GallertyTitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TitleBarClickListener listener = new TitleBarClickListener(this);
        TextView leftButton = new TextView(context);
        leftButton.setText("Back");
        leftButton.setTextColor(0xFF222222);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setPadding(16, 8, 16, 8);
        leftButton.setTag("tag_left_button");
        leftButton.setOnClickListener(listener);
        addView(leftButton, params(RelativeLayout.ALIGN_PARENT_LEFT));
        titleText = new TextView(context);
        titleText.setTextColor(0xFF222222);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTag("tag_title_textview");
        titleText.setOnClickListener(listener);
        addView(titleText, params(RelativeLayout.CENTER_IN_PARENT));
        rightButton = new ImageView(context);
        rightButton.setTag("tag_right_button");
        rightButton.setOnClickListener(listener);
        // shown once a screen gives it an icon
        rightButton.setVisibility(GONE);
        addView(rightButton, params(RelativeLayout.ALIGN_PARENT_RIGHT));
    }

    private static LayoutParams params(int rule) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        return params;
    }

    public void setOnTitleBarClickEvent(TitleBarClickEvent event) {
        this.titleBarClickEvent = event;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setRightIcon(int resId) {
        rightButton.setImageResource(resId);
        rightButton.setVisibility(VISIBLE);
    }

    /** Height of the bar in pixels. */
    public void setTitlelayoutHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        } else {
            setMinimumHeight(height);
        }
    }
}
