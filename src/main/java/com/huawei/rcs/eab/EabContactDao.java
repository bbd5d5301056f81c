/*
 * Stores contacts in the SQLite table EabContactTable and reads them back through static methods
 * that all share one database helper. Writes come in as single ContentValues rows, as batches of
 * Contact objects bound into compiled statements inside one transaction, or as updates of the
 * TimeStamp column keyed by Uri. If a batch throws, the transaction is rolled back and the same
 * list is replayed one row at a time. Reads return a full Contact, ContactSummary lists, single
 * columns, or all Uris. The helper must be set by init or setDbHelper before any other call, and
 * init must have run before the fallback path of batchUpdateContacts.
 */
package com.huawei.rcs.eab;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EabContactDao {
	/**
	 * Created once by init and returned by getInstance. The fallback path of batchUpdateContacts
	 * calls updateTimeStamp on this object, so that path needs init to have run.
	 */
	private static EabContactDao instance = null;
	/**
	 * Shared by every static method. It stays null until init or setDbHelper runs, and until then
	 * any database call here throws a NullPointerException.
	 */
	private static EabDatabaseHelper dbHelper = null;

	/**
	 * Synchronized, so concurrent first calls create only one instance. A later call does nothing,
	 * and the helper it passes is dropped; use setDbHelper to replace the helper.
	 */
	protected static synchronized void init(EabDatabaseHelper dbHelper) {
		if (instance == null) {
			instance = new EabContactDao(dbHelper);
		}
	}

	/**
	 * Not synchronized. Returns null until init has run.
	 */
	protected static EabContactDao getInstance() {
		return instance;
	}

	/**
	 * The constructor writes the static helper, so creating the instance also sets the database
	 * used by every static method.
	 */
	private EabContactDao(EabDatabaseHelper dbHelper) {
		EabContactDao.dbHelper = dbHelper;
	}

	/**
	 * Replaces the helper for all later static calls. The existing instance is left unchanged.
	 */
	protected static void setDbHelper(EabDatabaseHelper dbHelper) {
		EabContactDao.dbHelper = dbHelper;
	}

	/**
	 * Returns the new row id. Android's insert returns -1 instead of throwing when the row is
	 * rejected, and callers in this class ignore the result. The keys in values must be column
	 * names of EabContactTable.
	 */
	protected static long insertContact(ContentValues values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.insert("EabContactTable", null, values);
	}

	/**
	 * Writes every Contact in lsContact as an insert followed by an update on the same Uri, then
	 * sets TimeStamp to the current time for each Uri string in lsEtag. Both loops run in one
	 * transaction. Both lists must be non-null, and their elements must be Contact and String; a
	 * bad element throws inside the try and sends the call to the row-by-row fallback.
	 */
	protected static void batchUpdateContacts(List lsContact, List lsEtag) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// These capacities are only starting sizes; the builders grow as the SQL text is appended.
		StringBuilder strBuilder = new StringBuilder(80);
		StringBuilder updateBuilder = new StringBuilder(80);
		StringBuilder etagBuilder = new StringBuilder(30);
		// There are 46 columns and 46 placeholders, and the bind indices below follow this column
		// order. OR IGNORE makes a constraint conflict skip the row instead of throwing, so the
		// UPDATE that follows can still write the values onto the existing row.
		StringBuilder insertSql = strBuilder
				.append(
						"INSERT OR IGNORE INTO EabContactTable (ContactType, Name, NativeName, Account, ServiceNumber, Uri, WorkId, Gender, Title, Company, Department, ")
				.append(
						"MobilePhone, FixedPhone, OtherPhone, Fax, Extension, Email, Zipcode, Address, Signature, DisplayName, Description, PinYin, SortKey, IsStranger, Etag, TimeStamp, ")
				.append(
						"PocNum, MsgNum, AutoTel, OfficeTel, HomeTel, SecondHomeTel, SecondOfficeTel, SecondMobileTel, HomeAddress, OfficeAddress, OtherAddress, Age, Birthday, Interest, ")
				.append(
						"Country, Zone, City, HomePhone, PrivateAccount) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

		// SETs the same 46 columns in the same order, so each bind index means the same field in
		// both statements. Placeholder 47 is the Uri in the WHERE clause.
		StringBuilder updateSql = updateBuilder
				.append(
						"UPDATE EabContactTable SET ContactType=?, Name=?, NativeName=?, Account=?, ServiceNumber=?, Uri=?, WorkId=?, Gender=?, ")
				.append(
						"Title=?, Company=?, Department=?, MobilePhone=?, FixedPhone=?, OtherPhone=?, Fax=?, Extension=?, Email=?, Zipcode=?, Address=?, Signature=?, ")
				.append(
						"DisplayName=?, Description=?, PinYin=?, SortKey=?, IsStranger=?, Etag=?, TimeStamp=?, PocNum=?, MsgNum=?, AutoTel=?, OfficeTel=?, HomeTel=?, ")
				.append(
						"SecondHomeTel=?, SecondOfficeTel=?, SecondMobileTel=?, HomeAddress=?, OfficeAddress=?, OtherAddress=?, Age=?, Birthday=?, Interest=?, ")
				.append(
						"Country=?, Zone=?, City=?, HomePhone=?, PrivateAccount=? WHERE Uri=?");

		// SQLite matches column names without regard to case, so this writes the TimeStamp column.
		// Etag is not touched by this statement.
		StringBuilder updateEtagSql = etagBuilder
				.append(
						"UPDATE EabContactTable SET Timestamp=? WHERE Uri=?");

		// Each statement is compiled once and reused for every row. If compiling fails, the
		// exception leaves the method before the try, with no transaction begun and nothing to
		// close.
		SQLiteStatement insertStatement = db
				.compileStatement(insertSql
						.toString());
		SQLiteStatement updateStatement = db
				.compileStatement(updateSql
						.toString());
		SQLiteStatement updateEtagStatement = db
				.compileStatement(updateEtagSql
						.toString());
		// Tells the finally block whether the catch block has already ended the transaction, so
		// endTransaction runs exactly once.
		boolean transactionEnded = false;
		try {
			db.beginTransaction();
			for (Iterator iterator = lsContact.iterator(); iterator
					.hasNext();) {
				// If an element is not a Contact, the ClassCastException is caught below like any
				// database error.
				Contact info = (Contact) iterator
						.next();
				// Every field is bound into both statements at the same index, so the insert and
				// the update carry identical values for a contact.
				insertStatement
						.bindLong(
								1,
								info
										.getContactType());
				updateStatement
						.bindLong(
								1,
								info
										.getContactType());
				// Null strings go through bindNull because Android's bindString throws
				// IllegalArgumentException on null. The same pattern repeats for every string
				// column up to index 46.
				if (info.getName() != null) {
					insertStatement
							.bindString(
									2,
									info
											.getName());
					updateStatement
							.bindString(
									2,
									info
											.getName());
				} else {
					insertStatement
							.bindNull(2);
					updateStatement
							.bindNull(2);
				}
				if (info.getNativeName() != null) {
					insertStatement
							.bindString(
									3,
									info
											.getNativeName());
					updateStatement
							.bindString(
									3,
									info
											.getNativeName());
				} else {
					insertStatement
							.bindNull(3);
					updateStatement
							.bindNull(3);
				}
				if (info.getAccount() != null) {
					insertStatement
							.bindString(
									4,
									info
											.getAccount());
					updateStatement
							.bindString(
									4,
									info
											.getAccount());
				} else {
					insertStatement
							.bindNull(4);
					updateStatement
							.bindNull(4);
				}
				if (info.getServiceNumber() != null) {
					insertStatement
							.bindString(
									5,
									info
											.getServiceNumber());
					updateStatement
							.bindString(
									5,
									info
											.getServiceNumber());
				} else {
					insertStatement
							.bindNull(5);
					updateStatement
							.bindNull(5);
				}
				// Uri at index 6 fills the column in both statements. The update binds it again at
				// 47 for its WHERE clause.
				if (info.getUri() != null) {
					insertStatement
							.bindString(
									6,
									info
											.getUri());
					updateStatement
							.bindString(
									6,
									info
											.getUri());
				} else {
					insertStatement
							.bindNull(6);
					updateStatement
							.bindNull(6);
				}
				if (info.getWorkId() != null) {
					insertStatement
							.bindString(
									7,
									info
											.getWorkId());
					updateStatement
							.bindString(
									7,
									info
											.getWorkId());
				} else {
					insertStatement
							.bindNull(7);
					updateStatement
							.bindNull(7);
				}
				if (info.getGender() != null) {
					insertStatement
							.bindString(
									8,
									info
											.getGender());
					updateStatement
							.bindString(
									8,
									info
											.getGender());
				} else {
					insertStatement
							.bindNull(8);
					updateStatement
							.bindNull(8);
				}
				if (info.getTitle() != null) {
					insertStatement
							.bindString(
									9,
									info
											.getTitle());
					updateStatement
							.bindString(
									9,
									info
											.getTitle());
				} else {
					insertStatement
							.bindNull(9);
					updateStatement
							.bindNull(9);
				}
				if (info.getCompany() != null) {
					insertStatement
							.bindString(
									10,
									info
											.getCompany());
					updateStatement
							.bindString(
									10,
									info
											.getCompany());
				} else {
					insertStatement
							.bindNull(10);
					updateStatement
							.bindNull(10);
				}
				if (info.getDepartment() != null) {
					insertStatement
							.bindString(
									11,
									info
											.getDepartment());
					updateStatement
							.bindString(
									11,
									info
											.getDepartment());
				} else {
					insertStatement
							.bindNull(11);
					updateStatement
							.bindNull(11);
				}
				if (info.getMobilePhone() != null) {
					insertStatement
							.bindString(
									12,
									info
											.getMobilePhone());
					updateStatement
							.bindString(
									12,
									info
											.getMobilePhone());
				} else {
					insertStatement
							.bindNull(12);
					updateStatement
							.bindNull(12);
				}
				if (info.getFixedPhone() != null) {
					insertStatement
							.bindString(
									13,
									info
											.getFixedPhone());
					updateStatement
							.bindString(
									13,
									info
											.getFixedPhone());
				} else {
					insertStatement
							.bindNull(13);
					updateStatement
							.bindNull(13);
				}
				if (info.getOtherPhone() != null) {
					insertStatement
							.bindString(
									14,
									info
											.getOtherPhone());
					updateStatement
							.bindString(
									14,
									info
											.getOtherPhone());
				} else {
					insertStatement
							.bindNull(14);
					updateStatement
							.bindNull(14);
				}
				if (info.getFax() != null) {
					insertStatement
							.bindString(
									15,
									info
											.getFax());
					updateStatement
							.bindString(
									15,
									info
											.getFax());
				} else {
					insertStatement
							.bindNull(15);
					updateStatement
							.bindNull(15);
				}
				if (info.getExtension() != null) {
					insertStatement
							.bindString(
									16,
									info
											.getExtension());
					updateStatement
							.bindString(
									16,
									info
											.getExtension());
				} else {
					insertStatement
							.bindNull(16);
					updateStatement
							.bindNull(16);
				}
				if (info.getEmail() != null) {
					insertStatement
							.bindString(
									17,
									info
											.getEmail());
					updateStatement
							.bindString(
									17,
									info
											.getEmail());
				} else {
					insertStatement
							.bindNull(17);
					updateStatement
							.bindNull(17);
				}
				if (info.getZipcode() != null) {
					insertStatement
							.bindString(
									18,
									info
											.getZipcode());
					updateStatement
							.bindString(
									18,
									info
											.getZipcode());
				} else {
					insertStatement
							.bindNull(18);
					updateStatement
							.bindNull(18);
				}
				if (info.getAddress() != null) {
					insertStatement
							.bindString(
									19,
									info
											.getAddress());
					updateStatement
							.bindString(
									19,
									info
											.getAddress());
				} else {
					insertStatement
							.bindNull(19);
					updateStatement
							.bindNull(19);
				}
				if (info.getSignature() != null) {
					insertStatement
							.bindString(
									20,
									info
											.getSignature());
					updateStatement
							.bindString(
									20,
									info
											.getSignature());
				} else {
					insertStatement
							.bindNull(20);
					updateStatement
							.bindNull(20);
				}
				if (info.getDisplayName() != null) {
					insertStatement
							.bindString(
									21,
									info
											.getDisplayName());
					updateStatement
							.bindString(
									21,
									info
											.getDisplayName());
				} else {
					insertStatement
							.bindNull(21);
					updateStatement
							.bindNull(21);
				}
				if (info.getDescription() != null) {
					insertStatement
							.bindString(
									22,
									info
											.getDescription());
					updateStatement
							.bindString(
									22,
									info
											.getDescription());
				} else {
					insertStatement
							.bindNull(22);
					updateStatement
							.bindNull(22);
				}
				if (info.getPinYin() != null) {
					insertStatement
							.bindString(
									23,
									info
											.getPinYin());
					updateStatement
							.bindString(
									23,
									info
											.getPinYin());
				} else {
					insertStatement
							.bindNull(23);
					updateStatement
							.bindNull(23);
				}
				if (info.getSortKey() != null) {
					insertStatement
							.bindString(
									24,
									info
											.getSortKey());
					updateStatement
							.bindString(
									24,
									info
											.getSortKey());
				} else {
					insertStatement
							.bindNull(24);
					updateStatement
							.bindNull(24);
				}
				// The boolean is stored as 1 or 0. getContactInfo turns only 1 back into true.
				if (info.isStranger()) {
					insertStatement
							.bindLong(25, 1L);
					updateStatement
							.bindLong(25, 1L);
				} else {
					insertStatement
							.bindLong(25, 0L);
					updateStatement
							.bindLong(25,
									0L);
				}
				// Etag (26) and TimeStamp (27) come from the Contact here. Only the lsEtag loop
				// below replaces TimeStamp with the clock.
				if (info.getEtag() != null) {
					insertStatement
							.bindString(
									26,
									info
											.getEtag());
					updateStatement
							.bindString(
									26,
									info
											.getEtag());
				} else {
					insertStatement
							.bindNull(26);
					updateStatement
							.bindNull(26);
				}
				if (info.getTimeStamp() != null) {
					insertStatement
							.bindString(
									27,
									info
											.getTimeStamp());
					updateStatement
							.bindString(
									27,
									info
											.getTimeStamp());
				} else {
					insertStatement
							.bindNull(27);
					updateStatement
							.bindNull(27);
				}
				if (info.getPocNum() != null) {
					insertStatement
							.bindString(
									28,
									info
											.getPocNum());
					updateStatement
							.bindString(
									28,
									info
											.getPocNum());
				} else {
					insertStatement
							.bindNull(28);
					updateStatement
							.bindNull(28);
				}
				if (info.getMsgNum() != null) {
					insertStatement
							.bindString(
									29,
									info
											.getMsgNum());
					updateStatement
							.bindString(
									29,
									info
											.getMsgNum());
				} else {
					insertStatement
							.bindNull(29);
					updateStatement
							.bindNull(29);
				}
				if (info.getAutoTel() != null) {
					insertStatement
							.bindString(
									30,
									info
											.getAutoTel());
					updateStatement
							.bindString(
									30,
									info
											.getAutoTel());
				} else {
					insertStatement
							.bindNull(30);
					updateStatement
							.bindNull(30);
				}
				if (info.getOfficeTel() != null) {
					insertStatement
							.bindString(
									31,
									info
											.getOfficeTel());
					updateStatement
							.bindString(
									31,
									info
											.getOfficeTel());
				} else {
					insertStatement
							.bindNull(31);
					updateStatement
							.bindNull(31);
				}
				if (info.getHomeTel() != null) {
					insertStatement
							.bindString(
									32,
									info
											.getHomeTel());
					updateStatement
							.bindString(
									32,
									info
											.getHomeTel());
				} else {
					insertStatement
							.bindNull(32);
					updateStatement
							.bindNull(32);
				}
				if (info.getSecondHomeTel() != null) {
					insertStatement
							.bindString(
									33,
									info
											.getSecondHomeTel());
					updateStatement
							.bindString(
									33,
									info
											.getSecondHomeTel());
				} else {
					insertStatement
							.bindNull(33);
					updateStatement
							.bindNull(33);
				}
				if (info.getSecondOfficeTel() != null) {
					insertStatement
							.bindString(
									34,
									info
											.getSecondOfficeTel());
					updateStatement
							.bindString(
									34,
									info
											.getSecondOfficeTel());
				} else {
					insertStatement
							.bindNull(34);
					updateStatement
							.bindNull(34);
				}
				if (info.getSecondMobileTel() != null) {
					insertStatement
							.bindString(
									35,
									info
											.getSecondMobileTel());
					updateStatement
							.bindString(
									35,
									info
											.getSecondMobileTel());
				} else {
					insertStatement
							.bindNull(35);
					updateStatement
							.bindNull(35);
				}
				if (info.getHomeAddress() != null) {
					insertStatement
							.bindString(
									36,
									info
											.getHomeAddress());
					updateStatement
							.bindString(
									36,
									info
											.getHomeAddress());
				} else {
					insertStatement
							.bindNull(36);
					updateStatement
							.bindNull(36);
				}
				if (info.getOfficeAddress() != null) {
					insertStatement
							.bindString(
									37,
									info
											.getOfficeAddress());
					updateStatement
							.bindString(
									37,
									info
											.getOfficeAddress());
				} else {
					insertStatement
							.bindNull(37);
					updateStatement
							.bindNull(37);
				}
				if (info.getOtherAddress() != null) {
					insertStatement
							.bindString(
									38,
									info
											.getOtherAddress());
					updateStatement
							.bindString(
									38,
									info
											.getOtherAddress());
				} else {
					insertStatement
							.bindNull(38);
					updateStatement
							.bindNull(38);
				}
				// Age is bound with bindLong and has no null branch. getContactInfo reads it back
				// with getInt.
				insertStatement
						.bindLong(
								39,
								info
										.getAge());
				updateStatement
						.bindLong(
								39,
								info
										.getAge());
				if (info.getBirthday() != null) {
					insertStatement
							.bindString(
									40,
									info
											.getBirthday());
					updateStatement
							.bindString(
									40,
									info
											.getBirthday());
				} else {
					insertStatement
							.bindNull(40);
					updateStatement
							.bindNull(40);
				}
				if (info.getInterest() != null) {
					insertStatement
							.bindString(
									41,
									info
											.getInterest());
					updateStatement
							.bindString(
									41,
									info
											.getInterest());
				} else {
					insertStatement
							.bindNull(41);
					updateStatement
							.bindNull(41);
				}
				if (info.getCountry() != null) {
					insertStatement
							.bindString(
									42,
									info
											.getCountry());
					updateStatement
							.bindString(
									42,
									info
											.getCountry());
				} else {
					insertStatement
							.bindNull(42);
					updateStatement
							.bindNull(42);
				}
				if (info.getZone() != null) {
					insertStatement
							.bindString(
									43,
									info
											.getZone());
					updateStatement
							.bindString(
									43,
									info
											.getZone());
				} else {
					insertStatement
							.bindNull(43);
					updateStatement
							.bindNull(43);
				}
				if (info.getCity() != null) {
					insertStatement
							.bindString(
									44,
									info
											.getCity());
					updateStatement
							.bindString(
									44,
									info
											.getCity());
				} else {
					insertStatement
							.bindNull(44);
					updateStatement
							.bindNull(44);
				}
				if (info.getHomePhone() != null) {
					insertStatement
							.bindString(
									45,
									info
											.getHomePhone());
					updateStatement
							.bindString(
									45,
									info
											.getHomePhone());
				} else {
					insertStatement
							.bindNull(45);
					updateStatement
							.bindNull(45);
				}
				// PrivateAccount at 46 is the last value of the insert. The update uses one more
				// index, for its WHERE clause.
				if (info.getPrivateAccount() != null) {
					insertStatement
							.bindString(
									46,
									info
											.getPrivateAccount());
					updateStatement
							.bindString(
									46,
									info
											.getPrivateAccount());
				} else {
					insertStatement
							.bindNull(46);
					updateStatement
							.bindNull(46);
				}
				// WHERE Uri=? of the update statement
				if (info.getUri() != null) {
					// A null Uri binds NULL, and Uri=NULL is never true in SQL, so for such a
					// contact the update changes no row and only the insert can store it.
					updateStatement
							.bindString(
									47,
									info
											.getUri());
				} else {
					updateStatement
							.bindNull(47);
				}
				// The insert runs first, then the update. Example: for a new Uri the insert adds
				// the row and the update rewrites the same values onto it. If the insert is
				// ignored because of a conflict, the update brings every row with that Uri up to
				// date.
				insertStatement
						.executeInsert();
				updateStatement
						.execute();
				// clearBindings resets every parameter, so no value from one contact can carry
				// over to the next.
				insertStatement
						.clearBindings();
				updateStatement
						.clearBindings();
			}

			// This loop runs only after every contact has been written without an exception,
			// inside the same transaction.
			for (Iterator iterator1 = lsEtag
					.iterator(); iterator1
					.hasNext();) {
				String uri = (String) iterator1
						.next();
				// The time is stored as the decimal text of System.currentTimeMillis(), in the
				// same form updateTimeStamp writes.
				updateEtagStatement
						.bindString(
								1,
								String.valueOf(System
										.currentTimeMillis()));
				// A null entry binds NULL, so the WHERE clause matches no row and nothing changes.
				if (uri != null) {
					updateEtagStatement
							.bindString(
									2,
									uri);
				} else {
					updateEtagStatement
							.bindNull(2);
				}
				updateEtagStatement
						.execute();
				updateEtagStatement
						.clearBindings();
			}

			// Marks the work for commit. The commit happens when endTransaction runs in the
			// finally block.
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			// Any exception lands here before setTransactionSuccessful, so the partial batch is
			// discarded when the transaction ends. The fallback repeats both lists one row per
			// call. It chooses update or insert by isContactExists, which returns false for a null
			// or empty Uri, so such contacts are inserted. The transaction begun above is ended
			// first, so these calls are not rolled back with the batch.
			transactionEnded = true;
			db.endTransaction();
			SciLog.d("EAB_EabContactTable",
					"Batch update failed,"
							+ " update one by one.");
			// Each insertContact or updateContact call here stands alone with no enclosing
			// transaction. A failure partway through leaves the earlier rows written, and an
			// exception thrown here leaves the method after the finally block has run.
			for (Iterator iterator1 = lsContact
					.iterator(); iterator1
					.hasNext();) {
				Contact info = (Contact) iterator1
						.next();
				ContentValues values = Contact
						.toContentValues(info);
				// isContactExists also returns false when its own query throws, so such a contact
				// goes to the insert path.
				if (isContactExists(
						info.getUri())) {
					SciLog.i("EAB_EabContactTable",
							"updateBatchContactInfo update");
					updateContact(
							info.getUri(),
							values);
				} else {
					SciLog.i("EAB_EabContactTable",
							"updateBatchContactInfo insert");
					insertContact(values);
				}
			}

			for (Iterator iterator2 = lsEtag
					.iterator(); iterator2
					.hasNext();) {
				String uri = (String) iterator2
						.next();
				// Goes through the shared instance, so init must have run. It writes the same
				// TimeStamp text the batch loop would have written.
				instance.updateTimeStamp(uri);
			}

		} finally {
			// Ends the transaction unless the catch block already did, and commits only if
			// setTransactionSuccessful was reached.
			if (!transactionEnded) {
				db.endTransaction();
			}
			// The statements are closed on every path, including after the fallback has run.
			insertStatement.close();
			updateStatement.close();
			updateEtagStatement.close();
		}
	}

	/**
	 * Inserts each Contact from the list inside one transaction. A null or empty list returns at
	 * once without opening the database. flag is never reassigned, so the method returns true in
	 * every case and does not report whether any row failed.
	 */
	protected static boolean batchInsertContacts(List lsContact) {
		boolean flag = true;
		if (lsContact == null) {
			return flag;
		}
		if (lsContact.isEmpty()) {
			return flag;
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		StringBuilder strBuilder = new StringBuilder(70);
		// This is a plain INSERT with no OR IGNORE, so a constraint conflict throws and sends the
		// whole list to the fallback below. The 46 columns and their bind order match the insert
		// in batchUpdateContacts.
		StringBuilder insertSql = strBuilder
				.append(
						"INSERT INTO EabContactTable (ContactType, Name, NativeName, Account, ServiceNumber, Uri, WorkId, Gender, Title, Company, Department, ")
				.append(
						"MobilePhone, FixedPhone, OtherPhone, Fax, Extension, Email, Zipcode, Address, Signature, DisplayName, Description, PinYin, SortKey, IsStranger, Etag, TimeStamp, ")
				.append(
						"PocNum, MsgNum, AutoTel, OfficeTel, HomeTel, SecondHomeTel, SecondOfficeTel, SecondMobileTel, HomeAddress, OfficeAddress, OtherAddress, Age, Birthday, Interest, ")
				.append(
						"Country, Zone, City, HomePhone, PrivateAccount) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

		SQLiteStatement insertStatement = db
				.compileStatement(insertSql
						.toString());
		boolean transactionEnded = false;
		try {
			db.beginTransaction();
			for (Iterator iterator = lsContact
					.iterator(); iterator
					.hasNext();) {
				Contact info = (Contact) iterator
						.next();
				// Indices 1 to 46 follow the column list above. Nulls are bound with bindNull for
				// the same reason as in batchUpdateContacts.
				insertStatement
						.bindLong(
								1,
								info
										.getContactType());
				if (info.getName() != null) {
					insertStatement
							.bindString(
									2,
									info
											.getName());
				} else {
					insertStatement
							.bindNull(2);
				}
				if (info.getNativeName() != null) {
					insertStatement
							.bindString(
									3,
									info
											.getNativeName());
				} else {
					insertStatement
							.bindNull(3);
				}
				if (info.getAccount() != null) {
					insertStatement
							.bindString(
									4,
									info
											.getAccount());
				} else {
					insertStatement
							.bindNull(4);
				}
				if (info.getServiceNumber() != null) {
					insertStatement
							.bindString(
									5,
									info
											.getServiceNumber());
				} else {
					insertStatement
							.bindNull(5);
				}
				if (info.getUri() != null) {
					insertStatement
							.bindString(
									6,
									info
											.getUri());
				} else {
					insertStatement
							.bindNull(6);
				}
				if (info.getWorkId() != null) {
					insertStatement
							.bindString(
									7,
									info
											.getWorkId());
				} else {
					insertStatement
							.bindNull(7);
				}
				if (info.getGender() != null) {
					insertStatement
							.bindString(
									8,
									info
											.getGender());
				} else {
					insertStatement
							.bindNull(8);
				}
				if (info.getTitle() != null) {
					insertStatement
							.bindString(
									9,
									info
											.getTitle());
				} else {
					insertStatement
							.bindNull(9);
				}
				if (info.getCompany() != null) {
					insertStatement
							.bindString(
									10,
									info
											.getCompany());
				} else {
					insertStatement
							.bindNull(10);
				}
				if (info.getDepartment() != null) {
					insertStatement
							.bindString(
									11,
									info
											.getDepartment());
				} else {
					insertStatement
							.bindNull(11);
				}
				if (info.getMobilePhone() != null) {
					insertStatement
							.bindString(
									12,
									info
											.getMobilePhone());
				} else {
					insertStatement
							.bindNull(12);
				}
				if (info.getFixedPhone() != null) {
					insertStatement
							.bindString(
									13,
									info
											.getFixedPhone());
				} else {
					insertStatement
							.bindNull(13);
				}
				if (info.getOtherPhone() != null) {
					insertStatement
							.bindString(
									14,
									info
											.getOtherPhone());
				} else {
					insertStatement
							.bindNull(14);
				}
				if (info.getFax() != null) {
					insertStatement
							.bindString(
									15,
									info
											.getFax());
				} else {
					insertStatement
							.bindNull(15);
				}
				if (info.getExtension() != null) {
					insertStatement
							.bindString(
									16,
									info
											.getExtension());
				} else {
					insertStatement
							.bindNull(16);
				}
				if (info.getEmail() != null) {
					insertStatement
							.bindString(
									17,
									info
											.getEmail());
				} else {
					insertStatement
							.bindNull(17);
				}
				if (info.getZipcode() != null) {
					insertStatement
							.bindString(
									18,
									info
											.getZipcode());
				} else {
					insertStatement
							.bindNull(18);
				}
				if (info.getAddress() != null) {
					insertStatement
							.bindString(
									19,
									info
											.getAddress());
				} else {
					insertStatement
							.bindNull(19);
				}
				if (info.getSignature() != null) {
					insertStatement
							.bindString(
									20,
									info
											.getSignature());
				} else {
					insertStatement
							.bindNull(20);
				}
				if (info.getDisplayName() != null) {
					insertStatement
							.bindString(
									21,
									info
											.getDisplayName());
				} else {
					insertStatement
							.bindNull(21);
				}
				if (info.getDescription() != null) {
					insertStatement
							.bindString(
									22,
									info
											.getDescription());
				} else {
					insertStatement
							.bindNull(22);
				}
				if (info.getPinYin() != null) {
					insertStatement
							.bindString(
									23,
									info
											.getPinYin());
				} else {
					insertStatement
							.bindNull(23);
				}
				if (info.getSortKey() != null) {
					insertStatement
							.bindString(
									24,
									info
											.getSortKey());
				} else {
					insertStatement
							.bindNull(24);
				}
				// The flag is stored as 1 or 0, the same encoding batchUpdateContacts uses.
				if (info.isStranger()) {
					insertStatement
							.bindLong(25, 1L);
				} else {
					insertStatement
							.bindLong(25, 0L);
				}
				if (info.getEtag() != null) {
					insertStatement
							.bindString(
									26,
									info
											.getEtag());
				} else {
					insertStatement
							.bindNull(26);
				}
				if (info.getTimeStamp() != null) {
					insertStatement
							.bindString(
									27,
									info
											.getTimeStamp());
				} else {
					insertStatement
							.bindNull(27);
				}
				if (info.getPocNum() != null) {
					insertStatement
							.bindString(
									28,
									info
											.getPocNum());
				} else {
					insertStatement
							.bindNull(28);
				}
				if (info.getMsgNum() != null) {
					insertStatement
							.bindString(
									29,
									info
											.getMsgNum());
				} else {
					insertStatement
							.bindNull(29);
				}
				if (info.getAutoTel() != null) {
					insertStatement
							.bindString(
									30,
									info
											.getAutoTel());
				} else {
					insertStatement
							.bindNull(30);
				}
				if (info.getOfficeTel() != null) {
					insertStatement
							.bindString(
									31,
									info
											.getOfficeTel());
				} else {
					insertStatement
							.bindNull(31);
				}
				if (info.getHomeTel() != null) {
					insertStatement
							.bindString(
									32,
									info
											.getHomeTel());
				} else {
					insertStatement
							.bindNull(32);
				}
				if (info.getSecondHomeTel() != null) {
					insertStatement
							.bindString(
									33,
									info
											.getSecondHomeTel());
				} else {
					insertStatement
							.bindNull(33);
				}
				if (info.getSecondOfficeTel() != null) {
					insertStatement
							.bindString(
									34,
									info
											.getSecondOfficeTel());
				} else {
					insertStatement
							.bindNull(34);
				}
				if (info.getSecondMobileTel() != null) {
					insertStatement
							.bindString(
									35,
									info
											.getSecondMobileTel());
				} else {
					insertStatement
							.bindNull(35);
				}
				if (info.getHomeAddress() != null) {
					insertStatement
							.bindString(
									36,
									info
											.getHomeAddress());
				} else {
					insertStatement
							.bindNull(36);
				}
				if (info.getOfficeAddress() != null) {
					insertStatement
							.bindString(
									37,
									info
											.getOfficeAddress());
				} else {
					insertStatement
							.bindNull(37);
				}
				if (info.getOtherAddress() != null) {
					insertStatement
							.bindString(
									38,
									info
											.getOtherAddress());
				} else {
					insertStatement
							.bindNull(38);
				}
				// Age at 39 has no null branch and is bound as an integer.
				insertStatement
						.bindLong(
								39,
								info
										.getAge());
				if (info.getBirthday() != null) {
					insertStatement
							.bindString(
									40,
									info
											.getBirthday());
				} else {
					insertStatement
							.bindNull(40);
				}
				if (info.getInterest() != null) {
					insertStatement
							.bindString(
									41,
									info
											.getInterest());
				} else {
					insertStatement
							.bindNull(41);
				}
				if (info.getCountry() != null) {
					insertStatement
							.bindString(
									42,
									info
											.getCountry());
				} else {
					insertStatement
							.bindNull(42);
				}
				if (info.getZone() != null) {
					insertStatement
							.bindString(
									43,
									info
											.getZone());
				} else {
					insertStatement
							.bindNull(43);
				}
				if (info.getCity() != null) {
					insertStatement
							.bindString(
									44,
									info
											.getCity());
				} else {
					insertStatement
							.bindNull(44);
				}
				if (info.getHomePhone() != null) {
					insertStatement
							.bindString(
									45,
									info
											.getHomePhone());
				} else {
					insertStatement
							.bindNull(45);
				}
				if (info.getPrivateAccount() != null) {
					insertStatement
							.bindString(
									46,
									info
											.getPrivateAccount());
				} else {
					insertStatement
							.bindNull(46);
				}
				// clearBindings runs after each insert so no value from one contact can reach the
				// next.
				insertStatement
						.executeInsert();
				insertStatement
						.clearBindings();
			}

			// The commit takes place in the finally block when endTransaction runs.
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			// batch failed: insert the contacts one at a time
			transactionEnded = true;
			// No commit was marked, so ending the transaction rolls back every row the batch had
			// already inserted. The loop then inserts the whole list again, one row at a time
			// outside any transaction. A row that fails again makes db.insert return -1, which is
			// ignored, and the loop moves on.
			db.endTransaction();
			for (Iterator iterator1 = lsContact
					.iterator(); iterator1
					.hasNext();) {
				Contact info = (Contact) iterator1
						.next();
				ContentValues values = Contact
						.toContentValues(info);
				insertContact(values);
			}
		} finally {
			// Runs endTransaction only when the catch block has not already done so.
			if (!transactionEnded) {
				db.endTransaction();
			}
			insertStatement.close();
		}
		return flag;

	}

	/**
	 * Used by deleteContact and deleteCusContacts. Android's delete removes every row when
	 * whereClause is null.
	 */
	private static void deleteContacts(String whereClause, String[] whereArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("EabContactTable", whereClause, whereArgs);
	}

	/**
	 * The caller owns the returned cursor and must close it. Reads here also go through
	 * getWritableDatabase.
	 */
	private static Cursor queryContacts(String[] columns, String selection, String args[], String orderBy)
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.query("EabContactTable", columns, selection,
				args, null, null, orderBy);
	}

	/**
	 * Takes no selection arguments. It is used here only with fixed SQL text.
	 */
	private static Cursor rawQuery(String sql) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.rawQuery(sql, null);
	}

	/**
	 * Changes every row whose Uri matches. Returns 0 no matter how many rows were updated.
	 */
	protected static int updateContact(String uri, ContentValues values) {

		String[] whereArgs = { uri };
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.update("EabContactTable", values, "Uri=?", whereArgs);
		return 0;
	}

	/**
	 * Returns true only when the query finds a row and its Uri equals the argument. A null or
	 * empty Uri is logged and returns false without a query. Any exception is logged and also
	 * gives false. Only the first matching row is checked.
	 */
	protected static boolean isContactExists(String uri) {
		boolean isExit = false;
		if (TextUtils.isEmpty(uri)) {
			SciLog.e("EAB_EabContactTable", "isExistContact contactUri is empty");
			return isExit;
		}
		Cursor cursor = null;
		String sql = "SELECT _id,Uri FROM EabContactTable WHERE Uri=?";
		try {
			cursor = dbHelper.getWritableDatabase().rawQuery(sql, new String[] { uri });
			if (cursor != null) {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					String contactUri = cursor.getString(1);
					// After the SQL match, a second exact Java comparison is made on the stored
					// value.
					if (uri.equals(contactUri)) {
						SciLog.i("EAB_EabContactTable",
								"isExistContact contactUri : " + uri
										+ " uri : " + contactUri);
						isExit = true;
					}
				}
			}
		} catch (Exception ex) {
			SciLog.e("EAB_EabContactTable","isExistContact get Exception"+ ex.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return isExit;
	}

	/**
	 * Returns 1 when at least one row has ContactType 1 and 0 otherwise, including after an
	 * exception. It does not count rows.
	 */
	protected static int getCusContactCount() {
		int result = 0;
		Cursor cursor = null;
		String col[] = { "_id" };
		String args[] = { "1" };
		try {
			cursor = queryContacts(col, "ContactType=?", args, null);
			if (cursor != null) {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					result = 1;
				}
			}
		} catch (Exception ex) {
			SciLog.e("EAB_EabContactTable","getCusContactCount get Exception"+ ex.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Returns a Contact filled from the first row with this Uri, or null when there is no row or
	 * the query throws. Etag, TimeStamp, PinYin and SortKey are not selected, so those fields stay
	 * unset. String.valueOf turns a null uri into the text "null", which is then matched as a
	 * literal value.
	 */
	protected static Contact getContactInfo(String uri) {
		Contact contactInfo = null;
		Cursor cursor = null;
		String sql = "SELECT _id,Name,NativeName,Account,ServiceNumber,Uri,WorkId,Gender,Title,Company,Department,MobilePhone,FixedPhone,OtherPhone,Fax,Extension,Email,ZipCode,Address,Signature,IsStranger,PocNum,MsgNum,AutoTel,OfficeTel,HomeTel,SecondHomeTel,SecondOfficeTel,SecondMobileTel,HomeAddress,OfficeAddress,OtherAddress,Age,Birthday,Interest,Country,Zone,City,ContactType,DisplayName,Description,HomePhone,PrivateAccount FROM EabContactTable WHERE Uri=?";
		try {
			cursor = dbHelper.getWritableDatabase().rawQuery(sql, new String[] { String.valueOf(uri) });
			if (cursor != null) {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					contactInfo = new Contact();
					// Each index is a position in the SELECT list above, not in the table.
					// Inserting or moving a column in that list shifts every index after it.
					String name = cursor.getString(1);
					String nativeName = cursor.getString(2);
					String phone = cursor.getString(3);
					String sipUri = cursor.getString(4);
					String contactUri = cursor.getString(5);
					String workID = cursor.getString(6);
					String gender = cursor.getString(7);
					String title = cursor.getString(8);
					String company = cursor.getString(9);
					String department = cursor.getString(10);
					String mobilePhone = cursor.getString(11);
					String fixedPhone = cursor.getString(12);
					String otherPhone = cursor.getString(13);
					String fax = cursor.getString(14);
					String extension = cursor.getString(15);
					String email = cursor.getString(16);
					String zipCode = cursor.getString(17);
					String address = cursor.getString(18);
					String signatrue = cursor.getString(19);
					// Index 20 is IsStranger. Only the value 1 becomes true, below.
					int isStranger = cursor.getInt(20);
					// HomePhone and PrivateAccount come last in the SELECT list, at 41 and 42, so
					// they are read out of order here.
					String homePhone = cursor.getString(41);
					String privateAcc = cursor.getString(42);
					String pocNum = cursor.getString(21);
					String msgNum = cursor.getString(22);
					String autoTel = cursor.getString(23);
					String officeTel = cursor.getString(24);
					String homeTel = cursor.getString(25);
					String secondHomeTel = cursor.getString(26);
					String secondOfficeTel = cursor.getString(27);
					String secondMobileTel = cursor.getString(28);
					String homeAddress = cursor.getString(29);
					String officeAddress = cursor.getString(30);
					String otherAddress = cursor.getString(31);
					int age = cursor.getInt(32);
					String birthDay = cursor.getString(33);
					String interest = cursor.getString(34);
					String country = cursor.getString(35);
					String zone = cursor.getString(36);
					String city = cursor.getString(37);
					// ContactType is at 38, near the end of the SELECT list, even though it is
					// bound first on insert.
					int contactType = cursor.getInt(38);
					String displayName = cursor.getString(39);
					String description = cursor.getString(40);
					contactInfo.setName(name);
					contactInfo.setNativeName(nativeName);
					contactInfo.setAccount(phone);
					contactInfo.setServiceNumber(sipUri);
					contactInfo.setUri(contactUri);
					contactInfo.setWorkId(workID);
					contactInfo.setGender(gender);
					contactInfo.setTitle(title);
					contactInfo.setCompany(company);
					contactInfo.setDepartment(department);
					contactInfo.setMobilePhone(mobilePhone);
					contactInfo.setFixedPhone(fixedPhone);
					contactInfo.setOtherPhone(otherPhone);
					contactInfo.setFax(fax);
					contactInfo.setExtension(extension);
					contactInfo.setEmail(email);
					contactInfo.setZipcode(zipCode);
					contactInfo.setAddress(address);
					contactInfo.setSignature(signatrue);
					contactInfo.setHomePhone(homePhone);
					contactInfo.setPrivateAccount(privateAcc);
					contactInfo.setPocNum(pocNum);
					contactInfo.setMsgNum(msgNum);
					contactInfo.setAutoTel(autoTel);
					contactInfo.setOfficeTel(officeTel);
					contactInfo.setHomeTel(homeTel);
					contactInfo.setSecondHomeTel(secondHomeTel);
					contactInfo.setSecondOfficeTel(secondOfficeTel);
					contactInfo.setSecondMobileTel(secondMobileTel);
					contactInfo.setHomeAddress(homeAddress);
					contactInfo.setOfficeAddress(officeAddress);
					contactInfo.setOtherAddress(otherAddress);
					contactInfo.setAge(age);
					contactInfo.setBirthday(birthDay);
					contactInfo.setInterest(interest);
					contactInfo.setCountry(country);
					contactInfo.setZone(zone);
					contactInfo.setCity(city);
					contactInfo.setContactType(contactType);
					contactInfo.setDisplayName(displayName);
					contactInfo.setDescription(description);
					// Any value other than 1, including a stored NULL that getInt returns as 0,
					// gives false.
					if (isStranger == 1) {
						contactInfo.setStranger(true);
					} else {
						contactInfo.setStranger(false);
					}
				}
			}
		} catch (Exception ex) {
			SciLog.e("EAB_EabContactTable",
					"getContactInfo get Exception" + ex.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return contactInfo;
	}

	/**
	 * Returns the Etag of the first row with this Uri. It returns null when there is no row, when
	 * the stored value is NULL, or when the query throws.
	 */
	protected static String getEtag(String uri) {
		String result = null;
		String col[] = { "_id", "Etag" };
		String args[] = { uri };
		Cursor cursor = null;
		try {
			cursor = queryContacts(col, "Uri=?", args, null);
			if (cursor != null) {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					result = cursor.getString(1);
				}
			}
		} catch (Exception ex) {
			SciLog.e("EAB_EabContactTable",
					"getEtag get Exception" + ex.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Works like getEtag but on the TimeStamp column, which the update paths store as millisecond
	 * text.
	 */
	protected static String getTimeStamp(String uri) {
		String result = null;
		String col[] = { "_id", "TimeStamp" };
		String args[] = { uri };
		Cursor cursor = null;
		try {
			cursor = queryContacts(col, "Uri=?", args, null);
			if (cursor != null) {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					result = cursor.getString(1);
				}
			}
		} catch (Exception ex) {
			SciLog.e("EAB_EabContactTable",
					"getTimeStamp get Exception" + ex.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Returns one ContactSummary per row, ordered by PinYin, with Name passed to setUri, Uri to
	 * setDisplayName, Account to setAccount and SortKey to setServiceNumber. With no rows the list
	 * is empty. If an exception occurs, the entries read before it are kept.
	 */
	protected static List getContactSummaryList() {
		List ls = new ArrayList();
		Cursor cursor = null;
		String sql = "SELECT _id,Name,Uri,Account,SortKey,ContactType FROM EabContactTable ORDER BY PinYin";
		try {
			cursor = rawQuery(sql);
			if (cursor != null) {
				cursor.moveToFirst();
				// moveToNext at the end of the body advances the loop; without it the loop would
				// never reach isAfterLast.
				while (!cursor.isAfterLast()) {
					ContactSummary contactSummary = new ContactSummary();
					String uri = cursor.getString(1);
					String displayName = cursor.getString(2);
					String account = cursor.getString(3);
					String sortKey = cursor.getString(4);
					int contactType = cursor.getInt(5);
					contactSummary.setContactType(contactType);
					contactSummary.setUri(uri);
					contactSummary.setDisplayName(displayName);
					contactSummary.setAccount(account);
					contactSummary.setServiceNumber(sortKey);
					ls.add(contactSummary);
					cursor.moveToNext();
				}
			}
		} catch (Exception ex) {
			SciLog.e("EAB_EabContactTable",
					"getContactSummaryList get Exception" + ex.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return ls;
	}

	/**
	 * Fills one ContactSummary from the first row with this Uri, using the same column-to-setter
	 * mapping as getContactSummaryList. Returns null when there is no row or the query throws.
	 */
	protected static ContactSummary getContactSummary(String uri) {
		ContactSummary contactSummary = null;
		Cursor cursor = null;
		String col[] = { "_id", "Name",
				"Uri", "Account", "SortKey",
				"ContactType" };
		String args[] = { uri };
		try {
			cursor = queryContacts(col, "Uri=?", args, null);
			if (cursor != null) {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					contactSummary = new ContactSummary();
					String name = cursor.getString(1);
					String displayName = cursor.getString(2);
					String account = cursor.getString(3);
					String sortKey = cursor.getString(4);
					int contactType = cursor.getInt(5);
					contactSummary.setContactType(contactType);
					contactSummary.setUri(name);
					contactSummary.setDisplayName(displayName);
					contactSummary.setAccount(account);
					contactSummary.setServiceNumber(sortKey);
				}
			}
		} catch (Exception ex) {
			SciLog.e("EAB_EabContactTable",
					"getContactSummary get Exception" + ex.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return contactSummary;
	}

	/**
	 * Builds one ContactSummary per Uri returned by GroupMappingDao.getContactUris, in that list's
	 * order, with one query per member. If fewer members than listed have a non-empty Account, it
	 * asks GroupMessage to fetch contact info for the group. A Uri that appears twice in the
	 * member list produces two entries.
	 */
	protected static List getGroupContactSummaryList(String groupName) {
		List ls = new ArrayList();
		Cursor cursor = null;
		List members = GroupMappingDao.getContactUris(groupName);
		Iterator iterator = members.iterator();
		int size = 0;
		while (iterator.hasNext()) {
			String uri = (String) iterator.next();
			String name = null;
			String account = null;
			String sortKey = null;
			// These defaults stay when the member has no row: null fields and contact type 255.
			int contactType = 255;
			String col[] = { "_id", "Name", "Account",
					"SortKey", "ContactType" };
			String args[] = { uri };
			try {
				// Each query is for a single Uri, so the PinYin order matters only if several rows
				// share that Uri. Only the first row is read.
				cursor = queryContacts(col, "Uri=?", args,
						"PinYin");
				if (cursor != null) {
					cursor.moveToFirst();
					if (!cursor.isAfterLast()) {
						name = cursor.getString(1);
						account = cursor.getString(2);
						sortKey = cursor.getString(3);
						contactType = cursor.getInt(4);
					}
				} else {

					SciLog.e("EAB_EabContactTable",
							"getGroupContactSummaryList cursor == null");

				}
			} catch (Exception ex) {
				SciLog.e("EAB_EabContactTable",
						"getGroupContactSummaryList get Exception"
								+ ex.getMessage());
			} finally {
				// The cursor variable is reused across iterations, so each cursor is closed here
				// before the next member's query.
				if (cursor != null) {
					cursor.close();
				}
			}
			// An entry is added even when no row was found. In that case it holds the member's Uri
			// via setDisplayName, type 255 and null for everything else. Name goes to setUri.
			ContactSummary contactSummary = new ContactSummary();
			contactSummary.setContactType(contactType);
			contactSummary.setUri(name);
			contactSummary.setDisplayName(uri);
			contactSummary.setAccount(account);
			contactSummary.setServiceNumber(sortKey);
			ls.add(contactSummary);
			// Only members with a stored, non-empty Account count toward size.
			if (account != null && account.length() != 0) {
				size++;
			}
		}
		// some members have no stored account yet
		if (size < members.size()) {
			// Example: 4 members, 3 of them with an Account, gives size 3 < 4, so the fetch is
			// triggered. With all 4 present it is skipped.
			GroupMessage.batchGetContactInfo(groupName, 2);
		}
		SciLog.e("EAB_EabContactTable",
				"getGroupContactSummaryList list!=null");
		return ls;
	}

	/**
	 * The only instance method here; it still works through the static helper. Sets TimeStamp to
	 * the current milliseconds as text on every row with this Uri. Returns 0 no matter what
	 * happens.
	 */
	protected final int updateTimeStamp(String uri) {
		ContentValues values = new ContentValues();
		values.put("TimeStamp",
				String.valueOf(System.currentTimeMillis()));
		updateContact(uri, values);
		return 0;
	}

	/**
	 * Returns summaries of rows whose Name or Account contains the text, ordered by PinYin.
	 * Example: "li" becomes "%li%" and matches "Li Wei" or an account holding "li", since SQLite's
	 * LIKE ignores case for ASCII letters. The setter mapping is the same as in
	 * getContactSummaryList.
	 */
	protected static List searchContacts(String name) {
		List ls = new ArrayList();
		Cursor cursor = null;
		String col[] = { "_id", "Name",
				"Uri", "Account", "SortKey",
				"ContactType" };
		// Any % or _ inside name also act as wildcards. A null name becomes "%null%".
		String args[] = { "%" + name + "%", "%" + name + "%" };
		String strSelect = "Name LIKE ? OR Account LIKE ?";
		try {
			cursor = queryContacts(col, strSelect, args, "PinYin");
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					ContactSummary contactSummary = new ContactSummary();
					String uri = cursor.getString(1);
					String displayName = cursor.getString(2);
					String account = cursor.getString(3);
					String sortKey = cursor.getString(4);
					int contactType = cursor.getInt(5);
					contactSummary.setContactType(contactType);
					contactSummary.setUri(uri);
					contactSummary.setDisplayName(displayName);
					contactSummary.setAccount(account);
					contactSummary.setServiceNumber(sortKey);
					ls.add(contactSummary);
					cursor.moveToNext();
				}
			}
		} catch (Exception ex) {
			SciLog.e("EAB_EabContactTable",
					"searchContact get Exception" + ex.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return ls;
	}

	/**
	 * Deletes every row with this Uri. Returns 0 no matter how many rows were removed.
	 */
	protected static int deleteContact(String uri) {
		String whereArgs[] = { uri };
		deleteContacts("Uri=?", whereArgs);
		return 0;
	}

	/**
	 * Removes every row with ContactType 1, the same rows getCusContactCount checks for.
	 */
	protected static void deleteCusContacts() {
		String whereArgs[] = { "1" };
		deleteContacts("ContactType=?", whereArgs);
	}

	/**
	 * Returns the Uri of every row in table order. Duplicates are kept, and a NULL Uri appears as
	 * a null element. If the query fails, the list is empty or holds the rows read before the
	 * error.
	 */
	protected static List getAllUris() {
		List ls = new ArrayList();
		Cursor cursor = null;
		String sql = "SELECT Uri FROM EabContactTable";
		try {
			cursor = rawQuery(sql);
			if (cursor != null) {
				cursor.moveToFirst();
				for (; !cursor.isAfterLast(); cursor.moveToNext()) {
					String uri = cursor.getString(0);
					ls.add(uri);
				}
			}
		} catch (Exception ex) {
			SciLog.e("EAB_EabContactTable",
					"getAllUrisFromDB get Exception" + ex.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Logs only the number of Uris, not the values.
		SciLog.i("EAB_EabContactTable", (new StringBuilder())
				.append("getAllUrisFromDB uriList : ").append(ls.size())
				.toString());
		return ls;
	}
}
