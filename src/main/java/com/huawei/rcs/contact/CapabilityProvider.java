/*
 * Owns the shared RcsDbHelper and serves the MyInfo, Capability and Presence tables through a
 * UriMatcher built on a settable authority. onCreate opens the default "template" database and
 * hands the same helper to FavouriteContactStore, CABContactProvider and ContactProvider.
 * reopenDatabase later swaps in an account database and hands that helper to the same three.
 * insert acts as an upsert keyed on a number column and then notifies observers, while query and
 * delete map the URI to a table and update does nothing. The static clearTable and
 * refreshAllToOffline work on the database directly.
 */
package com.huawei.rcs.contact;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.huawei.rcs.db.RcsDbHelper;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;

/**
 * Provide MyInfo,Capability, Presence capability.
 */
public class CapabilityProvider extends ContentProvider
{   
    private static String tag = "CapabilityProvider";
    
    /**
     * Base name of the database file; reopenDatabase replaces it with the account string.
     */
    private static String dbName = "template";

    static String authority = "com.huawei.rcs.contact"; 
    
    static Uri myInfoUri       = Uri.parse("content://" + authority + "/" + "MyInfo");
    static Uri capabilityUri   = Uri.parse("content://" + authority + "/" + "Capability");
    static Uri presenceUri     = Uri.parse("content://" + authority + "/" + "Presence");
    
    private static final int MYINFO = 1;
    private static final int CAPABILITY = 2;
    private static final int PRESENCE = 3;
    private static RcsDbHelper database = null;
    private static UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "MyInfo", MYINFO);
        uriMatcher.addURI(authority, "Capability", CAPABILITY);
        uriMatcher.addURI(authority, "Presence", PRESENCE);
      }
    
    /** 
     * setAuth
     */
    public static void setAuthority(String auth)
    {
        authority = auth;
        myInfoUri       = Uri.parse("content://" + authority + "/" + "MyInfo");
        capabilityUri   = Uri.parse("content://" + authority + "/" + "Capability");
        presenceUri     = Uri.parse("content://" + authority + "/" + "Presence");
        // A fresh matcher is built rather than adding to the old one, so URIs under the previous
        // authority stop matching.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "MyInfo", MYINFO);
        uriMatcher.addURI(authority, "Capability", CAPABILITY);
        uriMatcher.addURI(authority, "Presence", PRESENCE);
    }

    /**
     * Opens the template database only if no helper exists yet, so a helper set earlier by
     * reopenDatabase is kept; the three setDatabase calls run every time.
     */
    public synchronized boolean onCreate()
    {
        if (database == null)
        {
            //Get single instance
            database = RcsDbHelper.getInstance(getContext(), dbName + ".db"); 
        }
        
       FavouriteContactStore.setDatabase(database);
       CABContactProvider.setDatabase(database);
       ContactProvider.setDatabase(database);
       
        return true;
    }

    /**
     * Closes the current helper and opens one for the account. If "<appPath>/databases/<acc>.db"
     * already exists, that plain name is used; otherwise the file is named from
     * SciSys.encryptData(acc) plus ".db". The three dependent classes are then given the new
     * helper, so they switch databases together.
     */
    public synchronized static void reopenDatabase(final Context context, final String acc)
    {   
        if (database != null)
        {   
            database.close();
        }
        
        dbName = acc;   
        // Drops the helper instance held by RcsDbHelper, so the getInstance call below is made
        // with the new file name rather than returning the one just closed.
        RcsDbHelper.clearInstance();

        if (FileUtils.isFileExist(FileUtils.getAppPath(context) + "/databases/" + dbName + ".db"))
        {
            database = RcsDbHelper.getInstance(context, acc + ".db");
            
        }
        else
        {            
            database = RcsDbHelper.getInstance(context, SciSys.encryptData(acc) + ".db");             
        }        
        
        FavouriteContactStore.setDatabase(database);
        CABContactProvider.setDatabase(database);
        ContactProvider.setDatabase(database);
        
    }

    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
         String table = "";
      switch (uriMatcher.match(uri))
        {
            case MYINFO:
                table = "MyInfo";
                break;
            case CAPABILITY:
                table = "Capability";
                break;
            case PRESENCE:
                table = "Presence";
                break;
            default:
                throw new IllegalArgumentException("delete unknown URI " + uri);
        }
      // Relies on database having been set by onCreate or reopenDatabase.
      SQLiteDatabase db = database.getWritableDatabase();
      return (db.delete(table, selection, selectionArgs));
    }

    public Uri insert(Uri uri, ContentValues values)
    {
        SQLiteDatabase db = database.getWritableDatabase();
        long rowId = -1;
        // Each table is written as an upsert on its number column. If update changes a row, rowId
        // stays -1 and the URI ends in "/-1"; if no row has that number, the row is inserted and
        // the URI carries the new id, e.g. ".../7". Observers are notified in both cases.
        switch (uriMatcher.match(uri))
        {
            case MYINFO:
                if ((db.update("MyInfo", values, " sip_number = ?", new String[] {values.getAsString("sip_number")})) == 0)
                {
                    db.delete("MyInfo", " sip_number = ?", new String[] {values.getAsString("sip_number")});
                    rowId = db.insert("MyInfo", null, values);
                }
                notifyUriChange(uri, MYINFO, values.getAsString("sip_number"));
                break;
            case CAPABILITY:
                if ((db.update("Capability", values, " only_number = ?", new String[] {values.getAsString("only_number")})) == 0)
                {
                    db.delete("Capability", " only_number = ?", new String[] {values.getAsString("only_number")});
                    rowId = db.insert("Capability", null, values);
                }
                notifyUriChange(uri, CAPABILITY, values.getAsString("only_number"));
                break;
            case PRESENCE:
                if ((db.update("Presence", values, " only_number = ?", new String[] {values.getAsString("only_number")})) == 0)
                {
                    db.delete("Presence", " only_number = ?", new String[] {values.getAsString("only_number")});
                    rowId = db.insert("Presence", null, values);
                }
                notifyUriChange(uri, PRESENCE, values.getAsString("only_number"));
                break;
            default:
                throw new IllegalArgumentException("insert unknown URI " + uri);
        }

        return (Uri.withAppendedPath(uri, String.valueOf(rowId)));
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        String table = "";
        switch (uriMatcher.match(uri))
        {
            case MYINFO:
                table = "MyInfo";
                break;
            case CAPABILITY:
                table = "Capability";
                break;
            case PRESENCE:
                table = "Presence";
                break;
            default:
                throw new IllegalArgumentException("query unknown URI " + uri);               
        }
        // The caller owns the returned cursor and must close it.
        SQLiteDatabase db = database.getWritableDatabase();

        return (db.query(table, projection, selection, selectionArgs, null, null, sortOrder));
    }

    /**
     * Always returns 0 and changes nothing; writes go through insert, which updates existing rows.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {   
        return 0;
    }
    
    /**
     * Deletes every row of the matched table and resets its entry in sqlite_sequence, so the next
     * AUTOINCREMENT id starts at 1 again. The name concatenated into the SQL can only be one of
     * the three table names from the switch.
     */
    public static int clearTable(Uri uri)
    {
        String table = "";
        switch (uriMatcher.match(uri))
        {
            case MYINFO:
                table = "MyInfo";
                break;
            case CAPABILITY:
                table = "Capability";
                break;
            case PRESENCE:
                table = "Presence";
                break;
            default:
                throw new IllegalArgumentException("clearTable unknown URI " + uri);
        }
        final SQLiteDatabase db = database.getWritableDatabase();
        db.execSQL("delete from " + table);
        db.execSQL("update sqlite_sequence set seq = 0 where name= " + "'" + table + "'");
        
        return 0;
    }
    
    /**
     * Accepts only the Capability URI, and any other URI throws. Every Capability row whose
     * iRCSType is not 255 gets iActiveStatus set to EN_STATUS_TYPE_OFFLINE (4). It returns 0
     * whatever the row count.
     */
    public static int refreshAllToOffline(Uri uri)
    {
        switch (uriMatcher.match(uri))
        {
            case CAPABILITY:
                final SQLiteDatabase db = database.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("iActiveStatus", ContactProfile.EN_STATUS_TYPE_OFFLINE);
                db.update("Capability", values, " iRCSType != ?", new String[] {"" + 255});
                break;      
            default:
                throw new IllegalArgumentException("refreshAllToOffline unknown URI " + uri);
        }
        return 0;
    }
  
    @Override
    public String getType(Uri arg0) 
    {
        return null;
    }
    
    /**
     * Builds the notification URI from the MyInfoUri, CapabilityUri or PresenceUri class plus the
     * number, not from the incoming uri. For any other match code nothing is notified, and only
     * the logged URI is built from the incoming one.
     */
    private void notifyUriChange(Uri uri, int matchcode, String number)
    {
        ContentResolver resolver = getContext().getContentResolver();     

        Uri retUri = Uri.withAppendedPath(uri, number);

        switch (matchcode)
        {
            case MYINFO:
                retUri = Uri.withAppendedPath(MyInfoUri.myInfoUri, number);
                resolver.notifyChange(retUri, null);
                break;
            case CAPABILITY:
                retUri = Uri.withAppendedPath(CapabilityUri.capabilityUri, number);
                resolver.notifyChange(retUri, null);
                break;
            case PRESENCE:
                retUri = Uri.withAppendedPath(PresenceUri.presenceUri, number);
                resolver.notifyChange(retUri, null);
                break;
            default:
                break;
        }
       
        SciLog.i(tag, "notifyChange retUri = "  + retUri);
    }
}
