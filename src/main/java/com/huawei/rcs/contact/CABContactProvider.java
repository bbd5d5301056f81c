/*
 * Serves the CABContact table of an injected RcsDbHelper through the ContentProvider interface.
 * CapabilityProvider injects the helper through setDatabase when it is created and again when it
 * reopens the database. Until then each call returns its failure value: -1 for delete and update,
 * and null for insert and query. The incoming URI is never matched, so every call targets the same
 * table with the caller's selection.
 */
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
	 * Public and mutable; setAuthority replaces it and rebuilds contentUri from it.
	 */
	public  static  String authority = "com.huawei.rcs.CABcontact"; //public interface
	private static	Uri    contentUri = Uri.parse("content://" + authority + "/CABContact");
    private static  RcsDbHelper database = null;
    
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
        // The new row id is appended to the caller's URI; SQLiteDatabase.insert returns -1 on
        // error, so a failed insert yields a URI ending in "/-1".
        return (database == null ? null : 
                                 Uri.withAppendedPath(uri, String.valueOf(database.getWritableDatabase().insert("CABContact", null, values))));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) 
    {
      if(database == null)
            return null;
      
        // Each caller owns the returned cursor and closes it when done.
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.query("CABContact", projection, selection, selectionArgs, null, null, sortOrder);
        
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) 
    {
      return (database == null ? -1 : 
                                 database.getWritableDatabase().update("CABContact", values, selection, selectionArgs));
    }
   
    
}
