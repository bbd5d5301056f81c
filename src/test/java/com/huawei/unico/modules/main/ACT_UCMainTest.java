package com.huawei.unico.modules.main;

import static org.junit.Assert.assertEquals;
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
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.service.ServiceManager;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingChat;
import com.huawei.xs.component.messaging.activity.FRA_UCMainMessaging;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = APP_UC.class)
public class ACT_UCMainTest
{
    @Before
    public void loggedIn()
    {
        ACT_UCBeginTest.connectWifi(RuntimeEnvironment.getApplication());
        ACT_UCBeginTest.logIn();
    }

    private static ACT_UCMain open(Intent intent)
    {
        ACT_UCMain main = Robolectric.buildActivity(ACT_UCMain.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent fromBegin()
    {
        Intent intent = new Intent();
        intent.putExtra("from", "ACT_UCBegin");
        return intent;
    }

    private static TabHost findTabHost(View view)
    {
        if (view instanceof TabHost)
        {
            return (TabHost) view;
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                TabHost found = findTabHost(group.getChildAt(i));
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void fiveTabsSwitch()
    {
        ACT_UCMain main = open(fromBegin());
        TabHost tabs = findTabHost(main.getWindow().getDecorView());

        String[] tags = { "CONTACT_TAB_ID", "GROUP_TAB_ID", "MEETING_TAB_ID", "KEYPAD_TAB_ID", "CHAT_TAB_ID" };
        for (int i = 0; i < tags.length; i++)
        {
            tabs.setCurrentTabByTag(tags[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tags[i], tabs.getCurrentTabTag());
        }
    }

    @Test
    public void leftMenuOpensAsTheDrawer()
    {
        ACT_UCMain main = open(fromBegin());

        // The chats tab's title bar asks for the menu this way.
        ServiceManager.getInstance().execute();
        // The drawer slides in as frames are drawn.
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }

        assertTrue(main.drawerLayout.isDrawerVisible(main.leftMenuFrame));
    }

    @Test
    public void forwardedChatIntentOpensTheChat()
    {
        Intent intent = fromBegin();
        intent.putExtra("EVENT_INTENT_ACTION", "EVENT_INTENT_TO_SINGLECHAT");
        ACT_UCMain main = open(intent);

        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ACT_UCMessagingChat.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void unreadCountGoesToTheLauncherBadge()
    {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "samsung");
        Application app = RuntimeEnvironment.getApplication();
        Intent unread = new Intent("com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED");
        unread.putExtra("com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT", 3);
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(unread);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent badge = sent.get(sent.size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(3, badge.getIntExtra("badge_count", -1));
    }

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
        Fragment chats = findFragment(main.getSupportFragmentManager().getFragments(), FRA_UCMainMessaging.class);

        // the title's right button opens the menu
        View title = chats.getView().findViewById(ResourceIds.titleLayout);
        findView(title, ImageButton.class, null, null).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findView(menu.getContentView(), TextView.class, "New conversation", null).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent picker = shadowOf(main).getNextStartedActivity();
        assertTrue(picker.getAction(), picker.getAction().endsWith(".component.contact.activity.ACTION_SELECT_FOR_CREATE_GROUP"));
    }
}
