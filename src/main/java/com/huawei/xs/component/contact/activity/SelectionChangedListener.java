/*
 * Callback that receives the full current list of selected contacts.
 */
package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

public interface SelectionChangedListener {
    void onSelectionChanged(ArrayList contacts);
}
