/*
 * The constructor builds the whole bar in code: a horizontal row of a lead text and a message text
 * with 8dp padding on every side. The bar starts GONE. A page fills it with setMessage and then
 * calls show, and setMessage alone does not make the bar visible.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.widget.base.util.DensityUtil;

/**
 * Bar across a page that shows a tip: a lead text and a message, each with an optional icon on its
 * left (0: none). It stays hidden until show.
 */
public class XSWTipsBarView extends LinearLayout {

    private final TextView leadView;

    private final TextView messageView;

    public XSWTipsBarView(Context context) {
        this(context, null);
    }

    public XSWTipsBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xE6FFF3C4);
        int pad = DensityUtil.dipToPx(context, 8f);
        setPadding(pad, pad, pad, pad);
        leadView = new TextView(context);
        leadView.setTextColor(Color.DKGRAY);
        addView(leadView);
        messageView = new TextView(context);
        messageView.setTextColor(Color.BLACK);
        // The message is kept to one line, so a long message is cut short rather than making the
        // bar taller.
        messageView.setSingleLine(true);
        addView(messageView);
        setVisibility(View.GONE);
    }

    public void setMessage(String lead, int leadIcon, String message, int messageIcon) {
        leadView.setText(lead);
        // A resource id of 0 draws no icon, so passing 0 also removes an icon set by an earlier
        // call.
        leadView.setCompoundDrawablesWithIntrinsicBounds(leadIcon, 0, 0, 0);
        messageView.setText(message);
        messageView.setCompoundDrawablesWithIntrinsicBounds(messageIcon, 0, 0, 0);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
}
