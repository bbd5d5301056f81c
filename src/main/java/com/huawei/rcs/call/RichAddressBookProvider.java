/*
 * Exposes the eab_calllog table through two URI patterns: calllog for the whole table and
 * calllog/# for one row by _id. Each query, update and delete maps the matched pattern to the
 * table and adds an _id condition for item URIs, and each write notifies observers of the changed
 * URI. The authority, content URI and matcher are static, so setAuthority changes them for every
 * instance in the process. applyBatch runs all operations in one database transaction. dbHelper is
 * created in onCreate and used by every other method.
 */
package com.huawei.rcs.call;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.huawei.sci.SciLog;

import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * 通讯录提供 call log的提供者
 */
public class RichAddressBookProvider extends ContentProvider {
	private static String authority = "com.huawei.rcs.eab";

	private static Uri contentUri = Uri.parse("content://" + authority);

	private static UriMatcher uriMatcher;
	/**
	 * These codes are what uriMatcher.match returns; any other URI gets NO_MATCH and is rejected,
	 * except by insert, which throws SQLException instead.
	 */
	static final int EAB_CALLLOG_DIR = 1;
	static final int EAB_CALLLOG_ITEM = 2;

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(authority, "calllog", EAB_CALLLOG_DIR);
		uriMatcher.addURI(authority, "calllog" + "/#", EAB_CALLLOG_ITEM);
	}

	private DatabaseHelper dbHelper;

	protected static Uri getContentUri() {
		return contentUri;
	}

	/**
	 * The authority, URI and matcher are all replaced together, so URIs with the old authority no
	 * longer match afterwards.
	 */
	public static void setAuthority(String strAuthority) {
		authority = strAuthority;
		contentUri = Uri.parse("content://" + authority);
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(strAuthority, "calllog", EAB_CALLLOG_DIR);
		uriMatcher.addURI(strAuthority, "calllog" + "/#", EAB_CALLLOG_ITEM);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = 0;
		int match = uriMatcher.match(uri);
		String table = "eab_calllog";
		switch (match) {
			case EAB_CALLLOG_ITEM:
				String id = uri.getPathSegments().get(1);
				String segment = !TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : "";
				String sql = BaseColumns._ID + " = " + id + segment;
				count = db.delete(table, sql, selectionArgs);
				break;
			case EAB_CALLLOG_DIR:
				count = db.delete(table, selection, selectionArgs);
				break;

			default:
				throw new IllegalArgumentException("delete unsupportted uri : " + uri);
		}
		ContentResolver resolver = getContext().getContentResolver();
		// Observers are notified even when nothing was deleted.
		resolver.notifyChange(uri, null);
		return count;
	}

	@Override
	public boolean onCreate() {
		dbHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		String type = null;
		int match = uriMatcher.match(uri);
		switch (match) {
			case EAB_CALLLOG_ITEM:
				type = "vnd.android.cursor.item/com.huawei.rcs.calllog";
				break;
			case EAB_CALLLOG_DIR:
				type = "vnd.android.cursor.dir/com.huawei.rcs.calllog";
				break;

			default:
				// Unlike insert, an unknown URI here throws IllegalArgumentException.
				throw new IllegalArgumentException("getType unsupported uri :  " + uri);
		}

		return type;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = 0;
		int match = uriMatcher.match(uri);
		String table = "eab_calllog";
		switch (match) {
			case EAB_CALLLOG_DIR:
				count = db.update(table, values, selection, selectionArgs);
				break;
			case EAB_CALLLOG_ITEM:
				// Same id extraction as delete: calllog/7 with selection "type = ?" updates where
				// "_id = 7 AND (type = ?)".
				String id = uri.getPathSegments().get(1);
				String segment = !TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : "";
				String sql = BaseColumns._ID + " = " + id + segment;
				count = db.update(table, values, sql, selectionArgs);
				break;
			default:
				throw new IllegalArgumentException("update unsupported uri :  " + uri);
		}
		ContentResolver resolver = getContext().getContentResolver();
		resolver.notifyChange(uri, null);
		return count;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		try {
			return super.openFileHelper(uri, mode);
		} catch (FileNotFoundException e) {
			SciLog.e("RichAddressBookProvider", "openFile file not found exception");
			// The original exception and its message are dropped; callers get a new
			// FileNotFoundException without detail.
			throw new FileNotFoundException();
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Uri inserturi = null;
		int match = uriMatcher.match(uri);
		String table = "eab_calllog";
		switch (match) {
			case EAB_CALLLOG_DIR:
			// An item URI is handled like the table URI: its id is ignored, and the row gets a new
			// autoincrement id.
			case EAB_CALLLOG_ITEM:
				long insertId = db.insert(table, null, values);
				// SQLiteDatabase.insert returns -1 on failure, so only a real row id builds a
				// result URI.
				if (insertId > 0) {
					// The returned URI is based on CallLogUri.calllogUri, not on the incoming URI,
					// and only that URI is notified.
					inserturi = ContentUris.withAppendedId(CallLogUri.calllogUri, insertId);
					ContentResolver resolver = getContext().getContentResolver();
					resolver.notifyChange(inserturi, null);
				}
				break;
			default:
				break;
		}

		if (null == inserturi) {
			// Reached for an unmatched URI or a failed insert.
			throw new SQLException("insert uri : " + uri);
		}
		return inserturi;
	}

	@Override
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		db.beginTransaction();

		try {
			// The default applyBatch calls this provider's own insert, update and delete, which
			// use the same database, so a throw from any of them ends the transaction without
			// success and rolls back the whole batch.
			final ContentProviderResult[] results = super.applyBatch(operations);
			db.setTransactionSuccessful();
			return results;
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String table = null;
		int match = uriMatcher.match(uri);

		switch (match) {
			case EAB_CALLLOG_ITEM:
				table = "eab_calllog";
				qb.setTables(table);
				// SQLiteQueryBuilder joins this id condition with the caller's selection using
				// AND.
				qb.appendWhere(BaseColumns._ID + " = " + uri.getPathSegments().get(1));
				// Without a sortOrder, rows come back ordered by contact_number.
				sortOrder = !TextUtils.isEmpty(sortOrder) ? sortOrder : "contact_number";
				break;
			case EAB_CALLLOG_DIR:
				table = "eab_calllog";
				qb.setTables(table);
				sortOrder = !TextUtils.isEmpty(sortOrder) ? sortOrder : "contact_number";
				break;
			default:
				throw new IllegalArgumentException("query unknown uri :  " + uri);
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Cursor cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		if (null != cursor) {
			// Ties the cursor to this URI, so the notifyChange calls in insert, update and delete
			// let open cursors see changes.
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
		}

		return cursor;
	}

}
