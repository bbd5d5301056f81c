/*
 * Callback that receives the tapped view and its list position.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

public interface ItemClickCallback
{
    void onItemClick(View view, int position);
}
