package com.huawei.unico;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Test host (named in robolectric.properties): Robolectric's ContextImpl refuses every implicit
 * service intent, while Android refuses them only for an app that targets Lollipop (21) or later.
 * This keeps the platform's rule for the target the manifest declares.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowTargetContextImpl extends ShadowContextImpl
{
    @Override
    protected void validateServiceIntent(Intent service)
    {
        if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP)
        {
            super.validateServiceIntent(service);
        }
    }
}
