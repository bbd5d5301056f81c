/*
 * Feeds answers and notifications to CapabilityCallback, the entry point the stack calls, and
 * checks where they land. The tests look at ContactCapabilityManager's capability and presence
 * maps, the CapabilityProvider table, ContactApi lookups and local broadcasts. setUp mounts the
 * providers, reopens the database under a test name and clears both manager singletons and the
 * static logged-in user. It then builds ContactsManager, ContactCache and BuddyInfoUtil before
 * taking the capability manager, so the manager starts after them. Tests that log in through
 * LoginApi idle the main looper, because answers and broadcasts are posted there.
 */
package com.huawei.rcs.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.sci.SciCapqCb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Capability answers and presence notifications reaching the cache, the database and the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactCapabilityTest
{
    /**
     * The first phone-book contact's number without the dashes the provider stores, so every
     * lookup here has to go through normalisation.
     */
    private static final String NUMBER = "13800138000";

    /**
     * Filled by the receiver registered in setUp; JUnit makes a new test instance for each test,
     * so the list starts empty every time.
     */
    private final List<Intent> events = new ArrayList<Intent>();
    private ContactCapabilityManager manager;
    private CapabilityCallback callback;

    /**
     * Nulls the static "instance" field so the next getInstance or createInstance builds a fresh
     * singleton.
     */
    private static void forget(Class<?> type) throws Exception
    {
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void setUp() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(CapabilityProvider.class, "com.huawei.rcs.contact");
        CapabilityProvider.reopenDatabase(context, "capability-test");
        forget(ContactsManager.class);
        forget(ContactCapabilityManager.class);
        // a user logged in by an earlier test would otherwise keep the manager from being rebuilt
        Field user = ContactCapabilityManager.class.getDeclaredField("userUriPart");
        user.setAccessible(true);
        user.set(null, null);
        // ContactsManager, the cache and BuddyInfoUtil are set up before getInstance so the new
        // capability manager is built after them.
        ContactsManager.createInstance(context);
        ContactCache.initialize(context);
        BuddyInfoUtil.init(context);
        manager = ContactCapabilityManager.getInstance(context);
        callback = new CapabilityCallback(manager);
        // Collects every PHONEINFO_CHANGED broadcast into events for the presence test.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context c, Intent intent)
            {
                events.add(intent);
            }
        }, new IntentFilter("com.huawei.rcs.contact.PHONEINFO_CHANGED"));
    }

    /**
     * Builds an answer with IM and file transfer supported, status 0 and last check time 42, so
     * the stored copy can be recognised by that time.
     */
    private static SciCapqCb.CAP_INFO capInfo(int rcsType)
    {
        SciCapqCb.CAP_INFO info = new SciCapqCb.CAP_INFO();
        info.iRCSType = rcsType;
        info.iActiveStatus = 0;
        info.iLastCheckTime = 42L;
        info.stCap = new SciCapqCb.CAP();
        info.stCap.bIsSuptIm = true;
        info.stCap.bIsSuptFt = true;
        return info;
    }

    @Test
    public void capabilityAnswerIsCachedStoredAndShownOnThePhone()
    {
        // A return of 0 means the callback accepted the write.
        assertEquals(0, callback.sciCapqDbWriteCapInfo(0L, NUMBER, capInfo(0)));

        // The cache is keyed by NumberUtils.getUri of the number, not by the raw digits, so
        // lookups must build the same key.
        String key = NumberUtils.getUri(NUMBER);
        Capability cached = (Capability) manager.getCapabilityMap().get(key);
        assertTrue(cached.getSupportsIm());
        assertEquals(42L, cached.getLastCheckTime());

        // queued writes reach the provider when the flush runs
        new PendingOpsFlushTask(manager).run();
        // only_number is compared with the same URI key the cache uses, so the stored rows carry
        // that form.
        Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(
                CapabilityProvider.capabilityUri, null, "only_number=?", new String[] {key}, null);
        assertEquals(1, rows.getCount());
        rows.close();

        // Lookup by the bare digits finds the phone-book entry stored with dashes and reports the
        // bare digits back.
        ContactNumber phone = ContactApi.getContactByNumber(NUMBER);
        assertNotNull(phone);
        assertEquals(NUMBER, phone.getNumber());
        // the read-back of the stack finds the cached capability
        SciCapqCb.CAP_INFO[] out = {new SciCapqCb.CAP_INFO()};
        // out is a one-element array that the callback fills in place; it gets the cached values,
        // here last check time 42.
        callback.sciCapqDbReadCapInfo(0L, NUMBER, out);
        assertTrue(out[0].stCap.bIsSuptIm);
        assertEquals(42L, out[0].iLastCheckTime);
    }

    /**
     * Logs the account in with a fixed password and default config, then idles the main looper so
     * the posted login result is handled before the next step.
     */
    private static void logIn(String account)
    {
        UserInfo user = new UserInfo();
        user.userName = account;
        user.passWord = "pw";
        LoginApi.login(user, new LoginCfg());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPeerIsAnRcsUserWhenItHasLoggedInHereAndOfflineWhileAnotherIsLoggedIn()
    {
        // Routes the stack's answers to requestCapabilities into this callback, and through it
        // into manager.
        SciCapqCb.setCallback(callback);
        logIn("13800138001");
        logIn(NUMBER);

        // The first number logged in earlier on this device and is answered as type 0 with IM but
        // offline, since NUMBER is the account logged in now. The second never logged in and is
        // answered as type 255 without IM.
        ContactCapabilityManager.requestCapabilities("13800138001");
        ContactCapabilityManager.requestCapabilities("13900000009");
        // The requests are answered on the main looper, so the maps are only filled after idling.
        shadowOf(Looper.getMainLooper()).idle();

        Capability other = (Capability) manager.getCapabilityMap().get(NumberUtils.getUri("13800138001"));
        assertEquals(0, other.getRcsType());
        assertEquals(ContactProfile.EN_STATUS_TYPE_OFFLINE, other.getActiveStatus());
        assertTrue(other.getSupportsIm());
        Capability stranger = (Capability) manager.getCapabilityMap().get(NumberUtils.getUri("13900000009"));
        assertEquals(255, stranger.getRcsType());
        assertFalse(stranger.getSupportsIm());
    }

    @Test
    public void aRemarkNameAsTheModifyScreenSetsItIsConfirmedByTheServer()
    {
        SciCapqCb.setCallback(callback);
        logIn("13800138009");
        // Marks NUMBER as an RCS user before its remark name is set.
        callback.sciCapqDbWriteCapInfo(0L, NUMBER, capInfo(0));
        LocalBroadcasts results = new LocalBroadcasts(RuntimeEnvironment.getApplication(),
            "com.huawei.rcs.contact.CONTACT_OPERATE_RESULT");

        // A return of 0 only means the request went out; the server's result comes later as a
        // CONTACT_OPERATE_RESULT broadcast.
        assertEquals(0, ContactApi.getContactByNumber(NUMBER).getNumberState(RuntimeEnvironment.getApplication(), "Boss"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = results.last();
        // The -1 defaults make a missing extra fail the assertions instead of passing by chance.
        assertEquals(7L, result.getLongExtra("CONTACT_OPERATE_TYPE", -1));
        assertEquals(0L, result.getLongExtra("operate_statcode", -1));
    }

    @Test
    public void presenceNotificationUpdatesThePhoneAndIsBroadcast() throws Exception
    {
        SciCapqCb.BUDDY_PRES_NTY_INFO info = new SciCapqCb.BUDDY_PRES_NTY_INFO();
        info.pcBuddyURI = NUMBER;
        info.iFriendRelation = 1;
        info.iRCSType = 0;
        info.pcNickName = "Zhang";
        info.stCap = new SciCapqCb.CAP();
        info.stCap.bIsSuptIm = true;
        // Hands a one-element array of notifications to the callback, which queues the update
        // instead of applying it at once.
        callback.sciCapqCbNtyBuddyInfo(new SciCapqCb.BUDDY_PRES_NTY_INFO[] {info});
        // the update runs on the manager's single thread
        ContactCapabilityManager.singleThreadExecutor.submit(new Runnable()
        {
            @Override
            public void run()
            {
            }
        }).get();
        // The empty task waits on get(), so every update queued earlier on the single-thread
        // executor has run; idling then delivers the broadcast posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // The nickname from the notification is kept in the language field of the ClientConfig
        // stored under the number's URI key.
        ClientConfig presence = (ClientConfig) manager.getPresenceMap().get(NumberUtils.getUri(NUMBER));
        assertEquals("Zhang", presence.language);
        // Exactly one PHONEINFO_CHANGED broadcast arrives, carrying the phone entry as the
        // serializable extra "phone".
        assertEquals(1, events.size());
        ContactNumber phone = (ContactNumber) events.get(0).getSerializableExtra("phone");
        assertEquals(NUMBER, phone.getNumber());
    }

    @Test
    public void myInfoNotificationIsShownInMyProfile()
    {
        SciCapqCb.MY_PRES_NTY_INFO info = new SciCapqCb.MY_PRES_NTY_INFO();
        info.pcNickName = "Me";
        info.pcHomePage = "http://me";
        info.pcSelfNote = "at work";
        info.iActiveStatus = 2;
        // Applied at once, with no looper idle: nickname, home page and self note land in the
        // profile, and active status 2 becomes the my-info priority.
        callback.sciCapqCbNtyMyInfo(info);

        ContactProfile profile = ContactApi.getMyInfo().getAttributes();
        assertEquals("Me", profile.getValue(ContactProfile.TYPE_NICKNAME));
        assertEquals("http://me", profile.getValue(ContactProfile.TYPE_HOMEPAGE));
        assertEquals("at work", profile.getValue(ContactProfile.TYPE_NOTE));
        assertEquals(2, manager.getMyInfo().getPriority());
    }
}
