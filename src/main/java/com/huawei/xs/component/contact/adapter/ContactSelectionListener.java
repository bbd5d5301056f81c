/*
 * Callback told when a number is chosen, an index is chosen, or a number is removed.
 */
package com.huawei.xs.component.contact.adapter;

public interface ContactSelectionListener
{
    void onNumberSelected(String number);

    void onIndexSelected(int index);

    void onNumberRemoved(String number);
}
