/*
 * Per-row view cache for SelectGroupAdapter that holds the row's checked text and divider, so
 * recycled rows skip findViewById.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.widget.CheckedTextView;

final class SelectGroupItemHolder
{

    CheckedTextView checkedText;
    View divider;
    final SelectGroupAdapter adapter;

    SelectGroupItemHolder(SelectGroupAdapter groupAdapter)
    {
        adapter = groupAdapter;
    }
}
