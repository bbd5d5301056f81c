package com.huawei.xs.component.messaging.adapter;

import android.content.Context;
import android.content.Intent;

/**
 * Callback passed to holders in bind for handling item actions.
 */
public abstract interface ActionHandler
{
    /**
     * on action and handle
     * @param context context
     * @param intent intent
     */
    void onAction(Context context, Intent intent);
}
