/*
 * Builds a two-entry selection dialog on the given activity: take a photo or pick one. Its
 * listeners receive this object and use its package-visible dialog, activity and CameraHelper
 * fields.
 */
package com.huawei.xs.component.setting.activity;

import android.app.Activity;

import com.huawei.xs.component.base.widget.ItemSelectDialog;
import com.huawei.xs.component.messaging.util.CameraHelper;
import com.huawei.xs.component.setting.StringRes;

/**
 * Menu offering to take a photo or to pick one.
 */
public final class PhotoPickerMenu
{

    public PhotoPickerMenu(Activity activity, CameraHelper sender)
    {
        takePhotoListener = new TakePhotoListener(this);
        pickPhotoListener = new PickPhotoListener(this);
        this.activity = activity;
        this.sender = sender;
        // Labels and listeners pair by array position, so the take-photo text goes with
        // takePhotoListener.
        menu = new ItemSelectDialog(activity, 0, new int[] {
            StringRes.str_messaging_action_take_photo_006_015, StringRes.str_messaging_action_pick_photo_006_016
        }, new android.view.View.OnClickListener[] {
            takePhotoListener, pickPhotoListener
        }, null);
        menu.setAnimationDuration(200L);
    }

    ItemSelectDialog menu;
    Activity activity;
    /**
     * Null is allowed; either listener then creates a helper on its first click and stores it
     * here.
     */
    CameraHelper sender;

    private final android.view.View.OnClickListener takePhotoListener;
    private android.view.View.OnClickListener pickPhotoListener;
}
