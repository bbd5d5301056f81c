package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.huawei.rcs.contact.PhoneBookProvider;
import com.huawei.xs.component.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_UCNativeContactsTest
{
    @Test
    public void thePhonesContactsAreListedBelowTheTitle() throws Exception
    {
        Robolectric.setupContentProvider(PhoneBookProvider.class, "com.android.contacts");
        ContactTestSupport.startComponent();
        ACT_UCNativeContacts page = Robolectric.buildActivity(ACT_UCNativeContacts.class).setup().get();
        ListView list = (ListView) page.findViewById(ResourceIds.listview);
        // The component reloads the phone's contacts on its own thread at its start, then tells the list.
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        String texts = ContactPickersTest.textsOf(root);
        assertTrue(texts, texts.contains("Native contacts|"));
        assertTrue(list.isShown());
        assertTrue(list.getHeight() > 0);
        assertTrue(texts, texts.contains("Bob Lee|"));
    }
}
