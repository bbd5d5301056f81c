/*
 * Checks that numbers are converted to +country-code form and that normalising strips only
 * separators.
 */
package com.huawei.rcs.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberUtilsTest
{
    @Test
    public void numbersTakeTheInternationalForm()
    {
        // A "0086" prefix, a single leading 0 and a bare eleven-digit number all become +86; a
        // number that already starts with + keeps its own code, and empty input gives null.
        assertEquals("+8613800001111", NumberUtils.formatToInternational("0086 138-0000-1111"));
        assertEquals("+8613800001111", NumberUtils.formatToInternational("013800001111"));
        assertEquals("+8613800001111", NumberUtils.formatToInternational("13800001111"));
        assertEquals("+15550001111", NumberUtils.formatToInternational("+1 555 000 1111"));
        assertNull(NumberUtils.formatToInternational(""));
    }

    @Test
    public void normalizingDropsOnlySeparators()
    {
        // Spaces, brackets and dashes go but the 0 inside "(0)" stays, giving +8601234; null turns
        // into an empty string.
        assertEquals("+8601234", NumberUtils.normalizeNumber(" +86 (0)12-34 "));
        assertEquals("", NumberUtils.normalizeNumber(null));
    }
}
