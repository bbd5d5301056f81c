/*
 * Drives the single-chat screen for one fixed peer number, opened through the chat action with the
 * entrance and number extras. Outgoing text goes through the input field and the send button.
 * Incoming traffic is injected either through the test support's receive helper or by calling the
 * IMS and sharing callbacks read from private static fields, so it arrives as from the network.
 * After each action the main looper is idled, so posted work has run before the items, adapter
 * rows or message store are checked. Tests that change the login state or the file auto-accept
 * setting restore it in a finally block, so later tests start from the default.
 */
package com.huawei.xs.component.messaging.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.MessageDao;
import com.huawei.rcs.message.MessagingManager;
import com.huawei.sci.SciImCb;
import com.huawei.sci.SciShareCb;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.messaging.MessagingTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Single chat opened the way the contact screens open it: a typed text is sent and listed, an
 * empty one or one of spaces only is not sent, and an incoming text is listed. A sent row draws
 * its state, a chosen file is sent once confirmed, a sent image opens in the image viewer, a
 * received location shows its place and opens the map at its coordinates, the menu opens from its
 * button only, a text that failed is sent again from its state icon, older messages load at the
 * top of the list, and a file offered while files are taken only when asked can be accepted or
 * declined.
 */
@RunWith(RobolectricTestRunner.class)
// the app's application gives RcsConfig.ROOT_DIR its root, in the test's storage under target/
@Config(application = com.huawei.rcs.RCSApplication.class)
public class SingleChatScreenTest
{
    private static final String PEER = "13800000001";

    @Before
    public void setUp() throws Exception
    {
        MessagingTestSupport.openMessaging();
    }

    /**
     * The extra keys papam_entrance and papam_number are used as spelled, and setup() runs the
     * screen to resumed before it is returned, so every caller works on the conversation with
     * PEER.
     */
    private ACT_UCMessagingChat open()
    {
        Intent intent = new Intent("com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_CHAT");
        intent.putExtra("papam_entrance", "enter_from_number");
        intent.putExtra("papam_number", PEER);
        return Robolectric.buildActivity(ACT_UCMessagingChat.class, intent).setup().get();
    }

    /**
     * Casts the final element without a check and throws on an empty list, which is why the
     * polling loop below checks isEmpty first.
     */
    private static BaseMessage last(List items)
    {
        return (BaseMessage) items.get(items.size() - 1);
    }

    @Test
    public void typedTextIsSentAndListedAndEmptyTextIsNot()
    {
        ACT_UCMessagingChat chat = open();
        EditText input = chat.messagingInput.getMessageInput();

        // An empty input is sent first, and the store must stay empty, showing that the button
        // ignored it.
        input.setText("");
        chat.findViewById(ResourceIds.buttonSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConversationInfo.obtain(PEER).getAllMessages().isEmpty());

        input.setText("hello there");
        chat.findViewById(ResourceIds.buttonSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A successful send clears the input, stores the text once, and appends it as the last
        // listed item marked as sent by this user.
        assertEquals("", input.getText().toString());
        List stored = ConversationInfo.obtain(PEER).getAllMessages();
        assertEquals(1, stored.size());
        assertEquals("hello there", ((BaseMessage) stored.get(0)).getContent());
        assertEquals("hello there", last(chat.items).getContent());
        assertTrue(last(chat.items).isSender());
    }

    @Test
    public void textOfSpacesOnlyIsNotSent()
    {
        ACT_UCMessagingChat chat = open();
        // Three spaces must be treated as empty text.
        chat.messagingInput.getMessageInput().setText("   ");
        chat.findViewById(ResourceIds.buttonSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConversationInfo.obtain(PEER).getAllMessages().isEmpty());
    }

    @Test
    public void incomingTextIsListed() throws Exception
    {
        ACT_UCMessagingChat chat = open();
        MessagingTestSupport.receive("g-chat-1", "2026-12-16T10:00:00Z", PEER, "are you there");
        shadowOf(Looper.getMainLooper()).idle();

        BaseMessage message = last(chat.items);
        assertEquals("are you there", message.getContent());
        assertTrue(!message.isSender());
    }

    /** The row the chat list draws for its last message. */
    private static View lastRow(ACT_UCMessagingChat chat)
    {
        // Asks the adapter for a fresh view of the last position with no convertView, so the row
        // is built from the current message rather than from a recycled view.
        return chat.adapter.getView(chat.adapter.getCount() - 1, null, chat.messageList);
    }

    /**
     * Searches depth first for the first TextView whose text equals the given one exactly, and
     * returns null when none matches.
     */
    private static View findText(View view, String text)
    {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
        {
            return view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sentRowDrawsItsState()
    {
        ACT_UCMessagingChat chat = open();
        chat.messagingInput.getMessageInput().setText("state please");
        chat.findViewById(ResourceIds.buttonSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView state = (ImageView) lastRow(chat).findViewById(ResourceIds.ivSendState);
        // The row encodes the status as the drawable's level, so the level must equal getStatus()
        // of the sent message.
        assertEquals(last(chat.items).getStatus(), state.getDrawable().getLevel());
    }

    @Test
    public void failedTextIsSentAgainFromItsStateIcon() throws Exception
    {
        try
        {
            // Logging out before the send makes it fail, and the stored status then shows the
            // failure.
            MessagingTestSupport.logOut();
            ACT_UCMessagingChat chat = open();
            chat.messagingInput.getMessageInput().setText("once more");
            chat.findViewById(ResourceIds.buttonSend).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            long id = last(chat.items).getKeyId();
            // The status is read from the store by key id, not from the list item, so the check
            // sees what was saved.
            assertEquals(BaseMessage.STATUS_SEND_FAILED, MessageDao.getMessage(id, BaseMessage.CHAT_TYPE_SINGLE).getStatus());

            MessagingTestSupport.logIn("13800000000");
            // After logging back in, a click on the failed row's state icon sends the same message
            // again, and the same key id must then read delivered.
            lastRow(chat).findViewById(ResourceIds.ivSendState).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BaseMessage.STATUS_DELIVERY_OK, MessageDao.getMessage(id, BaseMessage.CHAT_TYPE_SINGLE).getStatus());
        }
        finally
        {
            // Logs out whatever the outcome, so later tests start logged out.
            MessagingTestSupport.logOut();
        }
    }

    /**
     * Forces a measure and layout pass at an exact 480 by 800 size, so the list has bounds and
     * child rows for selection and scroll callbacks.
     */
    private static void layOut(View view)
    {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void olderMessagesLoadWhenTheListIsScrolledToItsTop() throws Exception
    {
        for (int i = 1; i <= 25; i++)
        {
            MessagingTestSupport.receive("g-page-" + i, "2026-12-16T10:" + (10 + i) + ":00Z", PEER, "line " + i);
        }
        shadowOf(Looper.getMainLooper()).idle();
        ACT_UCMessagingChat chat = open();
        // the newest page of 20
        assertEquals(20, chat.items.size());
        assertEquals("line 6", ((BaseMessage) chat.items.get(0)).getContent());

        // the user scrolls to the top of the list, where the load-more row shows
        layOut(chat.messageList);
        chat.messageList.setSelection(0);
        layOut(chat.messageList);
        AbsListView.OnScrollListener scroll = shadowOf(chat.messageList).getOnScrollListener();
        // Calls the listener the screen registered: onScroll reports the first visible item at 0
        // with one visible, and the idle scroll state that follows is what must start the load.
        scroll.onScroll(chat.messageList, 0, 1, chat.messageList.getCount());
        scroll.onScrollStateChanged(chat.messageList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

        assertEquals(25, chat.items.size());
        assertEquals("line 1", ((BaseMessage) chat.items.get(0)).getContent());
        assertEquals(View.GONE, chat.loadMoreView.getVisibility());
    }

    @Test
    public void menuOpensFromItsButtonOnly()
    {
        ACT_UCMessagingChat chat = open();
        // The menu starts hidden, so only the button click can make it visible.
        assertEquals(View.GONE, chat.chatMenu.getVisibility());
        // the button shows its art
        assertTrue(((ImageView) chat.findViewById(ResourceIds.addChatMenu)).getDrawable() != null);
        chat.findViewById(ResourceIds.addChatMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, chat.chatMenu.getVisibility());
    }

    @Test
    public void chosenFileIsSentOnceConfirmed() throws Exception
    {
        // a device with a mounted card that has room
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File card = Environment.getExternalStorageDirectory();
        card.mkdirs();
        // registerStats gives the card's file system 1000 blocks, all free and available, so a
        // free-space check finds room.
        ShadowStatFs.registerStats(card, 1000, 1000, 1000);
        File file = new File(card, "notes.txt");
        FileOutputStream out = new FileOutputStream(file);
        out.write("meeting notes".getBytes("UTF-8"));
        out.close();

        ACT_UCMessagingChat chat = open();
        chat.findViewById(ResourceIds.addChatMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu entry is found by its File label, and the click goes two levels up to that
        // label's grandparent.
        View item = findText(chat.chatMenu, "File");
        ((View) item.getParent().getParent()).performClick();
        // The picker never runs: its request is taken from the shadow, and a RESULT_OK carrying
        // the file's URI is fed back as its answer.
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The confirmation raised for the chosen file is accepted through its
        // alert_dialog_button_2.
        ShadowDialog.getLatestDialog().getWindow().findViewById(ResourceIds.alert_dialog_button_2).performClick();

        // the preview is made on a thread of its own; the message is listed on the main thread
        for (int i = 0; i < 250 && (chat.items.isEmpty() || !(last(chat.items) instanceof FileMessage)); i++)
        {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        FileMessage sent = (FileMessage) last(chat.items);
        assertTrue(sent.isSender());
        // the app sends its own copy of the file (numbered when one is there already)
        File copy = new File(sent.getFilePath());
        assertTrue(copy.getName(), copy.getName().startsWith("notes") && copy.getName().endsWith(".txt"));
        // Deleting the copy means the next run finds no earlier copy under this name.
        copy.delete();
    }

    @Test
    public void sentImageOpensInTheImageViewer() throws Exception
    {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(image);
        // Four bytes are written so the path exists when it is handed to sendImage.
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        ACT_UCMessagingChat chat = open();
        chat.messagingInput.getMessageInput().setText("look");
        chat.findViewById(ResourceIds.buttonSend).performClick();
        // The image is sent straight through the screen's conversation, and the returned message
        // is what the viewer is launched with.
        ImageMessage sent = chat.conversation.sendImage(image.getPath());
        shadowOf(Looper.getMainLooper()).idle();

        // launch records the viewer intent on chat, and the next started activity is used to build
        // the viewer.
        ACT_UCShowImage.launch(chat, sent, chat.conversation);
        ACT_UCShowImage viewer = Robolectric.buildActivity(ACT_UCShowImage.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        // The text was sent as well, yet the viewer must hold one message only, the image, matched
        // by key id.
        assertEquals(1, viewer.messages.size());
        assertEquals(sent.getKeyId(), ((ImageMessage) viewer.messages.get(0)).getKeyId());
    }

    @Test
    public void offeredFileWaitsForTheUserToAcceptOrDecline() throws Exception
    {
        // the user takes files only when asked
        MessagingManager.setFileAutoAccept(false);
        try
        {
            ACT_UCMessagingChat chat = open();
            // The sharing layer's private static sCallback is called directly with an incoming
            // offer of report.pdf, 2048 bytes, from PEER.
            Field field = SciShareCb.class.getDeclaredField("sCallback");
            field.setAccessible(true);
            ((SciShareCb.Callback) field.get(null)).sciShareCbSetRecvFile("sip:" + PEER + "@example.org", 41, "Peer",
                    "sip:" + PEER + "@example.org", null, "report.pdf", 2048, "ft-1", "2026-12-16T10:00:00Z", "tr-1", 0,
                    1, null, 0, 0, null, null, null, true, null, 0);
            shadowOf(Looper.getMainLooper()).idle();

            View row = lastRow(chat);
            // With auto-accept off, the received file row shows both the accept and the decline
            // control.
            assertEquals(View.VISIBLE, row.findViewById(ResourceIds.view_accept).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(ResourceIds.view_decline).getVisibility());
        }
        finally
        {
            // Auto-accept is set back on whatever the outcome, so later tests run with it on.
            MessagingManager.setFileAutoAccept(true);
        }
    }

    @Test
    public void receivedLocationShowsItsPlaceAndOpensTheMapThere() throws Exception
    {
        ACT_UCMessagingChat chat = open();
        // Calls the IMS layer's incoming location callback with the place text as UTF-8 bytes and
        // the latitude and longitude as strings.
        Field field = SciImCb.class.getDeclaredField("sCallback");
        field.setAccessible(true);
        ((SciImCb.Callback) field.get(null)).sciImCbRecvRcsLoc("loc-1", "2026-12-16T10:00:00Z", "Peer",
                "sip:" + PEER + "@example.org", "Main Square".getBytes("UTF-8"), "48.1374", "11.5755", "20");
        shadowOf(Looper.getMainLooper()).idle();

        View row = lastRow(chat);
        assertEquals("Main Square", ((TextView) row.findViewById(ResourceIds.tvMapDetailLocation)).getText().toString());
        // Clicking the map background starts the map screen, whose intent must carry the
        // coordinates and place text unchanged from the callback.
        row.findViewById(ResourceIds.layoutMapBackground).performClick();
        Intent map = shadowOf(chat).getNextStartedActivity();
        assertEquals("48.1374", map.getStringExtra("latitude"));
        assertEquals("11.5755", map.getStringExtra("longitude"));
        assertEquals("Main Square", map.getStringExtra("address"));
    }

    @Test
    public void aTextFromTheServiceNumberShowsTheDefaultHead() throws Exception
    {
        try
        {
            // Logs in first and opens the chat with a short number in place of PEER, using the
            // same extras as open().
            MessagingTestSupport.logIn("13800000000");
            Intent intent = new Intent("com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_CHAT");
            intent.putExtra("papam_entrance", "enter_from_number");
            intent.putExtra("papam_number", "+861000");
            ACT_UCMessagingChat chat = Robolectric.buildActivity(ACT_UCMessagingChat.class, intent).setup().get();
            MessagingTestSupport.receive("g-service-1", "2026-12-16T10:00:00Z", "+861000", "welcome");
            shadowOf(Looper.getMainLooper()).idle();

            ImageView head = (ImageView) lastRow(chat).findViewById(ResourceIds.imContactIcon);
            // The cast fails if the head shows any drawable other than a bitmap drawable, and the
            // bitmap itself must be present.
            assertNotNull(((BitmapDrawable) head.getDrawable()).getBitmap());
        }
        finally
        {
            // Logs out whatever the outcome, so later tests start logged out.
            MessagingTestSupport.logOut();
        }
    }
}
