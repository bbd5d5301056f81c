/*
 * Checks that BitmapUtil.cropCircleBitmap, given a blank 48 by 32 ARGB_8888 bitmap, returns a
 * bitmap of the same 48 by 32 size.
 */
package com.huawei.xs.widget.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapUtilTest {

    @Test
    public void aPhotoIsCroppedToARoundPortraitOfTheSameSize() {
        // Width and height differ on purpose, so a result squared to either side fails one of the
        // two size checks.
        Bitmap photo = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);

        Bitmap portrait = BitmapUtil.cropCircleBitmap(photo);

        assertNotNull(portrait);
        assertEquals(48, portrait.getWidth());
        assertEquals(32, portrait.getHeight());
    }
}
