/*
 * Serves fixed string tables through MatrixCursor, choosing the table from the URI path and
 * copying only the requested columns in the requested order. Writes do nothing, so every test sees
 * the same data.
 */
package com.huawei.rcs.contact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * The system contacts provider of the tests: two contacts with one phone each, one with a Chinese
 * name and its pinyin sort key. Phones are served on .../data/phones, contacts on .../contacts, the
 * name and e-mail rows of Bob Lee on .../data, no photo rows (.../contacts/N/photo);
 * the selections "_id=?" and "_id = N" are honoured, other selections list every row.
 */
public final class PhoneBookProvider extends ContentProvider
{
    /**
     * Column order of each PHONES row; indexOf maps a projection name to its position here.
     */
    private static final String[] PHONE_COLUMNS = {"_id", "contact_id", "display_name", "data1", "data2",
        "raw_contact_id", "photo_id", "sort_key"};

    /**
     * Numbers keep their separators as stored, so code under test must normalise them before
     * matching digits typed or reported elsewhere.
     */
    private static final String[][] PHONES = {
        {"1", "11", "\u5f20\u4e09", "138-0013-8000", "2", "21", "0", "zhang san"},
        {"2", "12", "Bob Lee", "555 1234", "2", "22", "0", "Bob Lee"},
    };

    private static final String[] CONTACT_COLUMNS = {"_id", "photo_id", "has_phone_number", "display_name",
        "sort_key", "starred"};

    /**
     * Both contacts are starred, which is what places them in the favourites group.
     */
    private static final String[][] CONTACTS = {
        {"11", "0", "1", "\u5f20\u4e09", "zhang san", "1"},
        {"12", "0", "1", "Bob Lee", "Bob Lee", "1"},
    };

    private static final String[] DATA_COLUMNS = {"contact_id", "mimetype", "data1", "data2", "data3", "data5",
        "sort_key"};

    /**
     * Data rows exist only for contact 12; the other contact has none.
     */
    private static final String[][] DATA = {
        {"12", "vnd.android.cursor.item/name", "Bob Lee", "Bob", "Lee", "", "Bob Lee"},
        {"12", "vnd.android.cursor.item/email_v2", "bob@example.org", "1", null, null, null},
    };

    @Override
    public boolean onCreate()
    {
        return true;
    }

    /**
     * The checks run in order: a photo path gives an empty cursor with the caller's projection.
     * The exact path "/data" gives the data rows of the contact in args[0]. Any other path serves
     * phones if it contains "phones", and contacts otherwise.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder)
    {
        boolean phones = uri.getPath().contains("phones");
        String[] columns = phones ? PHONE_COLUMNS : CONTACT_COLUMNS;
        String[][] data = phones ? PHONES : CONTACTS;
        if (uri.getPath().endsWith("/photo"))
        {
            return new MatrixCursor(projection);
        }
        if ("/data".equals(uri.getPath()))
        {
            // The data rows of the contact asked for by "contact_id=?".
            MatrixCursor rows = new MatrixCursor(DATA_COLUMNS);
            for (String[] row : DATA)
            {
                // Needs args with the contact id first; the "/data" branch ignores the projection
                // and always returns every data column.
                if (row[0].equals(args[0]))
                {
                    rows.addRow(row);
                }
            }
            return rows;
        }
        // A null projection returns every column of the chosen table.
        String[] wanted = projection == null ? columns : projection;
        MatrixCursor rows = new MatrixCursor(wanted);
        // "_id=?" takes the id from args[0]; "_id = 12" takes the text after the six-character
        // prefix, here "12". Any other selection, for example "starred=1", leaves id null and
        // lists every row.
        String id = "_id=?".equals(selection) ? args[0]
            : selection != null && selection.startsWith("_id = ") ? selection.substring(6) : null;
        for (String[] row : data)
        {
            if (id != null && !row[0].equals(id))
            {
                continue;
            }
            Object[] values = new Object[wanted.length];
            for (int i = 0; i < wanted.length; i++)
            {
                // A projected column the chosen table lacks, such as "starred" on the phones
                // table, makes indexOf throw IllegalArgumentException.
                values[i] = row[indexOf(columns, wanted[i])];
            }
            rows.addRow(values);
        }
        return rows;
    }

    private static int indexOf(String[] columns, String name)
    {
        for (int i = 0; i < columns.length; i++)
        {
            if (columns[i].equals(name))
            {
                return i;
            }
        }
        throw new IllegalArgumentException(name);
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    /**
     * Writes are ignored: insert returns null and delete and update return 0, so the tables never
     * change.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args)
    {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args)
    {
        return 0;
    }
}
