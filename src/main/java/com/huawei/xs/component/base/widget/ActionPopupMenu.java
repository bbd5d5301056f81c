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

/**
 * Drop-down action menu under a title bar: one row an action, with its icon and text, that runs
 * the action's click listener. The listener closes the menu itself (dismiss) when it needs to.
 */
public class ActionPopupMenu extends PopupWindow {

    /**
     * textIds, iconIds and listeners have one entry an action, in the same order.
     */
    public ActionPopupMenu(Context context, int[] textIds, int[] iconIds, View.OnClickListener[] listeners) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFF333A44);
        int pad = DensityUtil.dipToPx(context, 12f);
        for (int i = 0; i < textIds.length; i++) {
            TextView item = new TextView(context);
            item.setText(textIds[i]);
            item.setTextColor(Color.WHITE);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(pad, pad, pad * 2, pad);
            item.setCompoundDrawablePadding(pad);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            if (listeners != null && i < listeners.length) {
                item.setOnClickListener(listeners[i]);
            }
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
