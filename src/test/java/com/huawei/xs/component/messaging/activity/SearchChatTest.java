/*
 * Seeds a phone book content provider and creates a group with one member given as a bare number.
 * It sends three texts to the group, opens the search screen for it, and types into the search
 * field. Each setText is checked at once without idling the looper, so the filtering must happen
 * synchronously on the text change. Results are read from the list inside chatList, and the
 * no-data view takes the list's place when nothing matches.
 */
package com.huawei.xs.component.messaging.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.contact.ContactsManager;
import com.huawei.rcs.contact.PhoneBookProvider;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.messaging.MessagingTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Searching the messages of a group chat from its settings: typed text lists the messages that
 * hold it, also when the text names a member, and text found nowhere shows the no-data view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchChatTest
{
    @Test
    public void typedTextListsTheMessagesHoldingIt() throws Exception
    {
        // the phone book, where member 5551234 is Bob Lee
        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        // Clears the ContactsManager singleton by reflection, so createInstance below builds it
        // against the content provider registered just above.
        Field instance = ContactsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context context = MessagingTestSupport.openMessaging();
        ContactsManager.createInstance(context);
        List<Address2> members = new ArrayList<Address2>();
        members.add(new Address2("Ann", "sip:13800000101@example.org"));
        // A bare number rather than a sip URI, which the phone book entry set up above matches.
        members.add(new Address2("Bob", "5551234"));
        String name = GroupConversation.createGroup("team", members);
        shadowOf(Looper.getMainLooper()).idle();
        GroupConversation group = GroupConversation.getConversationByGroupId(name);
        group.sendText("meeting at nine");
        group.sendText("lunch later");
        group.sendText("ask Bob");
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = new Intent(context, ACT_UCSearchChat.class);
        // The extra key and value are used exactly as spelled, to open the screen in message
        // search.
        intent.putExtra("aciton", "MessageSearch");
        intent.putExtra("Conversation", group);
        ACT_UCSearchChat search = Robolectric.buildActivity(ACT_UCSearchChat.class, intent).setup().get();
        EditText edit = (EditText) search.findViewById(ResourceIds.search_edit);

        edit.setText("lunch");
        // The result ListView is looked up once and reused for all three searches, with its
        // adapter read again each time.
        ListView results = (ListView) search.chatList.findViewById(ResourceIds.lvMessageList);
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("lunch later", ((BaseMessage) results.getAdapter().getItem(0)).getContent());
        assertEquals(View.VISIBLE, search.chatList.getVisibility());

        edit.setText("Bob");
        // Typing a member's name still yields just the one message whose text holds it, so the
        // count of 1 rules out any other match.
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("ask Bob", ((BaseMessage) results.getAdapter().getItem(0)).getContent());

        edit.setText("dinner");
        // Nothing holds this text, so the list is hidden with GONE and the no-data view is shown
        // instead.
        assertEquals(View.VISIBLE, search.noDataView.getVisibility());
        assertEquals(View.GONE, search.chatList.getVisibility());
    }
}
