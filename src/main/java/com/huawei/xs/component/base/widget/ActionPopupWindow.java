package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.view.View;

/**
 * The bottom choice menu (ItemSelectDialog) under the name the chat menu uses.
 */
public class ActionPopupWindow extends ItemSelectDialog {

    public ActionPopupWindow(Context context, int titleId, int[] textIds, View.OnClickListener[] listeners,
            int[] iconIds) {
        super(context, titleId, textIds, listeners, iconIds);
    }
}
