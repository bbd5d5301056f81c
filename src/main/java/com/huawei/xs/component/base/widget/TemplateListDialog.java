/*
 * Shows templates as a single-choice list through the shared list dialog; showList opens it, and
 * the chosen text goes to the ItemSelectListener.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;

import java.util.List;

/**
 * List dialog of meeting templates.
 */
public class TemplateListDialog extends XSPCommonListDialog {

    public TemplateListDialog(Context context, List items, ItemSelectListener listener) {
        super(context, items, listener);
    }

    public void showList() {
        showDialog();
    }
}
