/*
 * Callback that receives the ContactGroup picked in a list; GroupSelectListener calls it on a
 * click.
 */
package com.huawei.xs.component.contact.adapter;

import com.huawei.rcs.eab.ContactGroup;

public interface OnContactSelectedListener
{
    void onContactSelected(ContactGroup group);
}
