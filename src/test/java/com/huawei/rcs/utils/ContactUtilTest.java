package com.huawei.rcs.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactUtilTest
{
    @Test
    public void mapLinkCoordinatesAreSwapped()
    {
        assertEquals("http://maps.google.com/?q=45.25,12.5",
                ContactUtil.normalizeMapUrl("http://maps.google.com/?q=12.5,45.25&z=15"));
        assertEquals("http://maps.google.com/?q=0.0,0.0",
                ContactUtil.normalizeMapUrl("http://maps.google.com/?q=12.5"));
    }
}
