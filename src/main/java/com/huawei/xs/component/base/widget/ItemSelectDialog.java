/*
 * Builds the whole view in the constructor as a vertical LinearLayout of text rows, with no layout
 * file, inside a focusable PopupWindow that also closes on an outside touch. Each choice row calls
 * dismiss before its own listener, so anything the listener opens appears after this menu is gone.
 * The slide-in only plays when a duration above zero is set before showAtLocation is called.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.xs.widget.base.util.DensityUtil;

/**
 * Menu that slides up from the bottom: an optional title (0: none), then one row a choice, each
 * with its click listener (null: the row does nothing), and a cancel row. Any row closes the menu.
 */
public class ItemSelectDialog extends PopupWindow {

    /**
     * Kept so showAtLocation can animate the same layout the constructor filled.
     */
    private final LinearLayout content;

    /**
     * Zero by default, so the menu appears without a slide until setAnimationDuration is called.
     */
    private long animationDuration = 0L;

    public ItemSelectDialog(Context context, int titleId, int[] textIds, final View.OnClickListener[] listeners,
            int[] iconIds) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFF2F2F2);
        // 14 dp in pixels, used on every side of the title and of every row.
        int pad = DensityUtil.dipToPx(context, 14f);
        if (titleId != 0) {
            TextView title = new TextView(context);
            title.setText(titleId);
            title.setTextColor(Color.DKGRAY);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, pad);
            content.addView(title);
        }
        // The number of rows comes from textIds alone: three texts with two listeners give a third
        // row that only closes the menu.
        for (int i = 0; i < textIds.length; i++) {
            TextView row = new TextView(context);
            row.setText(textIds[i]);
            row.setTextColor(Color.BLACK);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            // Captured in a final local per row so each click handler keeps its own listener; null
            // when listeners is null or too short.
            final View.OnClickListener listener = listeners != null && i < listeners.length ? listeners[i] : null;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Always added last, and it only dismisses.
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(Color.BLACK);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * How long the slide-in takes, in milliseconds (0: no animation).
     */
    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Runs after the window is shown and moves the content from one full height of its own
        // below (1f) up to its place (0f), with no horizontal offset.
        if (animationDuration > 0L) {
            TranslateAnimation slide = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
            slide.setDuration(animationDuration);
            content.startAnimation(slide);
        }
    }
}
