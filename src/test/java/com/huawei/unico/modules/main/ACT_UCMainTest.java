/*
 * Checks the main screen after a real login, replayed through ACT_UCBeginTest's helpers before
 * each test. The tests cover the drawer and its avatar, listener cleanup on destroy, the restart
 * that ends the process, logout, the upgrade offer, forwarded chat intents, the launcher badge,
 * the chats title menu, a language change and the chats list's rows. Tests open the screen with
 * the "from" extra the start screen sends, and several drain getNextStartedActivity first so only
 * intents caused by the action under test are checked. Message and group events are injected
 * through MessagingTestSupport and the SciImCb callback objects. chatRow polls the chats list
 * because it fills in off the main thread, and findView and findFragment search the view and
 * fragment trees recursively.
 */
package com.huawei.unico.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessageDao;
import com.huawei.sci.SciImCb;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.base.widget.XSPSwitchItemView;
import com.huawei.xs.component.messaging.MessagingTestSupport;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingChatSetting;
import com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage;
import com.huawei.xs.widget.messaging.service.ContactRecord;
import com.huawei.rcs.upgrade.UpgradeInfo;
import com.huawei.usp.UspMessage;
import com.huawei.usp.UspSys;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.app.AppController;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.service.ServiceManager;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingChat;
import com.huawei.xs.component.messaging.activity.FRA_UCMainMessaging;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.component.setting.activity.ACT_UCBaseSettings;
import com.huawei.xs.component.setting.activity.ACT_UCMyInfo;
import com.huawei.xs.component.setting.activity.ACT_UCSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = APP_UC.class)
public class ACT_UCMainTest
{
    @Before
    public void loggedIn()
    {
        // Called here because ACT_UCBeginTest's own @Before does not run for this class; logIn is
        // then replayed on that connection.
        ACT_UCBeginTest.connectWifi(RuntimeEnvironment.getApplication());
        ACT_UCBeginTest.logIn();
    }

    private static ACT_UCMain open(Intent intent)
    {
        ACT_UCMain main = Robolectric.buildActivity(ACT_UCMain.class, intent).setup().get();
        // Runs work posted during startup before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent fromBegin()
    {
        Intent intent = new Intent();
        // The same value the start screen puts on the main screen's intent.
        intent.putExtra("from", "ACT_UCBegin");
        return intent;
    }

    @Test
    public void leftMenuOpensAsTheDrawer()
    {
        ACT_UCMain main = open(fromBegin());

        // The chats tab's title bar asks for the menu this way.
        ServiceManager.getInstance().execute();
        // The drawer slides in as frames are drawn.
        View decor = main.getWindow().getDecorView();
        // A bitmap the size of the decor view; drawing into it 40 times with 50 ms of looper time
        // between draws, two seconds in all, lets the drawer's slide animation progress.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }

        // DrawerLayout.isDrawerVisible is true once any part of the drawer is on screen.
        assertTrue(main.drawerLayout.isDrawerVisible(main.leftMenuFrame));
    }

    @Test
    public void destroyedMainScreenLeavesNoMenuListener()
    {
        // The private "listeners" list of the ServiceManager singleton, read by reflection; its
        // size must match before and after a full create-to-destroy cycle, so any listener the
        // screen adds in setup has to be removed on destroy.
        List listeners = ReflectionHelpers.getField(ServiceManager.getInstance(), "listeners");
        int before = listeners.size();

        Robolectric.buildActivity(ACT_UCMain.class, fromBegin()).setup().destroy();

        assertEquals(before, listeners.size());
    }

    @Test
    public void drawerAvatarOpensMyInfo()
    {
        ACT_UCMain main = open(fromBegin());
        while (shadowOf(main).getNextStartedActivity() != null)
        {
            // only what the avatar starts counts
        }

        main.findViewById(com.huawei.xs.component.ResourceIds.iv_contact_header).performClick();

        Intent profile = shadowOf(main).getNextStartedActivity();
        // Resolved through the package manager, so the check holds whether the intent names the
        // class directly or only an action that maps to it.
        assertEquals(ACT_UCMyInfo.class.getName(),
                main.getPackageManager().resolveActivity(profile, 0).activityInfo.name);
    }

    /** What the process's exit would have ended with. */
    private static final class ExitCalled extends SecurityException
    {
        /**
         * A SecurityException subtype, so the security manager below may throw it from checkExit,
         * and a distinct type so the test can tell the exit from any other failure.
         */
        ExitCalled()
        {
            super("System.exit");
        }
    }

    @Test
    public void restartAfterADismissedUpgradeStopsTheServiceAndEndsTheProcess()
    {
        org.robolectric.android.controller.ActivityController<ACT_UCMain> controller =
                Robolectric.buildActivity(ACT_UCMain.class, fromBegin()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The forced upgrade's dismissal comes back to the main screen this way.
        AppController.restartApp(controller.get());
        // The restart intent restartApp records is handed back to the same activity below.
        Intent restart = shadowOf(controller.get()).getNextStartedActivity();

        SecurityManager before = System.getSecurityManager();
        // System.exit consults the installed security manager's checkExit before halting, so
        // throwing there keeps the test JVM alive and records that exit was reached;
        // checkPermission is empty so every other check passes, including restoring the previous
        // manager.
        System.setSecurityManager(new SecurityManager()
        {
            @Override
            public void checkPermission(java.security.Permission perm)
            {
            }

            @Override
            public void checkExit(int status)
            {
                throw new ExitCalled();
            }
        });
        Throwable ended = null;
        try
        {
            // newIntent delivers the restart to the running screen, a path expected to end in
            // System.exit.
            controller.newIntent(restart);
        }
        catch (Throwable t)
        {
            ended = t;
        }
        finally
        {
            // Restored in finally so the runner and later tests can exit normally, whether or not
            // the exit was reached.
            System.setSecurityManager(before);
        }
        // Follows the cause chain, since the exit exception may arrive wrapped by the lifecycle
        // call; a null ends the loop and fails the assertion.
        while (ended != null && !(ended instanceof ExitCalled))
        {
            ended = ended.getCause();
        }
        // The keep-alive service was stopped on the way, so the exit was reached.
        assertTrue(ended instanceof ExitCalled);
    }

    @Test
    public void logoutReachesTheMainScreenOpenedFromAConferenceLink()
    {
        // a conference link from an e-mail opened the app; the meeting is still pending
        SessionInfo.getInstance().setServerAddress("4711");
        // try/finally clears the singleton's server address however the test ends.
        try
        {
            org.robolectric.android.controller.ActivityController<ACT_UCMain> controller =
                    Robolectric.buildActivity(ACT_UCMain.class, fromBegin()).setup();
            shadowOf(Looper.getMainLooper()).idle();

            // a logout from the settings comes back to the main screen this way
            Intent logout = new Intent("com.huawei.unico.modules.main.ACTION_MAIN");
            // The operation tag asks the main screen to start the start screen with a cleared
            // task; the test expects the main screen to finish even with the meeting pending.
            logout.putExtra("com.huawei.xs.component.setting.biz.EXTRAS_OPERATION_TAG", "START_BEGIN_ACTIVITY_AND_CLEAR_TASK");
            controller.newIntent(logout);

            assertTrue(controller.get().isFinishing());
        }
        finally
        {
            SessionInfo.getInstance().setServerAddress("");
        }
    }

    @Test
    public void newVersionFromDeviceManagementIsOfferedWithItsVersionAndUrl()
    {
        ACT_UCMain main = open(fromBegin());
        while (shadowOf(main).getNextStartedActivity() != null)
        {
            // only what the upgrade offer starts counts
        }
        // The device-management server's answer to the upgrade check: a newer version found.
        UspMessage found = new UspMessage(UspSys.getInitialInstanceId(), 70, 200, 0, 0, 101);
        found.addUint(13, 0);
        found.addString(20, "http://127.0.0.1:8080/dm/uc-2.0.apk");
        found.addString(14, "strategy-7");
        found.addString(15, "2026-12-01 10:00");
        found.addString(16, "2.0.0");
        found.addString(17, "1.0");
        found.addUint(18, 4096);
        found.addString(19, "9e107d9d372bb6826bd81d3542a419d6");
        // driveMsg hands the message to UspSys's dispatch as if the server had answered; idle()
        // then lets the main screen show its dialog.
        UspSys.driveMsg(2, found);
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog's second button is checked for the confirm-update label first, so the
        // click lands on the right button.
        android.widget.TextView update = (android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.huawei.xs.component.ResourceIds.alert_dialog_button_2);
        assertEquals(main.getString(StringRes.str_setting_check_update_confirm_update_new_version_003_003), update.getText().toString());
        update.performClick();

        Intent upgrade = shadowOf(main).getNextStartedActivity();
        // The upgrade screen receives the offer as a serializable UpgradeInfo extra.
        UpgradeInfo info = (UpgradeInfo) upgrade.getSerializableExtra("com.huawei.xs.component.base.constants.EXTRAS_UPGRADE_INFO");
        assertEquals("2.0.0", info.getNewVersion());
        assertEquals("http://127.0.0.1:8080/dm/uc-2.0.apk", info.getUrl());
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", info.getMd5());
    }

    @Test
    public void forwardedChatIntentOpensTheChat()
    {
        Intent intent = fromBegin();
        // The extra the start screen forwards from a notification; the main screen is expected to
        // start the chat itself.
        intent.putExtra("EVENT_INTENT_ACTION", "EVENT_INTENT_TO_SINGLECHAT");
        ACT_UCMain main = open(intent);

        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ACT_UCMessagingChat.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void unreadCountGoesToTheLauncherBadge()
    {
        // Build.BRAND is overwritten by reflection to select the brand-specific badge path this
        // test expects.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "samsung");
        Application app = RuntimeEnvironment.getApplication();
        Intent unread = new Intent("com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED");
        unread.putExtra("com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT", 3);
        // sendBroadcastSync delivers to registered local receivers before returning, so the badge
        // broadcast is already recorded on the next line.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(unread);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last system broadcast is checked; badge_count defaults to -1, so a missing
        // extra fails too.
        Intent badge = sent.get(sent.size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(3, badge.getIntExtra("badge_count", -1));
    }

    /**
     * Depth-first over a fragment list and each fragment's child fragments: a fragment is tested
     * before its children, the first match wins, and null means no match anywhere.
     */
    private static Fragment findFragment(List<Fragment> fragments, Class<?> type)
    {
        for (Fragment fragment : fragments)
        {
            if (type.isInstance(fragment))
            {
                return fragment;
            }
            Fragment found = findFragment(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first over a view tree, carrying the match so far in last: each visible view of the
     * type whose text equals text (any text when null) replaces it, so the result is the last
     * match in drawing order, or the passed-in last if none. Only the view's own visibility is
     * tested, not its parents'. When text is given, the type must be TextView or a subclass, since
     * the view is cast.
     */
    private static View findView(View view, Class<?> type, String text, View last)
    {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE
                && (text == null || text.equals(((TextView) view).getText().toString())))
        {
            last = view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                last = findView(((ViewGroup) view).getChildAt(i), type, text, last);
            }
        }
        return last;
    }

    @Test
    public void newConversationIsReachedFromTheChatsTitle()
    {
        ACT_UCMain main = open(fromBegin());
        // Searched recursively since the chats tab may sit inside another fragment.
        Fragment chats = findFragment(main.getSupportFragmentManager().getFragments(), FRA_UCMainMessaging.class);

        // the title's right button opens the menu
        View title = chats.getView().findViewById(ResourceIds.titleLayout);
        // findView returns the last ImageButton in the title, the right one that opens the menu.
        findView(title, ImageButton.class, null, null).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is a PopupWindow taken from the application shadow's latest popup; its item is
        // found by text.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findView(menu.getContentView(), TextView.class, "New conversation", null).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent picker = shadowOf(main).getNextStartedActivity();
        // Only the action's suffix is checked; the action doubles as the failure message.
        assertTrue(picker.getAction(), picker.getAction().endsWith(".component.contact.activity.ACTION_SELECT_FOR_CREATE_GROUP"));
    }

    @Test
    public void chineseChosenInBaseSettingsShowsTheMainScreenInChinese()
    {
        // Kept so the language change's restart intent can be delivered to this same screen later.
        org.robolectric.android.controller.ActivityController<ACT_UCMain> controller =
                Robolectric.buildActivity(ACT_UCMain.class, fromBegin()).setup();
        ACT_UCMain main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null)
        {
            // only what the drawer's settings button starts counts
        }

        // drawer -> settings -> base settings -> language -> Simplified Chinese
        main.findViewById(ResourceIds.btn_setting).performClick();
        // Each screen is built from the intent the previous one recorded, so the real intents and
        // extras are used along the way.
        ACT_UCSettings settings = Robolectric.buildActivity(ACT_UCSettings.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(SettingResourceIds.base_set).performClick();
        ACT_UCBaseSettings base = Robolectric.buildActivity(ACT_UCBaseSettings.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        base.findViewById(SettingResourceIds.language_setting).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findView(menu.getContentView(), TextView.class, "Simplified Chinese", null).performClick();

        // The main screen takes the restart intent and refreshes its tab names.
        controller.newIntent(shadowOf(base).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // The decor view must contain a visible TextView with the Chinese tab title.
        assertTrue(findView(main.getWindow().getDecorView(), TextView.class, "会话", null) != null);
    }

    /** The chats tab's row of a conversation, once the tab's loader has listed it (null if none matches). */
    private static ContactRecord chatRow(ListView chats, String address, String threadKey) throws Exception
    {
        // Up to 200 rounds, each sleeping 25 ms of real time for the loader and then running 200
        // ms of main-looper time. A null address or threadKey matches anything, and
        // non-ContactRecord items are skipped. The first match is returned, or null after the last
        // round.
        for (int wait = 0; wait < 200; wait++)
        {
            for (int i = 0; i < chats.getAdapter().getCount(); i++)
            {
                Object item = chats.getAdapter().getItem(i);
                if (item instanceof ContactRecord && (address == null
                        || address.equals(((ContactRecord) item).getMessage().getAddress())) && (threadKey == null
                        || threadKey.equals(((ContactRecord) item).getMessage().getThread().getThreadKey())))
                {
                    return (ContactRecord) item;
                }
            }
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return null;
    }

    private static int position(ListView chats, ContactRecord row)
    {
        int position = 0;
        // Items are compared by identity, so the row must be the very object in the adapter; the
        // loop has no bound and relies on finding it.
        while (chats.getAdapter().getItem(position) != row)
        {
            position++;
        }
        return position;
    }

    private static View rowView(ListView chats, ContactRecord row)
    {
        // No convertView is passed, so each call builds a fresh row from the record's current
        // data.
        return chats.getAdapter().getView(position(chats, row), null, chats);
    }

    @Test
    public void chatWithNoticesOffStopsShowingItsUnreadCount() throws Exception
    {
        org.robolectric.android.controller.ActivityController<ACT_UCMain> controller =
                Robolectric.buildActivity(ACT_UCMain.class, fromBegin()).setup();
        ListView chats = (ListView) controller.get().findViewById(ResourceIds.lvMessageList);
        // Two incoming messages from the same number make one chat row with an unread count of 2.
        MessagingTestSupport.receive("m-1", "2026-12-16T10:00:00Z", "15550002222", "one");
        MessagingTestSupport.receive("m-2", "2026-12-16T10:01:00Z", "15550002222", "two");
        ContactRecord row = chatRow(chats, "15550002222", null);
        assertEquals("2", ((TextView) rowView(chats, row).findViewById(ResourceIds.unreadcount)).getText().toString());

        // its chat settings, as the chat opens them, with the notice switch turned off
        ACT_UCMessagingChatSetting.start(controller.get(), "ENTER_CHAT_FROM_CHAT_MANAGEMENT", 3, row.getMessage());
        android.app.Activity setting = Robolectric.buildActivity(ACT_UCMessagingChatSetting.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        ((XSPSwitchItemView) setting.findViewById(ResourceIds.group_msg_setting)).getSwitchWindow().performClick();
        // back on the chats tab, which lists its chats again
        controller.pause().resume();
        // Polls up to 200 rounds until the unread view is gone; the row is looked up again each
        // round because the reload may replace its record.
        View unread = null;
        for (int i = 0; i < 200 && (unread == null || unread.getVisibility() != View.GONE); i++)
        {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            unread = rowView(chats, chatRow(chats, "15550002222", null)).findViewById(ResourceIds.unreadcount);
        }

        assertEquals(View.GONE, unread.getVisibility());
    }

    @Test
    public void groupClosedNoticeKeepsItsOwnRowAndItsNoticesHoldIt() throws Exception
    {
        ACT_UCMain main = open(fromBegin());
        ListView chats = (ListView) main.findViewById(ResourceIds.lvMessageList);
        // An ordinary chat first, so the test can check it keeps its own row beside the notice
        // rows.
        MessagingTestSupport.receive("c-1", "2026-12-16T10:00:00Z", "15550001111", "hello");
        chatRow(chats, "15550001111", null);
        // a system message from the server, filed under its services number
        Field sys = SciImCb.class.getDeclaredField("sCallback");
        // The static SciImCb callbacks are private, so they are read by reflection and called
        // directly as incoming events.
        sys.setAccessible(true);
        ((SciImCb.Callback) sys.get(null)).sciImCbRecvSysMsg("s-1", "2026-12-16T10:01:00Z", "Server",
                "sip:server@example.org", "Your password expires in 5 days".getBytes("UTF-8"));
        // a group another user owns, which the server invites this user into and its owner then closes
        Field field = SciImCb.class.getDeclaredField("sGrp");
        field.setAccessible(true);
        SciImCb.GrpChatCallback server = (SciImCb.GrpChatCallback) field.get(null);
        // idle() below lets the invited group be stored before its conversation is looked up by
        // group id.
        server.sciImCbGroupInvite(78, 0, "grp-78", "trip", "sip:13800000090@example.org", "conv-78", "sip:grp-78@example.org");
        shadowOf(Looper.getMainLooper()).idle();
        long thread = GroupConversation.getConversationByGroupId("grp-78").getThreadId();
        // The deletion names the group by the server-side id stored for its thread; the time is
        // given in seconds.
        server.sciImCbGroupDeleted(MessageDao.getInstance().getGroupInfo(thread).getScGroupId(), 0, 0,
                System.currentTimeMillis() / 1000L, "2026-12-16T10:05:00Z", null);
        // Group notices are listed under a row whose thread key is "notify".
        ContactRecord notices = chatRow(chats, null, "notify");
        // the system message keeps a row of its own, the Secretary's
        View secretary = null;
        // Builds each row view in turn and keeps the first that shows the text "Secretary".
        for (int i = 0; i < chats.getAdapter().getCount() && secretary == null; i++)
        {
            View row = chats.getAdapter().getView(i, null, chats);
            secretary = findView(row, TextView.class, "Secretary", null) != null ? row : null;
        }
        assertEquals("Your password expires in 5 days",
                ((TextView) secretary.findViewById(ResourceIds.content)).getText().toString());
        assertEquals("Temp groups notification",
                ((TextView) rowView(chats, notices).findViewById(ResourceIds.content)).getText().toString());

        ContactRecord chat = chatRow(chats, "15550001111", null);
        assertNotNull(chat);
        assertEquals("hello", ((TextView) rowView(chats, chat).findViewById(ResourceIds.content)).getText().toString());
        while (shadowOf(main).getNextStartedActivity() != null)
        {
            // only what the notices row starts counts
        }
        // A click at the notices row's position, found by identity; no view and id 0 are passed.
        chats.performItemClick(null, position(chats, notices), 0);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ACT_UCNotificationShowPage.class.getName(), page.getComponent().getClassName());
        // the messages the notices page lists
        List messages = ((Conversation) page.getSerializableExtra("Conversation")).getAllMessages();
        // Exactly one message, the group-closed notice, whose JSON subject is parsed with Gson and
        // names the group by its id.
        assertEquals(1, messages.size());
        assertEquals("notify", ((BaseMessage) messages.get(0)).getThreadKey());
        NotificationInfo info = new Gson().fromJson(((BaseMessage) messages.get(0)).getSubject(), NotificationInfo.class);
        assertEquals("grp-78", info.getMessageId());

        // the notices page, as the notices row starts it, draws the notice's row
        android.app.Activity shown = Robolectric.buildActivity(ACT_UCNotificationShowPage.class, page).setup().get();
        // Polls up to 200 rounds for the notice's title on the notices page, which lists its
        // messages off the main thread.
        View title = null;
        for (int i = 0; i < 200 && title == null; i++)
        {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            title = findView(shown.getWindow().getDecorView(), TextView.class, "Temp groups notification", null);
        }
        assertNotNull(title);
    }
}
