/*
 * Callback with one method for added and one for removed selections, each receiving a raw
 * ArrayList.
 */
package com.huawei.xs.component.contact.service;

import java.util.ArrayList;

public interface ContactListCallback {
    void onAdded(ArrayList selection);

    void onRemoved(ArrayList selection);
}
