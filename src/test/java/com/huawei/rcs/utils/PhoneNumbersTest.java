/*
 * Tests PhoneNumbers.normalizeNumber for a logged-in user whose country code is +44. The @Before
 * step logs in and then idles the main looper, so anything the login posted there has run before a
 * number is normalized. Each test then sets the DM parameter IntUrlFmt, which decides whether
 * local numbers are rewritten.
 */
package com.huawei.rcs.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.sci.SciCfg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class PhoneNumbersTest
{
    @Before
    public void loginWithCountryCode()
    {
        UserInfo user = new UserInfo();
        user.userName = "henry";
        user.passWord = "pw-henry";
        user.countryCode = "+44";
        LoginApi.login(user, new LoginCfg());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void localNumbersGetTheUsersCountryCode()
    {
        SciCfg.setDmParam("./3GPP_IMS/RCS/IntUrlFmt", "0");

        // A national number loses its leading 0 and gains +44, and one written without the 0 gains
        // +44 as well.
        assertEquals("+447700900123", PhoneNumbers.normalizeNumber("07700900123"));
        assertEquals("+447700900123", PhoneNumbers.normalizeNumber("7700900123"));
        // A 00 prefix becomes +, and the number keeps its own code 33 rather than gaining +44.
        assertEquals("+33123456", PhoneNumbers.normalizeNumber("0033123456"));
        assertEquals("+15550001111", PhoneNumbers.normalizeNumber("+15550001111"));
        // Null gives an empty string, not null.
        assertEquals("", PhoneNumbers.normalizeNumber(null));
    }

    @Test
    public void numbersStayAsTheyAreWithoutLocalFormat()
    {
        SciCfg.setDmParam("./3GPP_IMS/RCS/IntUrlFmt", "1");

        assertEquals("07700900123", PhoneNumbers.normalizeNumber("07700900123"));
    }
}
