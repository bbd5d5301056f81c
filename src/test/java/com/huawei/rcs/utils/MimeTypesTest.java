/*
 * Checks that MimeTypes.getMimeType chooses a type by a path's extension, whatever its case,
 * giving a wildcard subtype for images, audio and video and the exact type for PDF.
 */
package com.huawei.rcs.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MimeTypesTest
{
    @Test
    public void mimeTypeFollowsTheExtension()
    {
        assertEquals("image/*", MimeTypes.getMimeType("/sdcard/Photo.JPG"));
        assertEquals("application/pdf", MimeTypes.getMimeType("a.pdf"));
        assertEquals("audio/*", MimeTypes.getMimeType("voice.amr"));
        assertEquals("video/*", MimeTypes.getMimeType("clip.wmv"));
        // A null path yields the catch-all type instead of failing.
        assertEquals("*/*", MimeTypes.getMimeType(null));
    }
}
