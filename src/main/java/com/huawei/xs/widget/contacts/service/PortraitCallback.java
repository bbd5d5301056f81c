/*
 * Callback that receives a contact id and its loaded portrait bitmap.
 */
package com.huawei.xs.widget.contacts.service;

import android.graphics.Bitmap;

public interface PortraitCallback
{

    public abstract void onPortraitLoaded(long contactId, Bitmap bitmap);
}
