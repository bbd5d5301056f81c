/*
 * Callback run after a number adapter's single selection changes.
 */
package com.huawei.xs.component.contact.adapter;

public interface SelectionListener
{
    void onSelectionChanged();
}
