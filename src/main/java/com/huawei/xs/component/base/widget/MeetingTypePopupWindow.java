/*
 * Builds a drop-down from a list of entries: each entry becomes a centred white row in a vertical
 * dark strip, and a click on a row first dismisses the popup and then passes that row's index to
 * the PopupItemClickListener. The popup takes the size of its rows, takes focus and closes on a
 * touch outside it.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.xs.widget.base.util.DensityUtil;

import java.util.List;

/**
 * Drop-down list of meeting types under the title bar: a row a type, in list order; a click closes
 * the list and tells the listener the row's position.
 */
public class MeetingTypePopupWindow extends PopupWindow {

    public MeetingTypePopupWindow(Context context, List types, final PopupItemClickListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFF333A44);
        int pad = DensityUtil.dipToPx(context, 12f);
        // A null list gives an empty strip with no rows; each entry is shown through
        // String.valueOf, so a null entry shows as the text "null".
        for (int i = 0; types != null && i < types.size(); i++) {
            TextView row = new TextView(context);
            row.setText(String.valueOf(types.get(i)));
            row.setTextColor(Color.WHITE);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            // The loop index is copied into a final local so that each row's click reports its own
            // index; for example, the third row reports 2.
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the listener runs, so a listener that opens
                    // another window finds this one already closed.
                    dismiss();
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can close it; without
        // one, some platform versions ignore setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
