package com.huawei.xs.component.base.widget;

import android.content.Context;

import java.util.List;

/**
 * List dialog for one choice among a few texts.
 */
public class ListSelectDialog extends XSPCommonListDialog {

    public ListSelectDialog(Context context, List items, ItemSelectListener listener) {
        super(context, items, listener);
    }

    public void open() {
        showDialog();
    }
}
