package com.huawei.xs.component.messaging.adapter.viewfiller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A link in a message opens in the URL screen, which loads the address it was given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlScreenTest
{
    @Test
    public void linkOfTheMessageIsLoaded()
    {
        Intent intent = new Intent();
        intent.putExtra("im_url", "http://example.org/notes");
        ACT_IM_Url screen = Robolectric.buildActivity(ACT_IM_Url.class, intent).setup().get();
        assertEquals("http://example.org/notes", shadowOf(screen.webView).getLastLoadedUrl());
    }
}
