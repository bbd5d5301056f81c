package com.huawei.xs.component.contact.activity;

import android.app.Application;

import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.component.contact.ContactComponent;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the contact component the way APP_UC does, after the messaging module: MessagingApi is
 * first loaded on the main thread, not by the contact component's background loaders.
 */
final class ContactTestSupport
{
    private ContactTestSupport()
    {
    }

    static void startComponent()
    {
        Application app = RuntimeEnvironment.getApplication();
        MessagingApi.init(app);
        ContactComponent.getInstance().onAppCreate(app);
    }
}
