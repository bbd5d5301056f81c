/*
 * Turns the items into texts, shows them as a platform AlertDialog list and, on a pick, dismisses
 * the dialog and passes the picked text on. Each constructor sets one of the two listener fields
 * and leaves the other null, so a pick reaches only the listener the dialog was built with.
 */
package com.huawei.xs.component.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * Dialog listing texts; the one the user picks goes to the listener and the dialog closes.
 */
public class XSPCommonListDialog {

    private final Context context;

    private final List items;

    private final OnContentSelectedListener contentListener;

    private final ItemSelectListener itemListener;

    public XSPCommonListDialog(Context context, List items, OnContentSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.contentListener = listener;
        this.itemListener = null;
    }

    public XSPCommonListDialog(Context context, List items, ItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.contentListener = null;
        this.itemListener = listener;
    }

    public void showDialog() {
        // A null list gives a dialog with no rows. The texts are built from the list each time
        // showDialog runs, so a change to the list shows only the next time the dialog is opened.
        final String[] texts = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context).setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The listener gets the text that was shown, not the list entry itself; for
                // example, an Integer 5 arrives as "5".
                if (contentListener != null) {
                    contentListener.onContentSelected(texts[which]);
                }
                if (itemListener != null) {
                    itemListener.onItemSelected(texts[which]);
                }
            }
        }).show();
    }
}
