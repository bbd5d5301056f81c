/*
 * Tests SortKeyLetterIndex, which ties an XSWLetterWidget bar to a ListView and a hint TextView
 * for contacts in sort-key order. RecordingListView overrides setSelection, so the row the index
 * picks can be read back. The first test calls scrollToLetter directly and checks the row and the
 * hint, including a lower-case letter and a letter no contact starts with. The second test taps
 * the bar with touch events and checks that tapping the same letter again scrolls again.
 */
package com.huawei.xs.component.contact.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SortKeyLetterIndexTest
{
    /** Records the row the index scrolls the list to. */
    static final class RecordingListView extends ListView
    {
        /**
         * -1 means setSelection has not been called since the field was last reset.
         */
        int selected = -1;

        RecordingListView(Context context)
        {
            super(context);
        }

        @Override
        public void setSelection(int position)
        {
            // super is not called, so the list itself never moves; only the position is kept.
            selected = position;
        }
    }

    private static UcContact contact(String sortKey)
    {
        UcContact contact = new UcContact();
        contact.sortkey = sortKey;
        return contact;
    }

    @Test
    public void aLetterScrollsToItsFirstContactOrToTheNearestEarlierLetter()
    {
        // The locale is pinned to US so that letter case converts the same way on every machine.
        Locale.setDefault(Locale.US);
        Context context = RuntimeEnvironment.getApplication();
        List<UcContact> contacts = new ArrayList<UcContact>();
        contacts.add(contact("amy"));
        // Two A entries in different case, ahead of "bob" at row 2.
        contacts.add(contact("Al"));
        contacts.add(contact("bob"));
        contacts.add(contact("dan"));
        RecordingListView list = new RecordingListView(context);
        TextView hint = new TextView(context);
        SortKeyLetterIndex index = new SortKeyLetterIndex(list, hint, contacts, new XSWLetterWidget(context));

        index.scrollToLetter("b");
        // Lower-case "b" still finds "bob" at row 2, and the hint shows the letter in upper case.
        assertEquals(2, list.selected);
        assertEquals("B", hint.getText().toString());

        // No contact starts with C: the index falls back to B.
        index.scrollToLetter("C");
        assertEquals(2, list.selected);
        assertEquals("B", hint.getText().toString());

        index.scrollToLetter("A");
        // "A" picks row 0, the first of the two A entries.
        assertEquals(0, list.selected);
    }

    private static void tap(XSWLetterWidget bar, float y)
    {
        // A down and then an up at x 5, inside the bar's 20 px width. The up ends the touch, so
        // the next tap starts a new one.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
    }

    @Test
    public void tappingTheSameLetterAgainScrollsAgain()
    {
        Locale.setDefault(Locale.US);
        Context context = RuntimeEnvironment.getApplication();
        List<UcContact> contacts = new ArrayList<UcContact>();
        contacts.add(contact("amy"));
        contacts.add(contact("bob"));
        RecordingListView list = new RecordingListView(context);
        XSWLetterWidget bar = new XSWLetterWidget(context);
        // 27 letters in 270 px: "B" is the slot from 10 to 20.
        bar.layout(0, 0, 20, 270);
        new SortKeyLetterIndex(list, new TextView(context), contacts, bar);

        // y 15 falls in the B slot, and "bob" is row 1.
        tap(bar, 15);
        assertEquals(1, list.selected);

        // lifted, then the same letter tapped again
        list.selected = -1;
        tap(bar, 15);
        assertEquals(1, list.selected);
    }
}
