/*
 * Checks that CameraAdapter.takePicture starts no activity and lets no exception through when the
 * media store gives no row for the picture. A small provider registered under the media authority
 * answers each insert with null, or throws IllegalStateException while the static flag
 * storageUnavailable is true. The test calls takePicture once in each mode, each time checking
 * that no intent was started.
 */
package com.huawei.xs.widget.messaging.media;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraAdapterTest
{
    /**
     * Static, so the provider instance, registered once, reads whatever value the test has set at
     * the moment of each insert.
     */
    static boolean storageUnavailable;

    /** A media store that saves nothing: insert gives null, or throws when storage is unavailable. */
    public static class FullMediaStore extends ContentProvider
    {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values)
        {
            if (storageUnavailable)
                throw new IllegalStateException("storage unavailable");
            return null;
        }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void takingAPictureWithoutAMediaRowStartsNoCameraAndDoesNotCrash()
    {
        ShadowContentResolver.registerProviderInternal("media", new FullMediaStore());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        storageUnavailable = false;
        CameraAdapter.getInstance(activity).takePicture(7);
        // getNextStartedActivity takes the next started intent off the queue, so null means
        // takePicture started nothing, and the second check is not affected by the first.
        assertNull(shadowOf(activity).getNextStartedActivity());

        storageUnavailable = true;
        // Same request code with insert now throwing: the exception has to stay inside takePicture
        // and not reach the test.
        CameraAdapter.getInstance(activity).takePicture(7);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
