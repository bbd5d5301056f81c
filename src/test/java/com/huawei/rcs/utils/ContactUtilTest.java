/*
 * Checks two ContactUtil helpers: readVCard, which parses a vCard file from the app's files
 * directory into a VCard, and normalizeMapUrl, which rewrites the query of a map link. write()
 * creates the file with the given text and returns the path readVCard takes.
 */
package com.huawei.rcs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.huawei.rcs.message.VCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactUtilTest
{
    private static String write(String name, String text) throws Exception
    {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file.getPath();
    }

    @Test
    public void vCardFileGivesNamesAndNumbers() throws Exception
    {
        String path = write("john.vcf", "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Smith;John;;;\r\nFN:John Smith\r\n"
                + "TEL;TYPE=CELL:+447700900123\r\nTEL;TYPE=HOME:+441632960000\r\nEND:VCARD\r\n");

        // FN gives the display name. N is split at semicolons into family name, then first name.
        // Each TEL goes to the list named by its TYPE: CELL to mobile, HOME to home.
        VCard card = ContactUtil.readVCard(path);

        assertEquals("John Smith", card.vcardName);
        assertEquals("John", card.firstName);
        assertEquals("Smith", card.familyName);
        assertEquals(Arrays.asList("+447700900123"), card.mobileTelList);
        assertEquals(Arrays.asList("+441632960000"), card.homeTelList);
        assertEquals(0, card.workTelList.size());

        // A card with no name and no number gives null rather than an empty VCard.
        assertNull(ContactUtil.readVCard(write("empty.vcf", "BEGIN:VCARD\r\nVERSION:3.0\r\nEND:VCARD\r\n")));
    }

    @Test
    public void mapLinkCoordinatesAreSwapped()
    {
        // The two coordinates are swapped and anything after them, such as &z=15, is dropped; a
        // single value yields 0.0,0.0.
        assertEquals("http://maps.google.com/?q=45.25,12.5",
                ContactUtil.normalizeMapUrl("http://maps.google.com/?q=12.5,45.25&z=15"));
        assertEquals("http://maps.google.com/?q=0.0,0.0",
                ContactUtil.normalizeMapUrl("http://maps.google.com/?q=12.5"));
    }

    @Test
    public void mapLinkAfterAnAmpersandKeepsItsCoordinates()
    {
        // Text before the link, ampersand included, is dropped, and the coordinates are still
        // swapped.
        assertEquals("http://maps.google.com/?q=45.25,12.5",
                ContactUtil.normalizeMapUrl("Tom & Ann: http://maps.google.com/?q=12.5,45.25"));
    }
}
