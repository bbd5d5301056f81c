package com.huawei.xs.component.contact.util;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.contact.activity.ACT_UCNativeContacts;

/**
 * Open Native contacts helper class.
 */
public final class NativeContactsLauncher
{
    /**
     * Open native contact ui.
     * 
     * @param activity Activity.
     */
    public static void openNativeContacts(Activity activity)
    {
        // The activity is launched with an empty bundle, so it receives no extras.
        Bundle bundle = new Bundle();
        ActivityNavigator.launchActivity(activity, ACT_UCNativeContacts.class, bundle);
    }

}
