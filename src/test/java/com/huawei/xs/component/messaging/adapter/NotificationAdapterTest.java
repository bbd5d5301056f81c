package com.huawei.xs.component.messaging.adapter;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.ListView;

import com.huawei.rcs.message.BaseMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices list draws a row for every notice, also for one whose subject is plain text rather
 * than the JSON the notice service writes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationAdapterTest
{
    /** A notice as stored, with the given subject. */
    private static final class Notice extends BaseMessage
    {
        Notice(String subject)
        {
            setSubject(subject);
        }
    }

    @Test
    public void noticeWithAPlainTextSubjectGetsARow()
    {
        Context context = RuntimeEnvironment.getApplication();
        List items = new ArrayList();
        items.add(new NotificationItem(new Notice("the server restarts tonight")));
        NotificationAdapter adapter = new NotificationAdapter(context, items, null);

        assertNotNull(adapter.getView(0, null, new ListView(context)));
    }
}
