/*
 * Stores and reads rows of the "EabStrangerTable" SQLite table, keyed by the Uri column, for
 * contacts flagged as strangers. Every data method goes through the static dbHelper, which is set
 * by the constructor via init or by setDbHelper, so one of these must run first. Each call opens
 * the database with getWritableDatabase, even for reads. The single-row readers share one pattern:
 * select by Uri, take the first row, return null when there is none, log and return null on an
 * exception, and close the cursor in finally. insertRecord creates a minimal stranger row, and
 * updateTimeStamp later refreshes its TimeStamp column.
 */
package com.huawei.rcs.eab;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.huawei.sci.SciLog;

/**
 * 非经常联系的陌生密友持久化处理类
 *
 * <br>类功能描述：非经常联系的陌生密友持久化处理
 *
 * <br>功能详细描述：负责非经常联系密友的增加，更新，和查询
 *
 */
public final class StrangerDao {
    
    /**
     * Created once by init, and getInstance returns null until then. The instance methods
     * isContactExists, updateTimeStamp and deleteStranger need it; the rest are static.
     */
    private static StrangerDao instance = null;
    
    /**
     * Shared by every method. Because it is static, whichever of the constructor or setDbHelper
     * ran last decides the helper that all calls use.
     */
    private static EabDatabaseHelper dbHelper = null;
    
    /**
     * Only the first call builds the instance and stores db; a later init with another helper
     * changes nothing, and setDbHelper is the way to replace the helper.
     */
    protected static synchronized void init(EabDatabaseHelper db) {
        if (instance == null) {
            instance = new StrangerDao(db);
        }
    }
    
    protected static StrangerDao getInstance() {
        return instance;
    }
    
    /**
     * Private, so instances come only from init; it writes the shared static helper.
     */
    private StrangerDao(EabDatabaseHelper db) {
        dbHelper = db;
    }
    
    /**
     * Replaces the helper for all later calls without touching the instance.
     */
    protected static void setDbHelper(EabDatabaseHelper db) {
        dbHelper = db;
    }
    
    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails; the
     * ContentValues keys must be column names of EabStrangerTable.
     */
    protected static long insertValues(ContentValues values) {
        long result = -1;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        result = db.insert("EabStrangerTable", null, values);
        
        return result;
    }
    
    /**
     * Hands the open cursor to the caller, which must close it; every caller here does so in a
     * finally block. No ordering is applied, so when one Uri has several rows, whichever row comes
     * first is the one read.
     */
    private static Cursor queryRows(String[] projection, String selection,
            String[] selectionArgs) {
        Cursor cursor = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        cursor = db.query("EabStrangerTable", projection, selection,
                selectionArgs, null, null, null);
        
        return cursor;
    }
    
    /**
     * The select argument is a Uri value bound to the placeholder, not a SQL clause. The result is
     * the number of rows changed, which is 0 when no row has that Uri.
     */
    protected static int updateContact(String select, ContentValues values) {
        int result = 0;
        String selection = "Uri=?";
        String[] selectionArgs = {select};
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        result = db.update("EabStrangerTable", values, selection,
                selectionArgs);
        
        return result;
    }
    
    /**
     * @param contactUri String
     * @return boolean
     */
    protected final boolean isContactExists(String contactUri) {
        // False when no row matches or when the lookup threw, since getContactInfo returns null in
        // both cases; otherwise the stored Uri is compared with the argument.
        Contact result = getContactInfo(contactUri);
        if (result == null) {
            return false;
        }
        return result.getUri().equals(contactUri);
    }
    
    /**
     * @param contactUri String
     * @return Contact
     */
    protected static Contact getContactInfo(String contactUri) {
        Contact contact = null;
        Cursor cursor = null;
        // The index-based reads below depend on this column order: _id is column 0 and is skipped,
        // and HomePhone is appended last at 38, after City at 37.
        String query = "SELECT _id,Name,NativeName,Account,ServiceNumber,Uri,WorkId,Gender,"
                + "Title,Company,Department,MobilePhone,FixedPhone,OtherPhone,Fax,Extension,"
                + "Email,ZipCode,Address,Signature,IsStranger,PocNum,MsgNum,AutoTel,OfficeTel,"
                + "HomeTel,SecondHomeTel,SecondOfficeTel,SecondMobileTel,HomeAddress,"
                + "OfficeAddress,OtherAddress,Age,Birthday,Interest,Country,Zone,City,HomePhone"
                + " FROM EabStrangerTable WHERE Uri=?";
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.rawQuery(query, new String[]{contactUri});
            //取得第一条满足条件记录
            if (cursor != null) {
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    contact = new Contact();
                    // Reading starts at 1 to skip _id. Each getString(index++) takes the next
                    // column in SELECT order, so adding a column to the list or a read to the
                    // sequence shifts every later field.
                    int index = 1;
                    String name = cursor.getString(index++);
                    String nativeName = cursor.getString(index++);
                    String account = cursor.getString(index++);
                    String serviceNumber = cursor.getString(index++);
                    
                    String uri = cursor.getString(index++);
                    String workId = cursor.getString(index++);
                    String gender = cursor.getString(index++);
                    String title = cursor.getString(index++);
                    String company = cursor.getString(index++);
                    String department = cursor.getString(index++);
                    String mobilePhone = cursor.getString(index++);
                    String fixedPhone = cursor.getString(index++);
                    String otherPhone = cursor.getString(index++);
                    String fax = cursor.getString(index++);
                    String extension = cursor.getString(index++);
                    String email = cursor.getString(index++);
                    String zipcode = cursor.getString(index++);
                    String address = cursor.getString(index++);
                    String signature = cursor.getString(index++);
                    // IsStranger is read as an int; further down, only the value 1 maps to true,
                    // and any other value maps to false.
                    int isStranger = cursor.getInt(index++);
                    // HomePhone是查询的最后一列
                    String homePhone = cursor.getString(38);
                    String pocNum = cursor.getString(index++);
                    String msgNum = cursor.getString(index++);
                    
                    String autoTel = cursor.getString(index++);
                    String officeTel = cursor.getString(index++);
                    String homeTel = cursor.getString(index++);
                    String secondHomeTel = cursor.getString(index++);
                    String secondOfficeTel = cursor.getString(index++);
                    String secondMobileTel = cursor.getString(index++);
                    String homeAddress = cursor.getString(index++);
                    String officeAddress = cursor.getString(index++);
                    String otherAddress = cursor.getString(index++);
                    int age = cursor.getInt(index++);
                    String birthday = cursor.getString(index++);
                    String interest = cursor.getString(index++);
                    String country = cursor.getString(index++);
                    String zone = cursor.getString(index++);
                    String city = cursor.getString(index++);
                    
                    contact.setName(name);
                    contact.setNativeName(nativeName);
                    contact.setAccount(account);
                    contact.setServiceNumber(serviceNumber);
                    contact.setUri(uri);
                    contact.setWorkId(workId);
                    contact.setGender(gender);
                    contact.setTitle(title);
                    contact.setCompany(company);
                    contact.setDepartment(department);
                    contact.setMobilePhone(mobilePhone);
                    contact.setFixedPhone(fixedPhone);
                    contact.setOtherPhone(otherPhone);
                    contact.setFax(fax);
                    contact.setExtension(extension);
                    contact.setEmail(email);
                    contact.setZipcode(zipcode);
                    contact.setAddress(address);
                    contact.setSignature(signature);
                    
                    contact.setAddress(address);
                    contact.setHomePhone(homePhone);
                    contact.setPocNum(pocNum);
                    contact.setMsgNum(msgNum);
                    
                    contact.setAutoTel(autoTel);
                    contact.setOfficeTel(officeTel);
                    contact.setHomeTel(homeTel);
                    contact.setSecondHomeTel(secondHomeTel);
                    contact.setSecondOfficeTel(secondOfficeTel);
                    contact.setSecondMobileTel(secondMobileTel);
                    contact.setHomeAddress(homeAddress);
                    contact.setOfficeAddress(officeAddress);
                    contact.setOtherAddress(otherAddress);
                    contact.setAge(age);
                    contact.setBirthday(birthday);
                    contact.setInterest(interest);
                    contact.setCountry(country);
                    contact.setZone(zone);
                    contact.setCity(city);
                    if (isStranger == 1) {
                        contact.setStranger(true);
                    } else {
                        contact.setStranger(false);
                    }
                    
                    // These three fields are not read from the table: the contact type is fixed at
                    // 0, and the display name and description are cleared.
                    contact.setContactType(0);
                    contact.setDisplayName(null);
                    contact.setDescription(null);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing column, is only logged. The method then returns null,
            // or a partly filled Contact if the failure came after it was created.
            SciLog.e("EAB_EabStrangerTable", "getContactInfo get Exception" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return contact;
    }
    
    // 将陌生人时间戳设置为当前时间
    protected final int updateTimeStamp(String contactUri) {
        int result = 0;
        ContentValues values = new ContentValues();
        // The timestamp is the current epoch time in milliseconds as a decimal string, the same
        // format insertRecord writes. The count of updated rows is returned, which is 0 when the
        // Uri has no row.
        values.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        result = updateContact(contactUri, values);
        return result;
    }
    
    // Deletes the stranger row with this Uri.
    protected final int deleteStranger(String contactUri) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Returns the number of deleted rows, which is 0 when no row has this Uri.
        return db.delete("EabStrangerTable", "Uri=?", new String[] {contactUri});
    }
    
    /**
     * Returns null when no row matches or a read throws; any summary it builds gets contact type
     * 0.
     */
    protected static ContactSummary getContactSummary(String contactUri) {
        ContactSummary contactSummary = null;
        Cursor cursor = null;
        String[] projection = new String[]{"_id", "Name",
                "Uri", "Account",
                "SortKey"};
        String selection = "Uri=?";
        String[] selectionArgs = {contactUri};
        try {
            cursor = queryRows(projection, selection, selectionArgs);
            if (cursor != null) {
                // On an empty cursor, moveToFirst leaves it past the end, isAfterLast is true, and
                // no summary is built.
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    contactSummary = new ContactSummary();
                    String contactName = cursor.getString(1);
                    String ontactUri = cursor.getString(2);
                    String contactAccount = cursor.getString(3);
                    String serviceNumber = cursor.getString(4);
                    contactSummary.setContactType(0);
                    contactSummary.setUri(contactName);
                    contactSummary.setDisplayName(ontactUri);
                    contactSummary.setAccount(contactAccount);
                    	contactSummary.setServiceNumber(serviceNumber);
                }
            }
        } catch (Exception e) {
            SciLog.e("EAB_EabStrangerTable", "getContactSummary get Exception" + e.getMessage());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        
        return contactSummary;
    }
    
    //获取联系人的etag
    protected static String getEtag(String contactUri) {
        String etag = null;
        Cursor cursor = null;
        // _id is selected first, so Etag sits at column 1. Null comes back for a missing row, a
        // NULL Etag or an exception.
        String[] projection = {"_id", "Etag"};
        String selection = "Uri=?";
        String[] selectionArgs = {contactUri};
        try {
            cursor = queryRows(projection, selection, selectionArgs);
            if (cursor != null) {
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    etag = cursor.getString(1);
                }
            }
        } catch (Exception e) {
            SciLog.e("EAB_EabStrangerTable", "getEtag get Exception" + e.getMessage());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        
        return etag;
    }
    
    protected static String getTimeStamp(String contactUri) {
        String timeStamp = null;
        Cursor cursor = null;
        // Same shape as getEtag: column 1 holds the millisecond string written by insertRecord and
        // updateTimeStamp, and null means there is no row or the read failed.
        String[] projection = {"_id", "TimeStamp"};
        String selection = "Uri=?";
        String[] selectionArgs = {contactUri};
        try {
            cursor = queryRows(projection, selection, selectionArgs);
            if (cursor != null) {
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    timeStamp = cursor.getString(1);
                }
            }
        } catch (Exception e) {
            SciLog.e("EAB_EabStrangerTable", "getTimeStamp get Exception" + e.getMessage());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        
        return timeStamp;
    }
    
    protected static long insertRecord(String contactUri) {
        long result = -1;
        
        // A null or empty uri is rejected with -1 before the database is opened, so no row with an
        // empty key is inserted.
        if (TextUtils.isEmpty(contactUri)) {
            SciLog.e("EAB_EabStrangerTable", "insertRecord contactUri is empty");
            return result;
        }
        
        // Only the uri, the stranger flag and the current millisecond timestamp are set; which
        // columns the row receives depends on Contact.toStrangerContentValues.
        Contact contact = new Contact();
        contact.setUri(contactUri);
        contact.setStranger(true);
        contact.setTimeStamp(String.valueOf(System.currentTimeMillis()));
        ContentValues values = Contact.toStrangerContentValues(contact);
        // Returns the new row id, or -1 from insertValues when the insert fails.
        result = insertValues(values);
        return result;
    }
}
