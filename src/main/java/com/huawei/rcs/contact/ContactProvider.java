/*
 * Read-only ContentProvider over the same three tables as CapabilityProvider, using the lowercase
 * paths "myinfo", "capability" and "presence" under ContactAuthority.authority. CapabilityProvider
 * supplies the helper through setDatabase. insert, update and delete only log and return null or
 * 0, while query maps the URI to a table and returns a cursor.
 */
package com.huawei.rcs.contact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.huawei.rcs.db.RcsDbHelper;
import com.huawei.sci.SciLog;

/**
 * Read-only provider for the MyInfo, Capability and Presence tables.
 */
public class ContactProvider extends ContentProvider
{
    private static RcsDbHelper database = null;
    private static UriMatcher uriMatcher;
    private boolean            initialized    = false;
    
    /**
     * Builds the matcher when the class loads, from whatever ContactAuthority.authority holds at
     * that moment.
     */
    static
    {
        ContactProvider.setAuthority(ContactAuthority.authority);
    }
    
    /** 
     * setAuth
     */
    public static void setAuthority(String auth)
    {
        SciLog.d("ContactProvider", "setAuth auth = " + auth);
        ContactAuthority.authority = auth;
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(ContactAuthority.authority, "myinfo", 1);
        uriMatcher.addURI(ContactAuthority.authority, "capability", 2);
        uriMatcher.addURI(ContactAuthority.authority, "presence", 3);
    }
    
    /**
     * set Database
     */
    public static void setDatabase(RcsDbHelper db)
    {
        database = db;
    }
    
    @Override
    public boolean onCreate()
    {
        return true;
    }
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        SciLog.i("ContactProvider", "not support delete uri = " + uri);
        return 0;
    }
    
    @Override
    public String getType(Uri uri)
    {
        return null;
    }
    
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        SciLog.i("ContactProvider", "not support insert uri = " + uri);
        return null;
    }
    
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder)
    {
        String table = "";
        // UriMatcher compares path segments case-sensitively, so ".../capability" maps to 2 and
        // the Capability table, while ".../Capability" throws below.
        int contactId = uriMatcher.match(uri);
        SciLog.d("ContactProvider", "query uri = " + uri.toString());
        switch (contactId)
        {
            case 1:
                table = "MyInfo";
                break;
            case 2:
                table = "Capability";
                break;
            case 3:
                table = "Presence";
                break;
            default:
                throw new IllegalArgumentException("query unknown URI " + uri);
        }
        SciLog.d("ContactProvider", "query table = " + table);
        // Requires setDatabase to have run first; the caller owns the returned cursor and must
        // close it.
        SQLiteDatabase db = database.getWritableDatabase();
        
        final Cursor c = db.query(table, projection, selection, selectionArgs,
                null,
                null,
                sortOrder);
        
        return c;
    }
    
    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs)
    {
        SciLog.i("ContactProvider", "not support update uri = " + uri);
        
        return 0;
    }
}
