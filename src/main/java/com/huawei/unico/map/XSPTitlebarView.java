package com.huawei.unico.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the map screen: a close button on the left, the title in the middle and the send
 * button on the right. Clicks go through TitlebarClickListener to the ActionCallback, told apart
 * by the tags of the buttons.
 */
public class XSPTitlebarView extends RelativeLayout {
    ActionCallback actionCallback;

    private TextView titleText;

    private TextView rightButton;

    public XSPTitlebarView(Context context) {
        this(context, null);
    }

    public XSPTitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TitlebarClickListener listener = new TitlebarClickListener(this);
        TextView leftButton = newButton(context, "Close", "tag_left_button", RelativeLayout.ALIGN_PARENT_LEFT);
        leftButton.setOnClickListener(listener);
        titleText = newButton(context, "", "tag_title_textview", RelativeLayout.CENTER_IN_PARENT);
        titleText.setOnClickListener(listener);
        rightButton = newButton(context, "Send", "tag_right_button", RelativeLayout.ALIGN_PARENT_RIGHT);
        rightButton.setOnClickListener(listener);
    }

    private TextView newButton(Context context, String text, String tag, int rule) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTag(tag);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 8, 16, 8);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public void setOnTitleBarClickEvent(ActionCallback callback) {
        this.actionCallback = callback;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setRightVisibility(int visibility) {
        rightButton.setVisibility(visibility);
    }
}
