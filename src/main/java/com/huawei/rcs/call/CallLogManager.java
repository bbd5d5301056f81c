/*
 * Keeps one process-wide handle to the device call log and reads, writes and deletes its rows,
 * pairing each rich call with an extra row in a separate rich call log table. The static
 * callLogUri picks the target: the constructor and refreshCallLogUri set it, and queries and
 * inserts read it, while the rich table is always reached through CallLogUri.calllogUri. Inserts
 * with a type above 3 write a system row, then a rich row keyed by the new row's id; reads look
 * that id up through getRichCallLogTypes to restore the full type. initialize must run before
 * getInstance returns anything but null.
 */
package com.huawei.rcs.call;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import com.huawei.rcs.call.provider.RcsCallLogProvider;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CallLogManager
{
    /**
     * Singleton set once by initialize; null until then.
     */
    private static CallLogManager instance = null;
    /**
     * Shared target of the system call log operations; being static, a refresh changes it for the
     * single instance.
     */
    private static Uri callLogUri = null;
    private Context context;
    
    /**
     * Synchronized so concurrent first calls build only one instance; later calls ignore their
     * context.
     */
    public static synchronized void initialize(Context paramContext)
    {
	if (instance == null)
	{
	    instance = new CallLogManager(paramContext);
	} 
    }

    public static CallLogManager getInstance()
    {
	return instance;
    }

    private CallLogManager(Context paramContext)
    {
	this.context = paramContext;
	// The class lookup probes whether the platform call log exists; if it does not, the app's own
	// provider takes its place and the "UseSysCallLog" setting is turned off.
	try
	{
	    Class.forName("android.provider.CallLog$Calls");
	    callLogUri = CallLog.Calls.CONTENT_URI;
	}
	catch (Exception e)
	{
	    callLogUri = RcsCallLogProvider.CONTENT_URI;
	    CallApi.setCustomCfg("UseSysCallLog", "no");
	    SciLog.e(
		"V2OIP",
		"CallLogs system calllog no found: " + e.getMessage());
	}
    }

    /**
     * Simple mode targets the platform call log, otherwise the app's provider, whose rows carry
     * the sip_uri column that fillCallLogsFromConstCursor reads.
     */
    protected static synchronized void refreshCallLogUri()
    {
	if (CallApi2.isSimpleCallLog())
	    callLogUri = CallLog.Calls.CONTENT_URI;
	else
	    callLogUri = RcsCallLogProvider.CONTENT_URI;
    }

    /**
     * Clears three stores in turn: the rich type table, the current call log target and the app's
     * provider; when callLogUri already points at the app's provider the third delete finds
     * nothing left and logs 0. Any exception stops the sequence and is only logged.
     */
    public final void deleteAllCallLogs()
    {
	try {
		ContentResolver contentResolver = this.context.getContentResolver();
		int i = contentResolver.delete(CallLogUri.calllogUri, null, null);
		SciLog.d(
				"V2OIP",
				"CallLogs deleteAllCallLogs SysCalllog:"
						+ this.context.getContentResolver().delete(callLogUri,
								null, null));
		SciLog.d("V2OIP",
				"CallLogs deleteAllCallLogs RichCallLog:" + i + " RCSLog:"
						+ this.context.getContentResolver().delete(
								RcsCallLogProvider.CONTENT_URI, null, null));
		return;
	} catch (Exception e) {
		SciLog.e("V2OIP", "CallLogs deleteAllCalllogs: " + e.getMessage());
	}
    }

    /**
     * Walks the log newest first, and for each row whose number normalizes through
     * NumberUtils.getUri to the same value as the argument, deletes every row with that exact
     * stored number plus the rich rows with it as contact_number. The walk stops after two
     * matching rows.
     */
    public final void deleteCallLogsByNumber(String paramString)
    {
	Cursor cursor = null;
	try {
	    ContentResolver contentResolver = this.context.getContentResolver();
	    int currentAttachedcount = 0;
	    cursor = contentResolver.query(callLogUri, null, null, null,
		    "date DESC");
	    if ((cursor != null) && (cursor.moveToFirst())) {
		do {
		    String phonenumber = cursor.getString(cursor
			    .getColumnIndexOrThrow("number"));
		    String _phonenumber = NumberUtils.getUri(phonenumber);
		    String uri = NumberUtils.getUri(paramString);
		    if (_phonenumber.equals(uri)) {
			if (this.context.getContentResolver().delete(
				callLogUri, "number=?",
				new String[] { phonenumber }) != 0) {
			    int lastCursorPosition = cursor.getPosition();
			    // The deletion invalidates the cursor: requery and step back to the same place
			    cursor.close();
			    ContentResolver resolver = this.context
				    .getContentResolver();
			    cursor = resolver.query(callLogUri, null,
				    null, null, "date DESC");
			    if (cursor != null) {
				// Stepping back one means the loop's moveToNext resumes at the same index in the
				// new cursor; from the first row this gives -1, and moveToNext then returns to row
				// 0.
				cursor.moveToPosition(lastCursorPosition - 1);
				SciLog
					.d(
						"V2OIP",
						"Call CallLogs deleteAllCalllogByContact new cursor is not null.");
			    }
			    SciLog
				    .d("V2OIP",
					    "Call CallLogs deleteAllCalllogByContact lastCursorPosition:"
						    + lastCursorPosition);
			}
			// Rich rows are found by contact_number, which both insert methods set to the same
			// space-stripped number as the system row.
			this.context.getContentResolver().delete(
				CallLogUri.calllogUri,
				"contact_number=?",
				new String[] { phonenumber });
			currentAttachedcount++;
		    }
		    // A requery that returns null ends the walk.
		    if (cursor == null)
			break;
		    if (currentAttachedcount >= 2)
			break;
		} while (cursor.moveToNext());
	    }
	} catch (Exception localException) {
	    SciLog
		    .e(
			    "V2OIP",
			    "Call CallLogs deleteAllCalllogByContact: deleteAllCalllogByContact get Exception"
				    + localException.getMessage());
	} finally {
	    if (cursor != null) {
		cursor.close();
	    }
	}

    }

    /**
     * Returns at most maxCount entries, with no limit when maxCount is 0 or less; a type of 0
     * means all types. The projection adds sip_uri only outside simple mode, matching which fill
     * method runs below.
     */
    public final List getCallLogsByType(int type, int maxCount)
    {
	Cursor cursor = null;
	List calllogs = new ArrayList();
	String[] projection = CallApi2.isSimpleCallLog()
		? new String[] { "number", "name", "date", "type", "new",
			"duration", "_id" }: new String[] { "number", "name",
			"date", "type", "new", "duration", "_id", "sip_uri" };
	String selection = null;
	if (type != 0)
	    selection = "type = '" + String.valueOf(type) + "'";
	SciLog.d("V2OIP", "Calllog type " + CallApi2.isSimpleCallLog()
		+ " URI " + callLogUri);
	try {
	    cursor = this.context.getContentResolver().query(callLogUri,
		    projection, selection, null, "date DESC");
	    if (CallApi2.isSimpleCallLog())
		fillCallLogsFromCursor(calllogs, cursor, maxCount);
	    else
		fillCallLogsFromConstCursor(calllogs, cursor, maxCount);
	} catch (Exception ex) {
	    SciLog
		    .e(
			    "V2OIP",
			    "Call CallLogs getCallLogsByType: getCallLogsByType get Exception"
				    + ex.getMessage());
	} finally {
	    if (cursor != null) {
		cursor.close();
	    }
	}
	return calllogs;
    }

    /**
     * Builds one CallLogDetail per row of one number, newest first, with the rich type replacing
     * the stored type when the row id has one, then marks those rows read.
     */
    public final List getCallLogDetailByNumber(String number)
    {
	Cursor cursor = null;
	List calllogs = new java.util.ArrayList();
	HashMap richCallLogTypesMap = getRichCallLogTypes();
	String selection;
	String[] selectionArgs = null;
	
	// Numbers at least NumberUtils.getMaxUriLength() long are normalized first; an all-digit
	// result is matched as a suffix, so "1234567" also finds a stored "001234567". Other numbers
	// need an exact match.
	if (number.length() >= NumberUtils.getMaxUriLength())
	{
	    String uri = NumberUtils.getUri(number);     
	    if (uri.matches("[0-9]+"))
		selection = "number LIKE '%" + uri + "'";
	    else
	    {
		selection = "number = ?";
		selectionArgs = new String[] { number };
	    }
	}
	else
	{
	    selection = "number = ?";
	    selectionArgs = new String[] { number };
	}
	try
	{
	    cursor = this.context.getContentResolver().query(callLogUri, null,
		    selection, selectionArgs, "date DESC");
	    if (cursor != null && cursor.moveToFirst())
	    {
		do
		{
		    String recordId = cursor.getString(cursor
			    .getColumnIndexOrThrow("_id"));
		    String phone = cursor.getString(cursor
			    .getColumnIndexOrThrow("number"));
		    String name = cursor.getString(cursor
			    .getColumnIndexOrThrow("name"));
		    String time = cursor.getString(cursor
			    .getColumnIndexOrThrow("date"));
		    String type = cursor.getString(cursor
			    .getColumnIndexOrThrow("type"));
		    String duration = cursor.getString(cursor
			    .getColumnIndexOrThrow("duration"));
		    if (richCallLogTypesMap.get(recordId) != null)
			type = (richCallLogTypesMap.get(recordId))
				.toString();
		    calllogs.add(new CallLogDetail(recordId, phone, name, time,
			    type, duration));
		} while (cursor.moveToNext());
	    }
	} catch (Exception ex)
	{
	    SciLog
		    .e(
			    "V2OIP",
			    "Call CallLogs getCallLogDetailByNumber: getCallLogDetailByNumber get Exception"
				    + ex.getMessage());
	} finally
	{
	    if (cursor != null) {
		cursor.close();
	    }
	}
	// Runs after the cursor is closed, with the same selection and arguments, so the rows just
	// read lose their unread mark.
	ContentValues values = new ContentValues();
	values.put("new", Integer.valueOf(0));
	this.context.getContentResolver().update(callLogUri, values, selection,
		selectionArgs);
	return calllogs;
    }

    /**
     * Folds rows into one CallLogEntry per number: rows arrive newest first, so the first row for
     * a number creates the entry, and later rows for it go to updateRecord. The array is sized by
     * row count, an upper bound on distinct numbers.
     */
    private void fillCallLogsFromCursor(List callLogsList, Cursor cursor,
	    int maxCount)
    {
	HashMap typesMap = getRichCallLogTypes();
	if (cursor == null)
	{
	    SciLog.e("V2OIP", "fillCallLogsFromCursor cursor null");
	    return;
	}

	int number = cursor.getCount();
	if (number == 0)
	{
	    SciLog.e("V2OIP", "fillCallLogsFromCursor cursor count "
		    + number);
	    return;
	}
	CallLogEntry[] records = new CallLogEntry[number];
	int index = 0;

	for (int i = 0; i < number; i++)
	{
	    cursor.moveToPosition(i);

	    String phoneNumber = cursor.getString(cursor
		    .getColumnIndexOrThrow("number"));
	    String name = cursor.getString(cursor
	    .getColumnIndexOrThrow("name"));

	    String time = cursor.getString(cursor
		    .getColumnIndexOrThrow("date"));
	    Integer type = Integer.valueOf(cursor.getInt(cursor
		    .getColumnIndexOrThrow("type")));
	    String isNew = cursor.getString(cursor
		    .getColumnIndexOrThrow("new"));
	    
	    String duration = cursor.getString(cursor
		    .getColumnIndexOrThrow("duration"));
	    String recordId = cursor.getString(cursor
		    	    .getColumnIndexOrThrow("_id"));

	    if (index == 0)
	    {
		records[index++] = new CallLogEntry(recordId, name, phoneNumber, "", time,
			type, isNew, duration, typesMap);
	    }
	    else
	    {
		int num = 0;
		for (num = 0; num < index; ++num) {
		    if (records[num].matchesNumber(phoneNumber)) {
			records[num].updateRecord(recordId, time,
				type.intValue(), isNew, duration);
			break;
		    }
		}

		if (num == index) {
		    records[index++] = new CallLogEntry(recordId, name, phoneNumber, "", time,
			    type, isNew, duration, typesMap);
		}

	    }
	    // maxCount counts entries, not rows: with rows for A, B, A, C and maxCount 2, the loop
	    // stops after B, having read two rows.
	    if ((maxCount > 0) && ((index == maxCount)))
	    {
		break;
	    }

	}
	SciLog.d("V2OIP", "fillCallLogsFromCursor number " + index);
	if (index > 0) {
	    for (int i = 0; i < index; i++)
		callLogsList.add(records[i].toDetail());
	}

	typesMap.clear();
    }

    /**
     * Same folding as fillCallLogsFromCursor, but a row joins an entry only if its number matches
     * and matchesCallType accepts its type, so calls of incompatible types to one number stay
     * separate; each new entry also carries sip_uri.
     */
    private void fillCallLogsFromConstCursor(List paramList, Cursor paramCursor,
	    int maxCount)
    {
	HashMap localHashMap = getRichCallLogTypes();
	if (paramCursor == null)
	{
	    SciLog.e("V2OIP", "fillCallLogConstsFromCursor cursor is null");
	    return;
	}
	int count = paramCursor.getCount();
	if (count == 0)
	{
	    SciLog.e("V2OIP", "fillCallLogConstsFromCursor cursor count "
		    + count);
	    return;
	}
	CallLogEntry[] items = new CallLogEntry[count];

	int index = 0;
	for (int i = 0; i < count; i++) {
	    paramCursor.moveToPosition(i);

	    String phoneNumber = paramCursor.getString(paramCursor
		    .getColumnIndexOrThrow("number"));
	    String name = paramCursor.getString(paramCursor
	    .getColumnIndexOrThrow("name"));
	    String sipUri = paramCursor.getString(paramCursor
		    .getColumnIndexOrThrow("sip_uri"));
	    String time = paramCursor.getString(paramCursor
		    .getColumnIndexOrThrow("date"));
	    Integer type = Integer.valueOf(paramCursor.getInt(paramCursor
		    .getColumnIndexOrThrow("type")));
	    String isNew = paramCursor.getString(paramCursor
		    .getColumnIndexOrThrow("new"));
	    String duration = paramCursor.getString(paramCursor
		    .getColumnIndexOrThrow("duration"));
	    String recordId = paramCursor.getString(paramCursor
		    .getColumnIndexOrThrow("_id"));

	    if (index == 0)
	    {
		items[(index++)] = new CallLogEntry(recordId,name, phoneNumber, sipUri, time,
			type, isNew, duration, localHashMap);
	    }
	    else
	    {
		int entryIndex = 0;
		for (entryIndex = 0; entryIndex < index; entryIndex++)
		{
		    // Example: an entry holding type 5 accepts a row of type 2, a difference of 3, but a
		    // row of type 1 starts a new entry.
		    if (!(items[entryIndex].matchesNumber(phoneNumber))
			    || (!(matchesCallType(items[entryIndex].types, type))))
			continue;
		    items[entryIndex].updateRecord(recordId, time, type
			    .intValue(), isNew, duration);
		    break;
		}
		if (entryIndex == index) {
		    items[(index++)] = new CallLogEntry(recordId, name, phoneNumber, sipUri,
			    time, type, isNew, duration, localHashMap);
		}
	    }
	    // Same cap as the simple path: none when maxCount is 0 or less.
	    if ((maxCount <= 0) || (index != maxCount))
		continue;
	    break;
	}
	SciLog.d("V2OIP", "fillCallLogConstsFromCursor number " + index);
	if (index > 0) {
	    for (int i = 0; i < index; i++) {
		paramList.add(items[i].toDetail());
	    }
	}
	localHashMap.clear();
    }

    /**
     * Maps each rich row's calls_id, the _id of the system row it belongs to, to its full rich
     * type, so readers can restore the type above 3 that the system row stores reduced. Any
     * exception, such as type text that is not a number, ends the scan and returns what was
     * collected so far.
     */
    private HashMap getRichCallLogTypes()
    {
	HashMap typesMap = new HashMap();
	Cursor cursor = null;
	try
	{
	    cursor = this.context.getContentResolver().query(
		    CallLogUri.calllogUri, new String[] { "calls_id", "type" },
		    null, null, null);
	    while (cursor.moveToNext())
	    {
		String callsId = cursor.getString(cursor
			.getColumnIndex("calls_id"));
		Integer type = Integer.valueOf(cursor.getString(cursor
			.getColumnIndex("type")));
		if (callsId == null || type == null)
		{
		    continue;
		}
		typesMap.put(callsId, type);
	    }
	}
	catch (Exception ex)
	{
	    SciLog.e("V2OIP", "Call CallLogs getRichCallLogTypes: "
		    + ex.getMessage());
	} finally
	{
	    if (cursor != null)
		cursor.close();
	}
	return typesMap;
    }

    /**
     * Writes one system row with the reduced type and the full type in numbertype, then, for rich
     * types, a rich row linking the new row's id to the full type. Example: type 5 stores 2 in the
     * system row and "5" in the rich row.
     */
    public final void insertCallLogRecord(String number, String name,
	    int type, int duration, long time)
    {
	SciLog.d("V2OIP", "CallLogs insertCallLogRecord: " + "number("
		+ number + ") type(" + type + ") duration(" + duration
		+ ") calltime (" + time + ")");

	// A null number is stored as an empty string.
	String tmpnumber = (number != null) ? number.replace(" ", "") : "";
	// Types above 3 are rich call types; the system log gets the base type
	int sysType = type;
	if (type > 3)
	    sysType = type - 3;
	try
	{
	    
	    ContentValues values = new ContentValues();
	    values.put("number", tmpnumber);
	    values.put("date", Long.valueOf(time));
	    values.put("duration", Integer.valueOf(duration));
	    values.put("type", Integer.valueOf(sysType));
	    values.put("new", Integer.valueOf(1));
	    values.put("name", name);
	    values.put("numbertype", Integer.valueOf(type));
	    values.put("numberlabel", "");
	    ContentResolver contentResolver = this.context.getContentResolver();
	    Uri uri = contentResolver.insert(callLogUri, values);
	    // The rich row needs the id parsed from the returned URI, so it is skipped when the insert
	    // returned none.
	    if ((type > 3) && (uri != null))
	    {
		
		ContentValues richTypeValues = new ContentValues();
		long id = ContentUris.parseId(uri);
		richTypeValues.put("contact_number", tmpnumber);
		richTypeValues.put("calls_id", String.valueOf(id));
		richTypeValues.put("type", String.valueOf(type));
		this.context.getContentResolver().insert(
			CallLogUri.calllogUri, richTypeValues);
	    }
	}
	catch (Exception ex)
	{
	    SciLog.e("V2OIP",
		    "CallLogs insertCallLogRecord: Exception ee is"
			    + ex.getMessage());
	}
    }

    /**
     * Same two-step write as insertCallLogRecord, adding sip_uri and the two pai columns to the
     * system row; a null number stays null instead of becoming empty.
     */
    public final void insertRichCallLogRecord(String number, String name,
	    String sipUri, int type, int duration, long calltime,
	    String paiUri, String paiSipUri)
    {
	SciLog.d("V2OIP", "CallLogs insertCallLogRecord: " + "number("
		+ number + ") uri(" + sipUri + ") type(" + type + ") duration("
		+ duration + ") calltime (" + calltime + ") paiUri ("
		+ paiUri + ") paiSipUri (" + paiSipUri + ")");
	if (number != null) {
	    number = number.replaceAll(" ", "");
	}
	// Types above 3 are rich call types; the system log gets the base type
	int sysType = type;
	if (type > 3)
	    sysType = type - 3;
	try
	{
	    ContentValues values = new ContentValues();
	    values.put("number", number);
	    values.put("date", Long.valueOf(calltime));
	    values.put("duration", Integer.valueOf(duration));
	    values.put("type", Integer.valueOf(sysType));
	    values.put("new", Integer.valueOf(1));
	    values.put("name", name);
	    values.put("numbertype", Integer.valueOf(type));
	    values.put("numberlabel", "");
	    values.put("sip_uri", sipUri);
	    values.put("pai_uri", paiUri);
	    values.put("pai_sip_uri", paiSipUri);
	    ContentResolver contentResolver = context.getContentResolver();
	    Uri uri = contentResolver.insert(CallLogManager.callLogUri,
		    values);
	    if ((type > 3) && (uri != null))
	    {

		ContentValues richTypeValues = new ContentValues();
		long id = ContentUris.parseId(uri);
		richTypeValues.put("contact_number", number);
		richTypeValues.put("calls_id", String.valueOf(id));
		richTypeValues.put("type", String.valueOf(type));
		context.getContentResolver().insert(
			CallLogUri.calllogUri, richTypeValues);
	    }
	}
	catch (Exception ex)
	{
	    SciLog.e("V2OIP",
		    "CallLogs insertCallLogRecord: Exception ee is"
			    + ex.getMessage());
	}
    }

    /**
     * Clears the unread flag on every row of the current target; an exception is only logged.
     */
    protected final void markCallLogsRead()
    {
	ContentValues values = new ContentValues();
	values.put("new", Integer.valueOf(0));
	try {
	    this.context.getContentResolver().update(callLogUri, values, null,
		    null);
	} catch (Exception ex) {
	    SciLog.e("V2OIP",
			    "CallLogs updateUnreadCallLogRecord: Exception ee is"
				    + ex.getMessage());
	} 
    }

    // Two call types match when equal or when they differ by the rich call offset of 3
    private static boolean matchesCallType(List types, Integer callType)
    {
	// Stays false for a null or empty list; the loop ends at the first type that matches. Example:
	// types [5] with callType 2 give a difference of -3, a match; callType 1 gives -4, none.
	boolean match = false;
	if ((types != null) && (types.size() != 0))
	{
	    Iterator localIterator = types.iterator();
	    do
	    {
		if (!(localIterator.hasNext()))
		    break;
		Integer item = (Integer) localIterator.next();
		int diff = callType.intValue() - item.intValue();
		match = (diff == 0 ? true : false)
			|| (diff == -3 ? true : false)
			|| (diff == 3 ? true : false);
	    }
	    while (!(match));
	}
	return match;
    }

}
