package com.huawei.rcs.contact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.huawei.rcs.db.RcsDbHelper;

/**
 * Content provider for the CABContact table.
 */
public class CABContactProvider extends ContentProvider 
{
	/**
	 * setAuthority changes this field and also rebuilds contentUri, which embeds it.
	 */
	public  static  String authority = "com.huawei.rcs.CABcontact"; //public interface
	private static	Uri    contentUri = Uri.parse("content://" + authority + "/CABContact");
    /**
     * Stays null until setDatabase is called. Until then delete and update return -1, and insert
     * and query return null.
     */
    private static  RcsDbHelper database = null;
    private Cursor lastCursor = null;
    
    @Override
    public boolean onCreate() 
    {
            return true;
    }

    /** 
     * setAuth
     */
    public static void setAuthority(String auth)
    {
        authority = auth;
        contentUri = Uri.parse("content://" + authority + "/CABContact");
    }
    
    /**
     * set Database
     */
    public static void setDatabase(RcsDbHelper db)
    {
    	database = db;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
      // The uri argument is ignored; every write goes to the CABContact table.
      return (database == null ? -1 : 
                                 database.getWritableDatabase().delete("CABContact", selection, selectionArgs));
    }

    @Override
    public String getType(Uri uri) 
    {
            return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) 
    {
        // The appended segment is the new row id, or -1 when SQLiteDatabase.insert fails.
        return (database == null ? null : 
                                 Uri.withAppendedPath(uri, String.valueOf(database.getWritableDatabase().insert("CABContact", null, values))));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) 
    {
      if(database == null)
            return null;
      
        // Only the latest cursor is kept: each query closes the previous one, so a caller's cursor
        // dies on the next query.
        if ((lastCursor != null) && !lastCursor.isClosed()) 
        {
            lastCursor.close();
        }
        
        SQLiteDatabase db = database.getReadableDatabase();
        lastCursor = db.query("CABContact", projection, selection, selectionArgs, null, null, sortOrder);
        
        return lastCursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) 
    {
      return (database == null ? -1 : 
                                 database.getWritableDatabase().update("CABContact", values, selection, selectionArgs));
    }
   
    
}
