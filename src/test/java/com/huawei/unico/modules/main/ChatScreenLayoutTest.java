/*
 * Checks that a chat opened from the chats list is laid out so that its message list, both
 * received texts and the menu button lie fully inside a 720x1280 px window. The test connects
 * Wi-Fi and logs in through the ACT_UCBeginTest helpers, then starts the main activity and feeds
 * in two incoming messages. It polls until the chats list has a row beyond its headers, clicks
 * that row and builds the activity the click asked for. Views are checked only after forced
 * measure and layout passes at the window size, using inWindow for geometry and shown to find
 * text.
 */
package com.huawei.unico.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.messaging.MessagingTestSupport;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingChat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The chat screen, opened from the chats tab, laid out on a phone's window (360x640 dp, 720x1280 px). */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP_UC.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ChatScreenLayoutTest
{
    /**
     * The qualifiers give 360x640 dp at xhdpi (2x), which is 720x1280 px, so this rectangle is the
     * whole window in window coordinates.
     */
    private static final Rect WINDOW = new Rect(0, 0, 720, 1280);

    /**
     * A view passes only when its height is positive and its box in window coordinates lies inside
     * WINDOW. For example, a view at y 1200 with height 100 ends at 1300 and fails.
     */
    private static boolean inWindow(View view)
    {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getHeight() > 0 && WINDOW.contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()));
    }

    /** The shown text view that reads text, or null. */
    private static TextView shown(View view, String text)
    {
        // A hidden or gone view stops the search for its whole subtree, so a text that sits only
        // in an invisible row counts as not shown.
        if (view.getVisibility() != View.VISIBLE)
        {
            return null;
        }
        // The match is on the whole text, so a row showing more than the wanted string does not
        // match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
        {
            return (TextView) view;
        }
        TextView found = null;
        // The search is depth first and stops at the first match; for a view that is not a group
        // the loop runs zero times and null comes back.
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++)
        {
            found = shown(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    @Test
    public void chatFromTheChatsTabShowsItsMessagesAndMenuButtonInsideTheWindow() throws Exception
    {
        ACT_UCBeginTest.connectWifi(RuntimeEnvironment.getApplication());
        ACT_UCBeginTest.logIn();
        ACT_UCMain main = Robolectric.buildActivity(ACT_UCMain.class, new Intent().putExtra("from", "ACT_UCBegin")).setup().get();
        ListView chats = (ListView) main.findViewById(ResourceIds.lvMessageList);
        MessagingTestSupport.receive("l-1", "2026-12-16T10:00:00Z", "15550004444", "Tide turns at four");
        MessagingTestSupport.receive("l-2", "2026-12-16T10:01:00Z", "15550004444", "Bring the rope");
        // The list fills after receive returns, so this polls up to 200 times, each a 25 ms real
        // sleep plus 200 ms of main-looper time, until the adapter holds more items than headers.
        for (int i = 0; i < 200 && chats.getAdapter().getCount() <= chats.getHeaderViewsCount(); i++)
        {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // ListView positions count the header views, so the first data row is at index
        // getHeaderViewsCount. That index serves as both the adapter position and the click
        // position.
        int row = chats.getHeaderViewsCount();
        chats.performItemClick(chats.getAdapter().getView(row, null, chats), row, chats.getAdapter().getItemId(row));
        // The click only records the start intent on the main activity's shadow; the chat activity
        // is built here from that intent.
        ACT_UCMessagingChat chat = Robolectric.buildActivity(ACT_UCMessagingChat.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View decor = chat.getWindow().getDecorView();
        // Two exact 720x1280 measure and layout passes, each followed by a looper idle, so any
        // work the first pass posts is laid out again by the second before views are checked.
        for (int pass = 0; pass < 2; pass++)
        {
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 720, 1280);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the list takes the window's room between the title and the input row, and lists both texts
        assertTrue(inWindow(chat.messageList));
        // items holds the messages in the order they were received.
        assertEquals(2, chat.items.size());
        assertEquals("Tide turns at four", ((BaseMessage) chat.items.get(0)).getContent());
        assertEquals("Bring the rope", ((BaseMessage) chat.items.get(1)).getContent());
        // both texts are shown, each row wrapping its own text, and the menu button below them
        for (String text : new String[] {"Tide turns at four", "Bring the rope"})
        {
            TextView shownText = shown(chat.messageList, text);
            assertNotNull(text, shownText);
            assertTrue(text, inWindow(shownText));
        }
        assertTrue(inWindow(chat.findViewById(ResourceIds.addChatMenu)));
    }
}
