/*
 * Handles the native layer's asynchronous replies to address-book requests through
 * SciEabCb.RequestCallback, with one success and one error handler for each request kind. Each
 * handler receives a handle to a native buffer and returns 1 at once when that handle is 0.
 * Otherwise it reads numbered fields with SciXBuffer, updates the local tables (EabContactDao,
 * StrangerDao, GroupMappingDao, EabGroupTable) and the group counts and per-contact states kept in
 * EabManager, then reports the outcome as a local broadcast built on EabCallbacks.context. Every
 * path past the zero check deletes the incoming buffer before returning. Contacts taken from
 * nested lists with XBufGetNextUlong are deleted one by one inside the loops. parseContact and
 * parseStrangerContact turn one contact buffer into a Contact, and query replies pick the stranger
 * table or the contact table by whether the contact belongs to any group.
 */
package com.huawei.rcs.eab;

import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.sci.SciEabCb;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciXBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Has no fields, so every handler works only through the buffer it is given and the static DAOs,
 * tables and EabManager; results reach listeners only as local broadcasts, never as return values
 * beyond 0 or 1.
 */
final class EabCallbackImpl implements SciEabCb.RequestCallback {

	/**
	 * Turns a paged search reply into a list of Contacts and broadcasts it with the page figures
	 * copied from the reply; the result code is fixed at 0 here.
	 */
	@Override
	public int sciEabCbSearchEabRsp(long zBufId) {
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbSearchEabRsp");
		
		// A zero handle has nothing to read or free, so the method returns 1 and sends no
		// broadcast for this request.
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbSearchEabRsp zBufId is null");
			return 1;
		}		

		long cookie = SciXBuffer.XBufGetFiledLongX(zBufId, 1, 0, 0);
		// contact_list is itself a buffer handle; its entries are pulled in order with
		// XBufGetNextUlong below, and it is freed only after the broadcast.
		long contact_list = SciXBuffer.XBufGetFiledLongX(zBufId, 30, 0, 0);
		long start_page = SciXBuffer.XBufGetFiledLongX(zBufId, 46, 0, 0);
		long page_size = SciXBuffer.XBufGetFiledLongX(zBufId, 47, 0, 0);
		long total_page = SciXBuffer.XBufGetFiledLongX(zBufId, 48, 0, 0);
		long total_count = SciXBuffer.XBufGetFiledLongX(zBufId, 49, 0, 0);
		long member_count = SciXBuffer.XBufGetFiledLongX(zBufId, 35, 0, 0);
		
		SciLog.i("EAB_SciEabCbImpl","sciEabCbSearchEabRsp member_count : " + member_count);
		
		List<Contact> contacts = new ArrayList<Contact>();
		
		// With member_count 0 or less no entry is read, and an empty list is still broadcast with
		// the page figures.
		if (member_count > 0) {
			for (int index = 0; index < member_count; index++) {
				long j_contact = SciXBuffer.XBufGetNextUlong(contact_list);
				String serviceNumber = SciXBuffer.XBufGetFiledStrX(j_contact, 7, 0, null);
				// A contact with no service number stays a stranger; otherwise it is a stranger
				// only when GroupMappingDao finds no group for that number, e.g. a number mapped
				// to one group gives false.
				boolean isStranger = true;
				if (serviceNumber != null) {
					isStranger = GroupMappingDao.getInstance()
							.hasNoGroups(serviceNumber);
				}				
				SciLog.i("EAB_SciEabCbImpl","sciEabCbSearchEabRsp service_number : "+ serviceNumber + " isStranger : " +isStranger );
				
				// from = 1 makes parseContact use the service number as the uri whatever the query
				// mode, so search results are keyed by service number.
				Contact contact = parseContact(j_contact, 1);
        		contact.setContactType(0);
				contact.setStranger(isStranger);
        		contacts.add(contact);
				
        		// Each entry buffer is freed as soon as its fields have been copied into the
        		// Contact, which holds only Java strings.
        		SciXBuffer.XBufDelete(j_contact);
			}
			 
		}
		
		// The error handler sends the same action, so listeners tell the outcomes apart by
		// PARAM_EAB_RESULT_CODE; the cookie read from field 1 is passed back unchanged.
		Intent intent = new Intent("EVENT_EAB_SEARCH_SERVER_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_COOKIE", cookie);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 0);
		intent.putExtra("PARAM_EAB_START_PAGE", start_page);
		intent.putExtra("PARAM_EAB_PAGE_SIZE", page_size);
		intent.putExtra("PARAM_EAB_TOTAL_PAGE", total_page);
		intent.putExtra("PARAM_EAB_TOTAL_COUNT", total_count);
		// The cast holds because the list was created as an ArrayList; it travels as a
		// Serializable extra.
		intent.putExtra("PARAM_EAB_CONTACT_LIST", (ArrayList<Contact>) contacts);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);	
		// The nested list and then the top buffer are freed only after everything has been read
		// from them.
		SciXBuffer.XBufDelete(contact_list);
		SciXBuffer.XBufDelete(zBufId);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciSearchEabRsp");
		
		return 0;
	}

	/**
	 * Reports a failed search under the same action as a successful one, carrying only the cookie
	 * and a result code and no page data or contacts.
	 */
	@Override
	public int sciEabCbSearchEabErrRsp(long zBufId) {
		SciLog.i("EAB_SciEabCbImpl","sciEabCbSearchEabErrRsp");
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbSearchEabErrRsp zBufId is null");
			return 1;
		}

		long cookie = SciXBuffer.XBufGetFiledLongX(zBufId, 1, 0, 0);
		long error_code = SciXBuffer.XBufGetFiledLongX(zBufId, 41, 0, 0);
		
		// Error code 8 maps to result 2 and any other value to 1; for example error_code 8 gives 2
		// and error_code 3 gives 1.
		int resultCode = 1;
		if(8 == error_code){
			resultCode = 2;
		}
				
		Intent intent = new Intent("EVENT_EAB_SEARCH_SERVER_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_COOKIE", cookie);
		intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbSearchEabErrRsp");
		
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}

	/**
	 * Applies a query reply: every entry of the group list is given state 2, a single member is
	 * stored at once and a larger batch is handed to a background task, then either a group
	 * summary change or a single-contact result is broadcast. sciEabCbQueryPrvEabRsp sends its
	 * replies through here as well.
	 */
	@Override
	public int sciEabCbQueryEabRsp(long zBufId) {
		SciLog.i("EAB_SciEabCbImpl","sciEabCbQueryEabRsp");
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","SciEabCbImpl sciQueryEabRsp zBufId is null");
			return 1;
		}
		long member_count = SciXBuffer.XBufGetFiledLongX(zBufId, 35, 0, 0);
		long contact_list = SciXBuffer.XBufGetFiledLongX(zBufId, 30, 0, 0);
		long group_list = SciXBuffer.XBufGetFiledLongX(zBufId, 43, 0, 0);
		long group_count = SciXBuffer.XBufGetFiledLongX(zBufId, 66, 0, 0);
		String group_name = SciXBuffer.XBufGetFiledStrX(zBufId, 27, 0, null);
		int request_type = SciXBuffer.XBufGetFiledIntX(zBufId, 75, 0, 0);
		
		SciLog.i("EAB_SciEabCbImpl","sciEabCbQueryEabRsp member_count : " + member_count);
		
		// group_count decides how many entries are pulled from group_list; the field 6 string of
		// each entry is the key passed to setContactState, and each entry buffer is freed after
		// use.
		for (int k = 0; k < group_count; k++) {
			long buffer_id = SciXBuffer.XBufGetNextUlong(group_list);
			// When the next handle is negative, the one after it is taken instead, so one negative
			// entry is passed over.
			if (buffer_id < 0) {
				buffer_id = SciXBuffer.XBufGetNextUlong(group_list);
			}
			String contact_uri = SciXBuffer.XBufGetFiledStrX(buffer_id, 6, 0, null);
			EabManager.setContactState(contact_uri, 2);
			SciXBuffer.XBufDelete(buffer_id);
		}
		// These three are filled only by the single-member branch below and read only by the
		// single-contact broadcast.
		Intent intent = null;
		String contact_uri = null;
		SyncState syncState = null;
		
		// member_count picks the path: exactly 1 is stored synchronously so its outcome can be
		// reported, more than 1 goes to updateBatchContactInfo, and 0 or less stores nothing.
		if(member_count == 1){
			long buffer_id = SciXBuffer.XBufGetNextUlong(contact_list);
			contact_uri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38, 0, null);
			EabManager.setContactState(contact_uri, 2);
			// A null uri leaves syncState null, which later suppresses the single-contact
			// broadcast.
			if(contact_uri != null){
				// A contact in no group is written to the stranger table, and one in any group to
				// the contact table; both helpers return the SyncState that steers the broadcast.
				if (GroupMappingDao.getInstance().hasNoGroups(contact_uri)) {
					syncState = updateStrangerInfo(buffer_id);
				} else {
					syncState = updateSingleContactInfo(buffer_id);
				}
			}
			SciXBuffer.XBufDelete(buffer_id);
		}else if(member_count > 1){
			updateBatchContactInfo(member_count, contact_list);
		}
		
		// A non-empty group name takes precedence: the group summary is broadcast with result 0
		// even when one member was stored, and no single-contact result is sent.
		if((group_name != null) && (group_name.length() != 0)){
			intent = new Intent("EVENT_EAB_GROUP_CONTACT_SUMMARY_CHANGED");
			intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);

            intent.putExtra("PARAM_EAB_RESULT_CODE", 0);
            LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		}else if((member_count == 1) && (syncState != null) && syncState.enabled){
			int resultCode = syncState.count;
			// request_type 3 answers with EVENT_EAB_GET_CONTACT_INFO_FROM_SERVER_RSP; every other
			// value, including 0, with EVENT_EAB_CONTACT_INFO_CHANGED.
			if(3 == request_type){
				intent = new Intent("EVENT_EAB_GET_CONTACT_INFO_FROM_SERVER_RSP");
			}else{
				intent = new Intent("EVENT_EAB_CONTACT_INFO_CHANGED");
			}
			intent.putExtra("PARAM_EAB_CONTACT_URI", contact_uri);
			intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
            LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		}
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbQueryEabRsp");
		
		// The nested contact list is freed after its entries and the top buffer last, once no more
		// fields are read.
		SciXBuffer.XBufDelete(contact_list);
		SciXBuffer.XBufDelete(zBufId);
		
		return 0;
	}

	/**
	 * Stores the queried contact in the stranger table, or removes it when the server reports it gone.
	 */
	private static SyncState updateStrangerInfo(long buffer_id) {
		// Starts with enabled true and count 0; the branches below may clear enabled or set count
		// to 5, and sciEabCbQueryEabRsp reads both to decide whether and what to broadcast.
		SyncState syncState = new SyncState();
		syncState.count = 0;
		syncState.enabled = true;
		SciLog.i("EAB_SciEabCbImpl","updateStrangerInfo");
		String result_code = SciXBuffer.XBufGetFiledStrX(buffer_id, 39, 0, null);
		String contact_uri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38, 0, null);
		// A missing result code becomes 50002, which matches neither of the first two branches and
		// so ends with count 5.
		if (result_code == null) {
			result_code = "50002";
		}
		// Only the exact string 50000 stores the contact; parseContact with from 0 keeps the field
		// 38 uri when query mode is on.
		if (result_code.equals("50000")) {
			Contact contact = parseContact(buffer_id, 0);
			// The timestamp is the current wall-clock time in milliseconds as a decimal string,
			// marking when this copy was fetched.
			contact.setTimeStamp(String.valueOf(System.currentTimeMillis()));
			contact.setContactType(0);
			contact.setStranger(true);
			ContentValues values = Contact.toStrangerContentValues(contact);
			// Updates an existing stranger row, otherwise inserts one; an insert returning -1
			// clears enabled so that no result is broadcast for it.
			if (StrangerDao.getInstance().isContactExists(contact_uri)) {
				SciLog.i("EAB_SciEabCbImpl","EabStrangerTable update");
				StrangerDao.updateContact(contact.getUri(), values);
			} else {
				SciLog.i("EAB_SciEabCbImpl","EabStrangerTable insert");
				if (StrangerDao.insertValues(values) == -1L) {
					syncState.enabled = false;
				}
			}
		} else if (result_code.equals("50001")) {
			StrangerDao.getInstance().deleteStranger(contact_uri);
			syncState.enabled = false;
		} else {
			// Any other code, including the 50002 default, leaves enabled true and reports count 5
			// to the listener.
			syncState.count = 5;
		}
		return syncState;
	}

	/**
	 * Stores the queried contact in the contact table, or drops it when the server reports it gone.
	 */
	private static SyncState updateSingleContactInfo(long buffer_id) {
		// Follows the same result-code rules as updateStrangerInfo, but writes the contact table
		// through Contact.toContentValues and marks the contact as not a stranger.
		SyncState syncState = new SyncState();
		syncState.count = 0;
		syncState.enabled = true;
		SciLog.i("EAB_SciEabCbImpl","updateSingleContactInfo");
		String result_code = SciXBuffer.XBufGetFiledStrX(buffer_id, 39, 0, null);
		String contact_uri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38, 0, null);
		// As in the stranger variant, a missing code is treated as 50002 and ends in the count 5
		// branch.
		if (result_code == null) {
			result_code = "50002";
		}
		if (result_code.equals("50000")) {
			Contact contact = parseContact(buffer_id, 0);
			contact.setTimeStamp(String.valueOf(System.currentTimeMillis()));
			contact.setContactType(0);
			contact.setStranger(false);
			ContentValues values = Contact.toContentValues(contact);
			// Updates the row when it exists and inserts otherwise; a -1 insert result clears
			// enabled and with it the broadcast.
			if (EabContactDao.isContactExists(contact_uri)) {
				SciLog.i("EAB_SciEabCbImpl","EabContactTable update");
				EabContactDao.updateContact(contact.getUri(), values);
			} else {
				SciLog.i("EAB_SciEabCbImpl","EabContactTable insert");
				if (EabContactDao.insertContact(values) == -1L) {
					syncState.enabled = false;
				}
			}
		} else if (result_code.equals("50001")) {
			// Here 50001 only refreshes the stored timestamp and keeps the row, and the broadcast
			// is still suppressed.
			EabContactDao.getInstance().updateTimeStamp(contact_uri);
			syncState.enabled = false;
		} else {
			syncState.count = 5;
		}
		return syncState;
	}

	/**
	 * Collects the queried contacts and hands the storing to a background task.
	 */
	private int updateBatchContactInfo(long member_count, long contact_list) {
		// Reads every member out of the native buffers on the calling thread and gives
		// GroupLoadTask only Java objects, so each buffer can be freed here before the task runs.
		SciLog.i("EAB_SciEabCbImpl","updateBatchContactInfo");
		List<Contact> contacts = new ArrayList<Contact>();
		List<String> uris = new ArrayList<String>();
		// Exactly member_count entries are pulled from contact_list; the caller frees the list
		// itself after this returns.
		for (int index = 0; index < member_count; index++) {
			long buffer_id = SciXBuffer.XBufGetNextUlong(contact_list);
			String result_code = SciXBuffer.XBufGetFiledStrX(buffer_id, 39, 0, null);
			String contact_uri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38, 0, null);
			if (result_code == null) {
				result_code = "50002";
			}
			SciLog.i("EAB_SciEabCbImpl","updateBatchContactInfo contact_uri : " + contact_uri);
			SciLog.i("EAB_SciEabCbImpl","updateBatchContactInfo result_code : " + result_code);
			// Contacts with result 50000 are parsed into contacts, and any other code, including a
			// missing one, puts only the uri into uris; both kinds receive state 2.
			if (result_code.equals("50000")) {
				Contact contact = parseContact(buffer_id, 0);
				contact.setTimeStamp(String.valueOf(System.currentTimeMillis()));
				contact.setContactType(0);
				contact.setStranger(false);
				EabManager.setContactState(contact.getUri(), 2);
				contacts.add(contact);
			} else {
				uris.add(contact_uri);
				EabManager.setContactState(contact_uri, 2);
			}
			SciXBuffer.XBufDelete(buffer_id);
		}
		// GroupLoadTask gets the parsed contacts and the uris of the entries that were not stored;
		// how it writes them is left to that task.
		GroupLoadTask task = new GroupLoadTask(contacts, uris);
		// A new single-thread executor is made per batch; shutdown lets the submitted task finish
		// but accepts no more work, so its thread ends after the task.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(task);
		executor.shutdown();
		// Always returns 0, and sciEabCbQueryEabRsp does not read the value.
		return 0;
	}

	/**
	 * Handles a failed query: adjusts contact states, records a single failed contact locally,
	 * then broadcasts result 1 either as a group summary change or as a single-contact result.
	 */
	@Override
	public int sciEabCbQueryEabErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbQueryEabErrRsp zBufId is null");
			return 1;
		}
		long group_list = SciXBuffer.XBufGetFiledLongX(zBufId, 43, 0, 0);
		long member_count = SciXBuffer.XBufGetFiledLongX(zBufId, 35, 0, 0);
		String group_name = SciXBuffer.XBufGetFiledStrX(zBufId, 27, 0, null);
		int request_type = SciXBuffer.XBufGetFiledIntX(zBufId, 75, 0, 0);
        
        // A negative handle makes the same field be read once more, and that second value is used
        // as is.
        if(group_list < 0){
            group_list = SciXBuffer.XBufGetFiledLongX(zBufId, 43, 0, 0);
        }
        
		SciLog.i("EAB_SciEabCbImpl","sciEabCbQueryEabErrRsp member_count : " + member_count);
		SciLog.i("EAB_SciEabCbImpl","sciEabCbQueryEabErrRsp group_name : " + group_name);
		String contact_uri = null;
		
		// For several members each entry's state is reset to 0 unless it is already 2, so a
		// contact that reached 2 earlier keeps it.
		if (member_count > 1) {
			for (int k = 0; k < member_count; k++) {
				long buffer_id = SciXBuffer.XBufGetNextUlong(group_list);
				contact_uri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38, 0, null);
				if(EabManager.getContactState(contact_uri) != 2){
					EabManager.setContactState(contact_uri, 0);
				}
				SciXBuffer.XBufDelete(buffer_id);
			}
		}else if (member_count == 1) {	
			long buffer_id = SciXBuffer.XBufGetNextUlong(group_list);
			contact_uri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38, 0, null);
			EabManager.setContactState(contact_uri, 2);
			if(EabContactDao.isContactExists(contact_uri) == true || StrangerDao.getInstance().isContactExists(contact_uri) == true){
				EabContactDao.getInstance().updateTimeStamp(contact_uri);
				StrangerDao.getInstance().deleteStranger(contact_uri);
			}else{
				StrangerDao.insertRecord(contact_uri);
			}
	        SciXBuffer.XBufDelete(buffer_id);
		}
			
		// Only one member with an empty or null group name yields a single-contact result. Every
		// other case, such as two members, or one member with group name "x", or 0 members, is
		// reported as a group summary change with result 1.
		if (!(member_count == 1 && TextUtils.isEmpty(group_name))) {
			Intent intent = new Intent("EVENT_EAB_GROUP_CONTACT_SUMMARY_CHANGED");
			intent.putExtra("PARAM_EAB_RESULT_CODE", 1);
			intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
			LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		}else{
			Intent intent = null;
			// request_type 3 selects the response action as in the success handler; any other
			// value selects the change action.
			if(3 == request_type){
				intent = new Intent("EVENT_EAB_GET_CONTACT_INFO_FROM_SERVER_RSP");
			}else{
				intent = new Intent("EVENT_EAB_CONTACT_INFO_CHANGED");
			}
			intent.putExtra("PARAM_EAB_RESULT_CODE", 1);
			intent.putExtra("PARAM_EAB_CONTACT_URI", contact_uri);
			LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		}
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbQueryEabErrRsp");
		SciXBuffer.XBufDelete(group_list);
		SciXBuffer.XBufDelete(zBufId);
		
		return 0;
	}

	/**
	 * Private query replies get exactly the handling of a normal query reply, including the zero
	 * check and the freeing of the buffer.
	 */
	@Override
	public int sciEabCbQueryPrvEabRsp(long zBufId) {
	    SciLog.i("EAB_SciEabCbImpl","sciEabCbQueryPrvEabRsp");
        return sciEabCbQueryEabRsp(zBufId);
	}

	/**
	 * Error reply to the private query: maps the error code, refreshes timestamps and drops
	 * stranger rows for the members, and always broadcasts one contact-info result whatever the
	 * member count.
	 */
	@Override
	public int sciEabCbQueryPrvEabErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbQueryPrvEabErrRsp zBufId is null");
			return 1;
		}
		long group_list = SciXBuffer.XBufGetFiledLongX(zBufId, 43, 0, 0);
		long member_count = SciXBuffer.XBufGetFiledLongX(zBufId, 35, 0, 0);
		long error_code = SciXBuffer.XBufGetFiledLongX(zBufId, 41, 0, 0);
		int request_type = SciXBuffer.XBufGetFiledIntX(zBufId, 75, 0, 0);
   
        // As in sciEabCbQueryEabErrRsp, a negative list handle causes one more read of the same
        // field.
        if(group_list < 0){
            group_list = SciXBuffer.XBufGetFiledLongX(zBufId, 43, 0, 0);
        }
        
		// Error 4 maps to 3, error 5 to 4, and anything else to 1; for example error_code 5 gives
		// 4 and error_code 9 gives 1.
		int resultCode = 1;
		if(4 == error_code){
			resultCode = 3;
		}else if(5 == error_code){
			resultCode = 4;
		}
		
		String contact_uri = null;
		// With several members the uri comes from field 6 of each entry, and with one member from
		// field 38; both paths refresh the contact timestamp and remove the stranger row.
		if (member_count > 1) {
			for (int k = 0; k < member_count; k++) {
				long buffer_id = SciXBuffer.XBufGetNextUlong(group_list);
				if (buffer_id < 0) {
					buffer_id = SciXBuffer.XBufGetNextUlong(group_list);
				}
				String user_id = SciXBuffer.XBufGetFiledStrX(
						buffer_id, 6,
						0, null);
				// A state already at 2 is kept; any other state is reset to 0.
				if(EabManager.getContactState(user_id) != 2){
					EabManager.setContactState(user_id, 0);
				}
				
				EabContactDao.getInstance().updateTimeStamp(user_id);
				StrangerDao.getInstance().deleteStranger(user_id);

				SciXBuffer.XBufDelete(buffer_id);
			}
		}else if (member_count == 1) {
			long buffer_id = SciXBuffer.XBufGetNextUlong(group_list);
			contact_uri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38,
					0, null);
			// The single member is set to state 2 unconditionally, unlike the multi-member loop
			// above.
			EabManager.setContactState(contact_uri, 2);
			
			EabContactDao.getInstance().updateTimeStamp(contact_uri);
			StrangerDao.getInstance().deleteStranger(contact_uri);
			
			SciXBuffer.XBufDelete(buffer_id);
		}
		
		Intent intent = null;
		if(3 == request_type){
			intent = new Intent("EVENT_EAB_GET_CONTACT_INFO_FROM_SERVER_RSP");
		}else{
			intent = new Intent("EVENT_EAB_CONTACT_INFO_CHANGED");
		}
		intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
		
		// The uri is attached only for a single member; with any other count contact_uri is still
		// null and is left out.
		if(member_count == 1){
		    intent.putExtra("PARAM_EAB_CONTACT_URI", contact_uri);
		}
		
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbQueryPrvEabErrRsp");
		
		SciXBuffer.XBufDelete(group_list);
		SciXBuffer.XBufDelete(zBufId);
		
		return 0;
	}

	/**
	 * Stores the contact held in the nested buffer at field 43 as a stranger row carrying the
	 * reply's etag, then broadcasts EVENT_EAB_MODIFY_MY_INFO_RESULT with result 0.
	 */
	@Override
	public int sciEabCbModifyPrvEabRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbModifyPrvEabRsp zBufId is null");
			return 1;
		}
		long contact = SciXBuffer.XBufGetFiledLongX(zBufId, 43, 0, 0);		

		String etag = SciXBuffer.XBufGetFiledStrX(zBufId, 24, 0, null);
		
		// parseContact with from 0 uses field 38 as the uri only in query mode and otherwise the
		// service number; that uri is the key for the existence check and the update.
		Contact c = parseContact(contact, 0);
        c.setEtag(etag);
        c.setStranger(true);
        ContentValues values = Contact.toStrangerContentValues(c);
        if (StrangerDao.getInstance().isContactExists(c.getUri())) {
        	SciLog.i("EAB_SciEabCbImpl","EabStrangerTable update");
        	StrangerDao.updateContact(c.getUri(), values);
        } else {
        	SciLog.i("EAB_SciEabCbImpl","EabStrangerTable insert");
        	// The insert result is not checked, so the broadcast below reports 0 whatever the
        	// insert returns.
        	StrangerDao.insertValues(values);
        }
			
		int resultCode = 0;	
		Intent intent = new Intent("EVENT_EAB_MODIFY_MY_INFO_RESULT");
		intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbModifyPrvEabRsp");
		
		// The nested contact buffer is freed first and the top buffer last.
		SciXBuffer.XBufDelete(contact);
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}

	/**
	 * Failure of the same modify request; no table changes, only a mapped result code is
	 * broadcast.
	 */
	@Override
	public int sciEabCbModifyPrvEabErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbModifyPrvEabErrRsp zBufId is null");
			return 1;
		}
		long contact = SciXBuffer.XBufGetFiledLongX(zBufId, 43, 0, 0);
		long error_code = SciXBuffer.XBufGetFiledLongX(zBufId, 41, 0, 0);
			
		// Error 6 stays 6, error 5 maps to 4, and anything else to 1; for example error_code 6
		// gives 6.
		int resultCode = 1;
		if(6 == error_code){
			resultCode = 6;
		}else if(5 == error_code){
			resultCode = 4;
		}
		
		Intent intent = new Intent("EVENT_EAB_MODIFY_MY_INFO_RESULT");
		intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbModifyPrvEabErrRsp");
		
		SciXBuffer.XBufDelete(contact);
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}

	/**
	 * Applies a server-confirmed group rename: finds the old name from the stored group id, moves
	 * the cached member count to the new name, renames the group row with the new etag and every
	 * mapping, then broadcasts both names.
	 */
	@Override
	public int sciEabCbModGroupRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbModGroupRsp zBufId is null");
			return 1;
		}
		String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28, 0, null);
		String group_name = SciXBuffer.XBufGetFiledStrX(zBufId, 27, 0, null);
		String etag = SciXBuffer.XBufGetFiledStrX(zBufId, 24, 0, null);
		// The old name has to be read before renameGroup, because after the row is renamed the
		// same group id would return the new name.
		String old_group_name = EabGroupTable.getGroupName(group_id);
		// The count is copied to the new key before the old key is removed; swapping these two
		// lines would copy a count that is already gone.
		EabManager.setGroupMemberCount(group_name, EabManager.getGroupMemberCount(old_group_name));
		EabManager.removeGroupMemberCount(old_group_name);
		EabGroupTable.renameGroup(old_group_name, group_name, etag);
		// Every contact mapping is moved to the new name so that later lookups by group name still
		// find the members.
		GroupMappingDao.renameGroup(old_group_name, group_name);
		Intent intent = new Intent("EVENT_EAB_MOD_GROUP_NAME_RESULT");
		intent.putExtra("PARAM_EAB_OLD_GROUP_NAME", old_group_name);
		intent.putExtra("PARAM_EAB_NEW_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 0);

        LocalBroadcastManager.getInstance(EabCallbacks.context)
                .sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbModGroupRsp");
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}

	/**
	 * On failure nothing local changes, so both names come straight from the reply, the old one
	 * from field 26 and the new one from field 27.
	 */
	@Override
	public int sciEabCbModGroupErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbModGroupErrRsp zBufId is null");
			return 1;
		}
		String old_group_name = SciXBuffer.XBufGetFiledStrX(zBufId, 26, 0, null);
		String group_name = SciXBuffer.XBufGetFiledStrX(zBufId, 27, 0, null);
		Intent intent = new Intent("EVENT_EAB_MOD_GROUP_NAME_RESULT");
		intent.putExtra("PARAM_EAB_OLD_GROUP_NAME", old_group_name);
		intent.putExtra("PARAM_EAB_NEW_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 1);

        LocalBroadcastManager.getInstance(EabCallbacks.context)
                .sendBroadcast(intent);
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbModGroupErrRsp");
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}

	/**
	 * Removes one contact from one group: lowers the cached count, stores the reply's etag, drops
	 * the mapping, and deletes the contact row when this was its only group.
	 */
	@Override
	public int sciEabCbGroupDelContactRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbGroupDelContactRsp zBufId is null");
			return 1;
		}
		
		String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28,0, null);
		String contact_uri = SciXBuffer.XBufGetFiledStrX(zBufId, 38,0, null);
		String etag = SciXBuffer.XBufGetFiledStrX(zBufId, 24,0, null);
		
		String group_name = EabGroupTable.getGroupName(group_id);
		// The group list is read before removeMapping, so its size still counts the group being
		// left; a contact in groups A and B gives 2 and its row is kept.
		List<String> list = GroupMappingDao.getGroupNames(contact_uri);
		EabManager.decrementGroupMemberCount(group_name);
        // Renaming a group to its own name only stores the new etag from the reply.
        EabGroupTable.renameGroup(group_name, group_name, etag);
        GroupMappingDao.removeMapping(group_name, contact_uri);
        SciLog.i("EAB_SciEabCbImpl","sciEabCbGroupDelContactRsp listSize : "+list.size()+" group_name : "+group_name+" contact_uri : " + contact_uri);
        
        if(list.size() == 1){
        	EabContactDao.deleteContact(contact_uri);
        }
		
		Intent intent = new Intent("EVENT_EAB_DELETE_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_CONTACT_URI", contact_uri);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 0);
		LocalBroadcastManager.getInstance(EabCallbacks.context)
                .sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbGroupDelContactRsp");
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}

	/**
	 * Failed removal: the group name is looked up from the stored id for the broadcast, and
	 * nothing local changes.
	 */
	@Override
	public int sciEabCbGroupDelContactErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbGroupDelContactErrRsp zBufId is null");
			return 1;
		}
		
		String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28,0, null);
		String contact_uri = SciXBuffer.XBufGetFiledStrX(zBufId, 38,0, null);
		
		String group_name = EabGroupTable.getGroupName(group_id);
		
		Intent intent = new Intent("EVENT_EAB_DELETE_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_CONTACT_URI", contact_uri);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 1);
		LocalBroadcastManager.getInstance(EabCallbacks.context)
                .sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbGroupDelContactErrRsp");
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}

	/**
	 * Field 45 picks the branch: 0 goes to groupAddEnterpriseContactRsp and 1 to
	 * groupAddCustomContactRsp, and each branch frees the buffer itself. Any other value is
	 * logged, the buffer freed here, and 1 returned with no broadcast.
	 */
	@Override
	public int sciEabCbGroupAddContactRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbGroupAddContactRsp zBufId is null");
			return 1;
		}
		long contact_type = SciXBuffer.XBufGetFiledLongX(zBufId, 45,0, 0);	
		
		if (contact_type == 0){
			//企业联系人
			return groupAddEnterpriseContactRsp(zBufId);
		}else if(contact_type == 1){
			//自定义联系人
			return groupAddCustomContactRsp(zBufId);
		}else{
			SciLog.e("EAB_SciEabCbImpl","sciEabCbGroupAddContactRsp contact_type = "+contact_type);
			SciXBuffer.XBufDelete(zBufId);
			return 1;
		}
		
	}

	/**
	 * Routes failures by the same field 45 rule as the success handler; unknown values free the
	 * buffer and return 1 with no broadcast.
	 */
	@Override
	public int sciEabCbGroupAddContactErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbGroupAddContactErrRsp zBufId is null");
			return 1;
		}
		long contact_type = SciXBuffer.XBufGetFiledLongX(zBufId, 45,0, 0);		
	
		if (contact_type == 0){
			//企业联系人
			return groupAddEnterpriseContactErrRsp(zBufId);
		}else if(contact_type == 1){
			//自定义联系人
			return groupAddCustomContactErrRsp(zBufId);
		}else{
			SciLog.e("EAB_SciEabCbImpl","sciEabCbGroupAddContactErrRsp contact_type = "+contact_type);
			SciXBuffer.XBufDelete(zBufId);
			return 1;
		}
	}

	/**
	 * Deletes a group locally: drops its cached count and its group row, deletes each member
	 * contact that belongs to no other group, then removes all mappings of the group.
	 */
	@Override
	public int sciEabCbDelGroupRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbDelGroupRsp zBufId is null");
			return 1;
		}
		
		String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28,0, null);		
		String group_name = EabGroupTable.getGroupName(group_id);
		
		//删除group的成员数缓存
		EabManager.removeGroupMemberCount(group_name);
		
		//删除本地的数据
		EabGroupTable.deleteGroup(group_name);
		// The mappings must still exist here, because both the member uris and each member's group
		// list come from them; a list of size 1 means the group being deleted is that contact's
		// only group.
		List<String> contactUris = GroupMappingDao.getContactUris(group_name);
		for(String contactUri:contactUris){
		    List<String> groupList = GroupMappingDao.getGroupNames(contactUri);
		    if(groupList.size() == 1){
		    	EabContactDao.deleteContact(contactUri);
		    }
		}
		// Mappings are removed only after the membership checks above, since removing them first
		// would leave nothing to check.
		GroupMappingDao.deleteGroup(group_name);	
		
		Intent intent = new Intent("EVENT_EAB_DELETE_GROUP_RESULT");
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 0);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbDelGroupRsp");
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}

	/**
	 * Failed group deletion: the name is resolved from the stored id and only result 1 is
	 * broadcast.
	 */
	@Override
	public int sciEabCbDelGroupErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbDelGroupErrRsp zBufId is null");
			return 1;
		}
		String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28,0, null);		
		String group_name = EabGroupTable.getGroupName(group_id);
		
		Intent intent = new Intent("EVENT_EAB_DELETE_GROUP_RESULT");
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 1);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbDelGroupErrRsp");
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}

	/**
	 * A newly created group starts with cached member count 0 and a row holding the server's group
	 * id and etag.
	 */
	@Override
	public int sciEabCbAddGroupRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbAddGroupRsp zBufId is null");
			return 1;
		}
		String group_name = SciXBuffer.XBufGetFiledStrX(zBufId, 27, 0, null);
		String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28, 0, null);
		String etag = SciXBuffer.XBufGetFiledStrX(zBufId, 24, 0, null);
		
		EabManager.setGroupMemberCount(group_name,0);

        EabGroupTable.addGroup(group_name, group_id, etag);

		Intent intent = new Intent("EVENT_EAB_CREATE_GROUP_RESULT");
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 0);

        LocalBroadcastManager.getInstance(EabCallbacks.context)
                .sendBroadcast(intent);
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbAddGroupRsp");
		
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}

	/**
	 * Failed creation only echoes the requested name with result 1; no group row or count is
	 * created.
	 */
	@Override
	public int sciEabCbAddGroupErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbAddGroupErrRsp zBufId is null");
			return 1;
		}
		String group_name = SciXBuffer.XBufGetFiledStrX(zBufId, 27, 0, null);

        Intent intent = new Intent("EVENT_EAB_CREATE_GROUP_RESULT");
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 1);
		LocalBroadcastManager.getInstance(EabCallbacks.context)
                .sendBroadcast(intent);
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbAddGroupErrRsp");
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}
	
	/**
	 * Unlike the contact search, department and member fields are read by index directly from the
	 * top buffer, so there are no nested buffers to walk or free.
	 */
	@Override
	public int sciEabCbSearchStructureRsp(long zBufId) {
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbSearchStructureRsp");
		
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbSearchStructureRsp zBufId is null");
			return 1;
		}
		long cookie = SciXBuffer.XBufGetFiledLongX(zBufId, 1, 0, 0);
		long start_page = SciXBuffer.XBufGetFiledLongX(zBufId, 46, 0, 0);
		long page_size = SciXBuffer.XBufGetFiledLongX(zBufId, 47, 0, 0);
		
		long dept_count = SciXBuffer.XBufGetFiledLongX(zBufId, 67, 0, 0);
		long member_count = SciXBuffer.XBufGetFiledLongX(zBufId, 35, 0, 0);
		
		SciLog.i("EAB_SciEabCbImpl","sciEabCbSearchStructureRsp dept_count : " + dept_count +" member_count : "+ member_count);
		
		List<ContactLink> depts = new ArrayList<ContactLink>();
		List<Contact> contacts = new ArrayList<Contact>();
		// Each department becomes a ContactLink holding the uri from field 68 and the name from
		// field 69 at the same index.
		for(int index = 0; index < dept_count; index++){
			String departmen_tUri = SciXBuffer.XBufGetFiledStrX(zBufId, 68, index, null);
			String departmen_tName = SciXBuffer.XBufGetFiledStrX(zBufId, 69, index, null);
		
			ContactLink link = new ContactLink();
            link.setUri(departmen_tUri);
            link.setName(departmen_tName);
			depts.add(link);
		}
		
		// Members carry only name, account and service number, with no uri or type set; the
		// stranger rule is the same as in the contact search.
		for(int index = 0; index < member_count; index++){
			String name = SciXBuffer.XBufGetFiledStrX(zBufId, 3, index, null);
			String account = SciXBuffer.XBufGetFiledStrX(zBufId, 6, index, null);
			String serviceNumber = SciXBuffer.XBufGetFiledStrX(zBufId, 7, index, null);	
		
            Contact contact = new Contact();
            contact.setName(name);
            contact.setAccount(account);
            contact.setServiceNumber(serviceNumber);
            boolean isStranger = true;
            if (serviceNumber != null) {
            	isStranger = GroupMappingDao.getInstance()
            			.hasNoGroups(serviceNumber);
            }				
            contact.setStranger(isStranger);
            
            contacts.add(contact);
		}
		
		// Page figures are sent without total counts, which this reply does not read.
		Intent intent = new Intent("EVENT_EAB_SEARCH_STRUCTURE_RESULT");
		intent.putExtra("PARAM_EAB_COOKIE", cookie);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 0);
		intent.putExtra("PARAM_EAB_START_PAGE", start_page);
		intent.putExtra("PARAM_EAB_PAGE_SIZE", page_size);
		intent.putExtra("PARAM_EAB_DEPT_LIST", (ArrayList<ContactLink>) depts);
		intent.putExtra("PARAM_EAB_CONTACT_LIST", (ArrayList<Contact>) contacts);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		
		SciXBuffer.XBufDelete(zBufId);
		SciLog.i("EAB_SciEabCbImpl","sent sciSearchStructureRsp");
		
		return 0;
	}

	/**
	 * Failure of the structure search returns only the cookie and result 1 under the same action
	 * as success.
	 */
	@Override
	public int sciEabCbSearchStructureErrRsp(long zBufId) {
		SciLog.i("EAB_SciEabCbImpl","sciEabCbSearchStructureErrRsp");
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbSearchStructureErrRsp zBufId is null");
			return 1;
		}
		
		long cookie = SciXBuffer.XBufGetFiledLongX(zBufId, 1, 0, 0);
		int resultCode = 1;
		
		Intent intent = new Intent("EVENT_EAB_SEARCH_STRUCTURE_RESULT");
		intent.putExtra("PARAM_EAB_COOKIE", cookie);
		intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbSearchStructureErrRsp");
		
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}
	
	/**
	 * Writes a custom contact from the nested buffer at field 43 into the contact table, updating
	 * or inserting by its field 38 uri, and broadcasts the group name and uri with result 0. A
	 * zero nested handle frees only the top buffer and returns 1 with no broadcast.
	 */
	@Override
	public int sciEabCbModCusContactRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbModCusContactRsp zBufId is null");
			return 1;
		}
		long buffer_id = SciXBuffer.XBufGetFiledLongX(zBufId, 43, 
				0, 0);
		if(buffer_id != 0){
			String groupName = SciXBuffer.XBufGetFiledStrX(buffer_id, 27, 
					0, null);
			String contactUri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38, 
					0, null);
			// parseStrangerContact takes the uri from field 38 directly, so the existence check
			// and the update use the same key.
			Contact contact = parseStrangerContact(buffer_id);
			ContentValues values = Contact.toContentValues(contact);
			boolean isExistContact = EabContactDao.isContactExists(contactUri);
			if(isExistContact){
				SciLog.i("EAB_SciEabCbImpl","sciEabCbModCusContactRsp update");
				EabContactDao.updateContact(contact.getUri(), values);
			} else {
				SciLog.i("EAB_SciEabCbImpl","sciEabCbModCusContactRsp insert");
				EabContactDao.insertContact(values);
			}
			
			int resultCode = 0;	
			Intent intent = new Intent("EVENT_EAB_UPDATE_CUSTOM_CONTACT_RESULT");
			intent.putExtra("PARAM_EAB_GROUP_NAME", groupName);
			intent.putExtra("PARAM_EAB_CONTACT_URI", contactUri);
			intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
			LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
			
			SciLog.i("EAB_SciEabCbImpl","sent sciEabCbModCusContactRsp");
			
			SciXBuffer.XBufDelete(buffer_id);
			SciXBuffer.XBufDelete(zBufId);
			
		}else{
			SciLog.e("EAB_SciEabCbImpl","sciEabCbModCusContactRsp buffer_id is null");
			SciXBuffer.XBufDelete(zBufId);
			return 1;
		}
		
		return 0;	
	}

	/**
	 * Failure of the custom contact update: the group name and uri come from the nested buffer,
	 * both buffers are freed, and a zero nested handle returns 1 with no broadcast.
	 */
	@Override
	public int sciEabCbModCusContactErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbModCusContactErrRsp zBufId is null");
			return 1;
		}
		long buffer_id = SciXBuffer.XBufGetFiledLongX(zBufId, 43, 
				0, 0);
		if(buffer_id != 0){
			String groupName = SciXBuffer.XBufGetFiledStrX(buffer_id, 27, 
					0, null);
			String contactUri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38, 
					0, null);
			int resultCode = 1;	

			Intent intent = new Intent("EVENT_EAB_UPDATE_CUSTOM_CONTACT_RESULT");
			intent.putExtra("PARAM_EAB_GROUP_NAME", groupName);
			intent.putExtra("PARAM_EAB_CONTACT_URI", contactUri);
			intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
			LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
			
			SciLog.i("EAB_SciEabCbImpl","sent sciEabCbModCusContactErrRsp");
			
			SciXBuffer.XBufDelete(buffer_id);
			SciXBuffer.XBufDelete(zBufId);
			
		}else{
			SciLog.e("EAB_SciEabCbImpl","sciEabCbModCusContactErrRsp buffer_id is null");
			SciXBuffer.XBufDelete(zBufId);
			return 1;
		}
		
		return 0;	
	}

	/**
	 * Moves one contact between groups: the source count goes down and the target up, both group
	 * rows store their new etags, and the mapping is moved from the source to the target.
	 */
	@Override
	public int sciEabCbMoveContactRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbMoveContactRsp zBufId is null");
			return 1;
		}
		String contact_uri = SciXBuffer.XBufGetFiledStrX(zBufId, 38, 
				0, null);
		String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28, 
				0, null);
		String group_name = SciXBuffer.XBufGetFiledStrX(zBufId, 27, 
				0, null);
		String etag = SciXBuffer.XBufGetFiledStrX(zBufId, 24, 
				0, null);
		
		String move_to_group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 71, 
				0, null);
		String move_to_group_name = SciXBuffer.XBufGetFiledStrX(zBufId, 70, 
				0, null);
		String move_to_etag = SciXBuffer.XBufGetFiledStrX(zBufId, 72, 
				0, null);
		
		// Counts, etags and mappings are all keyed by the group names in the reply, not resolved
		// from the group ids.
		EabManager.decrementGroupMemberCount(group_name);
		EabManager.incrementGroupMemberCount(move_to_group_name);
        EabGroupTable.renameGroup(group_name, group_name, etag);
        EabGroupTable.renameGroup(move_to_group_name, move_to_group_name, move_to_etag);
        GroupMappingDao.removeMapping(group_name, contact_uri);
        GroupMappingDao.addMapping(move_to_group_name, contact_uri);
        
		int resultCode = 0;	
		Intent intent = new Intent("EVENT_EAB_MOVE_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_CONTACT_URI", contact_uri);
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_MOVE_TO_GROUP_NAME", move_to_group_name);
		intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbMoveContactRsp");
		
		SciXBuffer.XBufDelete(zBufId);
		return 0;	
	}

	/**
	 * Failed move: the three names from the reply are echoed with result 1 and nothing local
	 * changes.
	 */
	@Override
	public int sciEabCbMoveContactErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbMoveContactErrRsp zBufId is null");
			return 1;
		}
		String contact_uri = SciXBuffer.XBufGetFiledStrX(zBufId, 38, 
				0, null);
		String group_name = SciXBuffer.XBufGetFiledStrX(zBufId, 27, 
				0, null);
		String move_to_group_name = SciXBuffer.XBufGetFiledStrX(zBufId, 70, 
				0, null);
		
        int resultCode = 1;	
		Intent intent = new Intent("EVENT_EAB_MOVE_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_CONTACT_URI", contact_uri);
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_MOVE_TO_GROUP_NAME", move_to_group_name);
		intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbMoveContactErrRsp");
		
		SciXBuffer.XBufDelete(zBufId);
		return 0;	
	}
	
	/**
	 * Removes a contact from every group listed in the reply, reading group id and etag by index,
	 * then broadcasts the list of group names it left.
	 */
	@Override
	public int sciEabCbGroupDelContactRelationRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbGroupDelContactRelationRsp zBufId is null");
			return 1;
		}
		String contactUri = SciXBuffer.XBufGetFiledStrX(zBufId, 38, 
				0, null);
		int group_count = SciXBuffer.XBufGetFiledIntX(zBufId, 36, 
				0, 0);
		
		SciLog.i("EAB_SciEabCbImpl","sciEabCbGroupDelContactRelationRsp contact_uri : " + contactUri);
		SciLog.i("EAB_SciEabCbImpl","sciEabCbGroupDelContactRelationRsp group_count : " + group_count);
		List<String> groupList = new ArrayList<String>();
		// Each pass lowers one group's count, drops its mapping, stores its etag and deletes the
		// contact row; with group_count 0 nothing changes and an empty list is sent with a null
		// group name.
		for(int index = 0; index < group_count; index++){
			String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28, index, null);		
			String etag = SciXBuffer.XBufGetFiledStrX(zBufId, 24, index, null);		
			String group_name = EabGroupTable.getGroupName(group_id);
			EabManager.decrementGroupMemberCount(group_name);
	        GroupMappingDao.removeMapping(group_name, contactUri);
	        EabGroupTable.renameGroup(group_name, group_name, etag);
	        
	        EabContactDao.deleteContact(contactUri);
	        groupList.add(group_name);
	        SciLog.i("EAB_SciEabCbImpl","sciEabCbGroupDelContactRelationRsp group_name : " + group_name + ", group_id : " + group_id +", etag : "+ etag);
		}
        
		int resultCode = 0;	
		Intent intent = new Intent("EVENT_EAB_DELETE_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_CONTACT_URI", contactUri);
		// The full list is sent next to the single-name extra, so listeners that handle several
		// groups read it from here.
		intent.putExtra("PARAM_EAB_GROUP_NAME_LIST", (ArrayList<String>) groupList);
		// The receivers of a removal read the group under this name: the relation is dropped
		// when the contact is in one group only.
		intent.putExtra("PARAM_EAB_GROUP_NAME", groupList.isEmpty() ? null : groupList.get(0));
		intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbGroupDelContactRelationRsp");
		
		SciXBuffer.XBufDelete(zBufId);
		return 0;	
	}

	/**
	 * Failed removal of all relations: only the uri and result 1 are broadcast, without any group
	 * name.
	 */
	@Override
	public int sciEabCbGroupDelContactRelationErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","sciEabCbGroupDelContactRelationErrRsp zBufId is null");
			return 1;
		}
		String contactUri = SciXBuffer.XBufGetFiledStrX(zBufId, 38, 
				0, null);
		
        int resultCode = 1;	
        Intent intent = new Intent("EVENT_EAB_DELETE_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_CONTACT_URI", contactUri);
		intent.putExtra("PARAM_EAB_RESULT_CODE", resultCode);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		
		SciLog.i("EAB_SciEabCbImpl","sent sciEabCbGroupDelContactRelationErrRsp");
		
		SciXBuffer.XBufDelete(zBufId);
		return 0;	
	}
	
	/**
	 * sciEabCbGroupAddContactRsp 的分支函数 
	 */
	private int groupAddEnterpriseContactRsp(long zBufId) {
		// The caller has already rejected a zero handle, so this check cannot trigger when reached
		// from sciEabCbGroupAddContactRsp.
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","groupAddEnterpriseContactRsp zBufId is null");
			return 1;
		}
		String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28,0, null);
		String contact_uri = SciXBuffer.XBufGetFiledStrX(zBufId, 38,0, null);
				
		String etag = SciXBuffer.XBufGetFiledStrX(zBufId, 24,0, null);
		String group_name = EabGroupTable.getGroupName(group_id);
		
		// Adds the mapping, stores the new etag and raises the cached count for the group resolved
		// from the reply's group id.
		GroupMappingDao.addMapping(group_name, contact_uri);
        EabGroupTable.renameGroup(group_name, group_name, etag);
        
        EabManager.incrementGroupMemberCount(group_name);
        
        // A contact seen for the first time gets state 0; an existing state, such as 2, is left as
        // is.
        Object state = EabManager.getContactStateMap().get(contact_uri);
        if(state == null){
        	EabManager.setContactState(contact_uri, 0);
        }
        
        boolean isContactExists = EabContactDao.isContactExists(contact_uri);
        // A missing contact gets a placeholder row whose name, uri and pinyin are all the uri and
        // whose sort key is its upper-cased first character; a uri "abc" gives sort key "A".
        if(isContactExists == false){
	        Contact contact = new Contact();
	        contact.setName(contact_uri);
	        contact.setUri(contact_uri);
	        contact.setPinYin(contact_uri);
	        contact.setStranger(false);
        	contact.setContactType(0);
	        if (contact_uri != null)
	            contact.setSortKey(String.valueOf(contact_uri.charAt(0)).toUpperCase());
	        EabContactDao.insertContact(Contact.toContentValues(contact));
        }
        // The detail request is made whether or not the row already existed, so the placeholder
        // values can later be replaced.
        EabManager.requestContactInfo(contact_uri, 1);
		
        Intent intent = new Intent("EVENT_EAB_ADD_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_CONTACT_URI", contact_uri);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 0);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		SciLog.i("EAB_SciEabCbImpl","sent groupAddEnterpriseContactRsp");
		
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}
	/**
	 * sciEabCbGroupAddContactErrRsp 的分支函数
	 */
	private int groupAddEnterpriseContactErrRsp(long zBufId) {
		
		// Failed enterprise add: the group name is resolved from the id and result 1 is broadcast
		// with no local change.
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","groupAddEnterpriseContactErrRsp zBufId is null");
			return 1;
		}
		String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28,0, null);
		String contact_uri = SciXBuffer.XBufGetFiledStrX(zBufId, 38,0, null);
		String group_name = EabGroupTable.getGroupName(group_id);
		
		Intent intent = new Intent("EVENT_EAB_ADD_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_CONTACT_URI", contact_uri);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 1);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		SciLog.i("EAB_SciEabCbImpl","sent groupAddEnterpriseContactErrRsp");
		
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}
	
	/**
	 * sciEabCbGroupAddContactRsp 的分支函数
	 */
	private int groupAddCustomContactRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","groupAddCustomContactRsp zBufId is null");
			return 1;
		}
		// When the nested buffer is present, its field 38 uri replaces the top-level one and the
		// contact is inserted only if absent; the mapping, etag and count are updated in either
		// case.
		long cookie = SciXBuffer.XBufGetFiledLongX(zBufId, 1, 0, 0);
		String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28,0, null);
		String contact_uri = SciXBuffer.XBufGetFiledStrX(zBufId, 38,0, null);	
		String etag = SciXBuffer.XBufGetFiledStrX(zBufId, 24,0, null);
		long buffer_id = SciXBuffer.XBufGetFiledLongX(zBufId, 43,0, 0);
		if(buffer_id != 0){
			contact_uri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38, 0, null);
			SciLog.i("EAB_SciEabCbImpl","groupAddCustomContactRsp buffer_id is not null, contact_uri is " + contact_uri);
			
			Contact contact = parseStrangerContact(buffer_id);
			boolean isExistContact = EabContactDao.isContactExists(contact.getUri());
			if(isExistContact == false){
				EabContactDao.insertContact(Contact.toContentValues(contact));
			}else{
				SciLog.e("EAB_SciEabCbImpl","groupAddCustomContactRsp EabContactTable isExistContact, contact_uri is " + contact_uri);
			}
		}
		// The group name is resolved from the stored id after the contact row is handled, and the
		// mapping uses the uri chosen above.
		String group_name = EabGroupTable.getGroupName(group_id);
		
		GroupMappingDao.addMapping(group_name, contact_uri);
        EabGroupTable.renameGroup(group_name, group_name, etag);
        
        EabManager.incrementGroupMemberCount(group_name);
	       
		// The cookie from field 1 is echoed back so the listener can match this result to its
		// request.
		Intent intent = new Intent("EVENT_EAB_ADD_CUSTOM_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_COOKIE", cookie);
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_CONTACT_URI", contact_uri);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 0);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		SciLog.i("EAB_SciEabCbImpl","sent groupAddCustomContactRsp cookie:" + cookie);
		SciXBuffer.XBufDelete(buffer_id);
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}
	
	/**
	 * Builds a custom contact, with type 1, from one contact buffer: the uri comes from field 38
	 * directly, without parseContact's query-mode rule, fewer fields are read, and the result is
	 * never marked a stranger.
	 */
	private static Contact parseStrangerContact(long zBufId) {
    	Contact contact = new Contact();
    	
    	String name = SciXBuffer.XBufGetFiledStrX(zBufId, 3, 0, null);
		String nativeName = SciXBuffer.XBufGetFiledStrX(zBufId, 4, 0, null);
		String contact_uri = SciXBuffer.XBufGetFiledStrX(zBufId, 38, 0, null);	
		String work_id = SciXBuffer.XBufGetFiledStrX(zBufId, 8, 0, null);
		String gender = SciXBuffer.XBufGetFiledStrX(zBufId, 9, 0, null);
		String title = SciXBuffer.XBufGetFiledStrX(zBufId, 10, 0, null);	
		String company_name = SciXBuffer.XBufGetFiledStrX(zBufId, 11, 0, null);
		String department_name = SciXBuffer.XBufGetFiledStrX(zBufId, 12, 0, null);
		String mobilePhone = SciXBuffer.XBufGetFiledStrX(zBufId, 13, 0, null);
		String fixedPhone =  SciXBuffer.XBufGetFiledStrX(zBufId, 14,0, null);		
		String otherPhone = SciXBuffer.XBufGetFiledStrX(zBufId, 18, 0, null);
		String fax = SciXBuffer.XBufGetFiledStrX(zBufId, 17, 0, null);
		String ext = SciXBuffer.XBufGetFiledStrX(zBufId, 16, 0, null);	
		String email = SciXBuffer.XBufGetFiledStrX(zBufId, 19, 0, null);
		String zipcode = SciXBuffer.XBufGetFiledStrX(zBufId, 20, 0, null);
		String address = SciXBuffer.XBufGetFiledStrX(zBufId, 22, 0, null);
		String display_name = SciXBuffer.XBufGetFiledStrX(zBufId, 44, 0, null);
		String description = SciXBuffer.XBufGetFiledStrX(zBufId, 42, 0, null);
		String privateAccount = SciXBuffer.XBufGetFiledStrX(zBufId, 77, 0, null);
		
		contact.setContactType(1);
		contact.setName(name);
        contact.setNativeName(nativeName);
        contact.setUri(contact_uri);
        contact.setWorkId(work_id);
        contact.setGender(gender);
        contact.setTitle(title);
        contact.setCompany(company_name);
        contact.setDepartment(department_name);
        contact.setMobilePhone(mobilePhone);
        contact.setFixedPhone(fixedPhone);
        contact.setOtherPhone(otherPhone);
        contact.setFax(fax);
        contact.setExtension(ext);
        contact.setEmail(email);
        contact.setZipcode(zipcode);
        contact.setAddress(address);
        contact.setDisplayName(display_name);
        contact.setDescription(description);
        contact.setPrivateAccount(privateAccount);
        String pinyin = EabGroupMapping.toPinyinKey(name);
        contact.setPinYin(pinyin);
        
        // The sort key is the upper-cased first letter of the capitalized pinyin; a pinyin of
        // "abc" gives "A", and a null or empty pinyin leaves the sort key unset.
        if ((pinyin != null) && (pinyin.length() != 0)) {
            contact.setSortKey(String.valueOf(EabGroupMapping.capitalize(pinyin).charAt(0)).toUpperCase());
        }
        contact.setStranger(false);
        
        return contact;
	}

	/**
	 * sciEabCbGroupAddContactErrRsp 的分支函数
	 */
	private int groupAddCustomContactErrRsp(long zBufId) {
		if (0L == zBufId) {
			SciLog.e("EAB_SciEabCbImpl","groupAddCustomContactErrRsp zBufId is null");
			return 1;
		}
		// Nothing local changes on failure; a present nested buffer supplies the uri for the
		// broadcast in place of the top-level one.
		long cookie = SciXBuffer.XBufGetFiledLongX(zBufId, 1, 0, 0);
		String group_id = SciXBuffer.XBufGetFiledStrX(zBufId, 28,0, null);
		String contact_uri = SciXBuffer.XBufGetFiledStrX(zBufId, 38,0, null);
		
		long buffer_id = SciXBuffer.XBufGetFiledLongX(zBufId, 43,0, 0);
		if(buffer_id != 0){
			contact_uri = SciXBuffer.XBufGetFiledStrX(buffer_id, 38, 0, null);
		}
		String group_name = EabGroupTable.getGroupName(group_id);
		
		Intent intent = new Intent("EVENT_EAB_ADD_CUSTOM_CONTACT_RESULT");
		intent.putExtra("PARAM_EAB_COOKIE", cookie);
		intent.putExtra("PARAM_EAB_GROUP_NAME", group_name);
		intent.putExtra("PARAM_EAB_CONTACT_URI", contact_uri);
		intent.putExtra("PARAM_EAB_RESULT_CODE", 1);
		LocalBroadcastManager.getInstance(EabCallbacks.context).sendBroadcast(intent);
		SciLog.i("EAB_SciEabCbImpl","sent groupAddCustomContactErrRsp");
		SciXBuffer.XBufDelete(buffer_id);
		SciXBuffer.XBufDelete(zBufId);
		return 0;
	}

	/**
	 * Builds a Contact from one contact buffer. from selects the uri: with query mode on and from
	 * 0 it is field 38, otherwise the service number, so from 1 always gives the service number.
	 * The account follows query mode alone.
	 */
	private static Contact parseContact(long zBufId, int from) {
		//获取联系人的信息
		String name = SciXBuffer.XBufGetFiledStrX(zBufId, 3, 0, null);
		String nativeName = SciXBuffer.XBufGetFiledStrX(zBufId, 4, 0, null);	
		String account = SciXBuffer.XBufGetFiledStrX(zBufId, 6, 0, null);
		String serviceNumber = SciXBuffer.XBufGetFiledStrX(zBufId, 7, 0, null);	
		String contact_uri = SciXBuffer.XBufGetFiledStrX(zBufId, 38, 0, null);	
		String work_id = SciXBuffer.XBufGetFiledStrX(zBufId, 8, 0, null);
		String gender = SciXBuffer.XBufGetFiledStrX(zBufId, 9, 0, null);
		String title = SciXBuffer.XBufGetFiledStrX(zBufId, 10, 0, null);	
		String company_name = SciXBuffer.XBufGetFiledStrX(zBufId, 11, 0, null);
		String department_name = SciXBuffer.XBufGetFiledStrX(zBufId, 12, 0, null);
		String mobilePhone = SciXBuffer.XBufGetFiledStrX(zBufId, 13, 0, null);
		String fixedPhone =  SciXBuffer.XBufGetFiledStrX(zBufId, 14,0, null);		
		String otherPhone = SciXBuffer.XBufGetFiledStrX(zBufId, 18, 0, null);
		String fax = SciXBuffer.XBufGetFiledStrX(zBufId, 17, 0, null);
		String ext = SciXBuffer.XBufGetFiledStrX(zBufId, 16, 0, null);	
		String email = SciXBuffer.XBufGetFiledStrX(zBufId, 19, 0, null);
		String zipcode = SciXBuffer.XBufGetFiledStrX(zBufId, 20, 0, null);
		String address = SciXBuffer.XBufGetFiledStrX(zBufId, 22, 0, null);
		String signature = SciXBuffer.XBufGetFiledStrX(zBufId, 23, 0, null);
		String display_name = SciXBuffer.XBufGetFiledStrX(zBufId, 44, 0, null);
		String description = SciXBuffer.XBufGetFiledStrX(zBufId, 42, 0, null);
		String etag = SciXBuffer.XBufGetFiledStrX(zBufId, 24, 0, null);
		
		String homePhone = SciXBuffer.XBufGetFiledStrX(zBufId, 15, 0, null);
		String pocNum = SciXBuffer.XBufGetFiledStrX(zBufId, 50, 0, null);
		String msgNum = SciXBuffer.XBufGetFiledStrX(zBufId, 51, 0, null);
		String autoTel = SciXBuffer.XBufGetFiledStrX(zBufId, 52, 0, null);
		
		String officeTel = SciXBuffer.XBufGetFiledStrX(zBufId, 53, 0, null);
		String homeTel = SciXBuffer.XBufGetFiledStrX(zBufId, 15, 0, null);
		String secondHomeTel = SciXBuffer.XBufGetFiledStrX(zBufId, 54, 0, null);
		String secondOfficeTel = SciXBuffer.XBufGetFiledStrX(zBufId, 55, 0, null);
		String secondMobileTel = SciXBuffer.XBufGetFiledStrX(zBufId, 56, 0, null);
		String homeAddress = SciXBuffer.XBufGetFiledStrX(zBufId, 57, 0, null);
		String officeAddress = SciXBuffer.XBufGetFiledStrX(zBufId, 58, 0, null);
		String otherAddress = SciXBuffer.XBufGetFiledStrX(zBufId, 59, 0, null);
		String age = SciXBuffer.XBufGetFiledStrX(zBufId, 60, 0, null);
		String birthday = SciXBuffer.XBufGetFiledStrX(zBufId, 61, 0, null);
		String interest = SciXBuffer.XBufGetFiledStrX(zBufId, 62, 0, null);
		String country = SciXBuffer.XBufGetFiledStrX(zBufId, 63, 0, null);
		String zone = SciXBuffer.XBufGetFiledStrX(zBufId, 64, 0, null);
		String city = SciXBuffer.XBufGetFiledStrX(zBufId, 65, 0, null);
		
		Contact contact = new Contact();     		      
		contact.setName(name);
        contact.setNativeName(nativeName);
        contact.setServiceNumber(serviceNumber);
        // In query mode the account is derived from the uri by EabManager.getAccountFromUri, and
        // otherwise it is the raw field 6 value.
        if(EabManager.isQueryEnabled() == true){
    		contact.setAccount(EabManager.getAccountFromUri(contact_uri));
    	}else{
    		contact.setAccount(account);
    	}
        if(EabManager.isQueryEnabled() == true && from == 0){
        	contact.setUri(contact_uri);
        }else{
        	contact.setUri(serviceNumber);
        }
        
        contact.setWorkId(work_id);
        contact.setGender(gender);
        contact.setTitle(title);
        contact.setCompany(company_name);
        contact.setDepartment(department_name);
        contact.setMobilePhone(mobilePhone);
        contact.setFixedPhone(fixedPhone);
        contact.setOtherPhone(otherPhone);
        contact.setFax(fax);
        contact.setExtension(ext);
        contact.setEmail(email);
        contact.setZipcode(zipcode);
        contact.setAddress(address);
        contact.setSignature(signature);
        contact.setDisplayName(display_name);
        contact.setDescription(description);
        contact.setEtag(etag);
        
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
    	contact.setBirthday(birthday);
    	contact.setInterest(interest);
    	contact.setCountry(country);
    	contact.setZone(zone);
    	contact.setCity(city);
    	
        // Age is parsed only when non-empty; a non-numeric string makes Integer.parseInt throw
        // NumberFormatException, which leaves the handler before it broadcasts or frees anything.
        if((age != null) && (age.length() != 0)){
        	contact.setAge(Integer.parseInt(age));
        }
        
        // The pinyin key and the sort key follow the same rule as in parseStrangerContact, derived
        // from the name in field 3.
        String pinyin = EabGroupMapping.toPinyinKey(name);
        contact.setPinYin(pinyin);
        if ((pinyin != null) && (pinyin.length() != 0)) {
            contact.setSortKey(String.valueOf(EabGroupMapping.capitalize(pinyin).charAt(0)).toUpperCase());
        }
        
        return contact;
	}
}
