/*
 * Implements the SCI GroupCallBack events. Each method gets a long handle to an event buffer and
 * reads fields from it by numeric id through the SciXBuffer getters. Where the event changes group
 * or member data, it updates the local store through PubGroupDao and PubGroupMappingDao, then
 * announces the event with a LocalBroadcastManager intent whose extras carry the values read. A
 * zero handle is rejected with return value 1 before any read. Repeated entries sit at increasing
 * indexes (the getter's third argument) and are read in loops bounded by a count field. Every
 * broadcast uses PubGroupApi.context, so that static must be set before any callback arrives;
 * sciGroupCbCommonOptRsp hands its work to PubGroupApi's processing methods and does not broadcast
 * itself.
 */
package com.huawei.rcs.pubgroup;

import static com.huawei.sci.SciXBuffer.XBufGetFiledBoolX;
import static com.huawei.sci.SciXBuffer.XBufGetFiledIntX;
import static com.huawei.sci.SciXBuffer.XBufGetFiledLongX;
import static com.huawei.sci.SciXBuffer.XBufGetFiledStrX;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.SciGroupCb.GroupCallBack;
import com.huawei.sci.SciLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields of its own; all shared state lives in PubGroupApi.context, the DAO classes and
 * PubGroupDatabaseHelper.displayNameEnabled.
 */
final class PubGroupCallback implements GroupCallBack {

	/**
	 * Drops the group named by field 205 and all of its member rows from the store, then
	 * broadcasts EVENT_PUBGROUP_MEMBER_DELETED with that id and the name from field 206.
	 */
	@Override
	public final int sciGroupCbSelfDeleted(long eventId) {
        String _EventId = null;
        String _groupName = null;
		if (0 == eventId) {
			SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbSelfDeleted evntId is null");
			return 1;
		}
        // The fourth argument of each getter is the value used when the field is absent, so a
        // missing field yields null here, and that null reaches both DAO calls and the intent
        // extras.
        _EventId = XBufGetFiledStrX(eventId, 205, 0, null);
        _groupName = XBufGetFiledStrX(eventId, 206, 0, null);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbSelfDeleted groupUri" + _EventId + " groupName:" + _groupName);
        
        PubGroupDao.deleteGroup(_EventId);
        PubGroupMappingDao.deleteGroupMembers(_EventId);
        
        Intent i = new Intent("EVENT_PUBGROUP_MEMBER_DELETED");
        i.putExtra("PARAM_PUBGROUP_GROUP_ID", _EventId);
        i.putExtra("PARAM_PUBGROUP_GROUP_NAME", _groupName);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbSelfDeleted");
		return 0;
	}

	/**
	 * Applies a member display-name change: it looks up the stored member by group (field 205) and
	 * member (field 221), sets its description to the name from field 220, writes it back and
	 * broadcasts EVENT_PUBGROUP_DISPLAY_NAME_CHANGE. Fields 202 and 204 are read only for the log
	 * line.
	 */
	@Override
	public final int sciGroupCbMbNameChangeRsp(long eventId) {
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbMbNameChangeRsp evntId is null");
            return 1;
        }

        String _groupUri = XBufGetFiledStrX(eventId, 205, 0, null);
        String _groupName = XBufGetFiledStrX(eventId, 206, 0, null);
        String _groupNameURL = XBufGetFiledStrX(eventId, 202, 0, null);
        String _groupNumber = XBufGetFiledStrX(eventId, 204, 0, null);
        String _memberUri = XBufGetFiledStrX(eventId, 221, 0, null);
        String _memberName = XBufGetFiledStrX(eventId, 220, 0, null);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbMbNameChangeRsp groupUri" + _groupUri + " groupName:" + _groupName
                + " groupUrl:" + _groupNameURL + " groupId:" + _groupNumber + " memberUri:" + _memberUri + " memberName:"
                + _memberName);

        // The stored entry is read, changed only in its description and written back, so
        // updateMember receives the member's other values as getMemberInfo returned them.
        EntryInfo _Member = PubGroupMappingDao.getMemberInfo(_groupUri, _memberUri);
        _Member.setDescription(_memberName);
        PubGroupMappingDao.updateMember(_groupUri, _Member);
        Intent i = new Intent("EVENT_PUBGROUP_DISPLAY_NAME_CHANGE");
        i.putExtra("PARAM_PUBGROUP_GROUP_ID", _groupUri);
        i.putExtra("PARAM_PUBGROUP_MEMBER_URI", _memberUri);
        i.putExtra("PARAM_PUBGROUP_MEMBER_DISPLAY_NAME", _memberName);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbMbNameChangeRsp");
        return 0;
	}

	/**
	 * Turns a search response into a list of PublicGroup objects and broadcasts
	 * EVENT_PUBGROUP_SEARCH_GROUP_RSP with the result code from field 103 and the cookie from
	 * field 100 passed on unchanged. Nothing is written to the store.
	 */
	@Override
	public final int sciGroupCbSearchGrpRsp(long eventId) {
		if (0 == eventId) {
			SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbSearchGrpRsp evntId is null");
			return 1;
		}
		
		long reason = XBufGetFiledLongX(eventId, 103, 0, 0L);
		int groupCount = XBufGetFiledIntX(eventId, 201, 0, 0);
		long cookie =  XBufGetFiledLongX(eventId, 100, 0, 0L);
		
		SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbSearchGrpRsp resultCode:" + reason + " groupCount:" + groupCount);
		List<PublicGroup> pubGroups = null;
		// The list exists only when the result code is 0. A non-zero code sends the intent with no
		// list extra, while a zero code with a count of 0 still attaches an empty list.
		if(0L == reason){
			pubGroups = new ArrayList<PublicGroup>();
			// Each hit occupies index i of the repeated fields, so groupCount bounds the reads; a
			// count of 3 reads indices 0, 1 and 2 of every field.
			for(int i = 0; i < groupCount; i++){
				String groupName = XBufGetFiledStrX(eventId, 206, i, null);
				String groupNumber = XBufGetFiledStrX(eventId, 204, i, null);
				String groupId = XBufGetFiledStrX(eventId, 205, i, null);
				String groupUrl = XBufGetFiledStrX(eventId, 202, i, null);
				String creator = XBufGetFiledStrX(eventId, 212, i, null);
				String ownerUri = XBufGetFiledStrX(eventId, 211, i, null);
				String description = XBufGetFiledStrX(eventId, 209, i, null);
				int needPermit = XBufGetFiledIntX(eventId, 213, i, 0);
				SciLog.i("SA_PUBGROUP", "pubGroup index:" + i
						+ " groupName:" + groupName
						+ " groupId:" + groupId
						+ " groupNumber:" +groupNumber
						+ " creator:"+creator
						+ " groupUrl:" +groupUrl
						+ " description:" +description
						+ " needPermit:"+needPermit);
				PublicGroup pubGroup = new PublicGroup();
				pubGroup.setGroupName(groupName);
				// The id joins the field 205 value and the field 202 value with "&", so "g1" and
				// "u1" give "g1&u1"; a receiver that needs either part has to split on that
				// character.
				pubGroup.setGroupId(groupId + "&" + groupUrl);
				pubGroup.setInviteCode(groupUrl);
				// setOwnerUri gets field 204 and setAvatarUrl gets field 212, the same mapping
				// sciGroupCbQueryGrpRsp uses, and the invite code holds the field 202 URL.
				pubGroup.setOwnerUri(groupNumber);
				pubGroup.setAvatarUrl(creator);
				pubGroup.setDescription(description);
				pubGroup.setPermitType(needPermit);
				
				// The one member attached to each hit is built from field 211 with the enabled
				// flag true and status 0; sciGroupCbQueryGrpRsp stores field 231 through that same
				// setEnabled call.
				EntryInfo owner = new EntryInfo();
				owner.setLabel(ownerUri);
				owner.setEnabled(true);
				owner.setStatus(0);
				// The null check covers a PublicGroup whose member list starts unset, so add never
				// runs on a null list.
				if(pubGroup.getMembers() == null){
					pubGroup.setMembers(new ArrayList<EntryInfo>());
				}
				pubGroup.getMembers().add(owner);
				pubGroups.add(pubGroup);
			}
		}
		
		Intent i = new Intent("EVENT_PUBGROUP_SEARCH_GROUP_RSP");
		i.putExtra("PARAM_PUBGROUP_RESULT_CODE", reason);
		i.putExtra("PARAM_PUBGROUP_COOKIE", cookie);
		if(null != pubGroups){
			// The cast selects the Serializable overload of putExtra for the ArrayList.
			i.putExtra("PARAM_PUBGROUP_GROUP_INFO_LIST", (Serializable)pubGroups);
		}
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
		SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbSearchGrpRsp");
		return 0;
	}

	/**
	 * Stores a group-detail response. A non-zero result code logs and returns 1; otherwise the
	 * group state in field 105 picks the store action, and EVENT_PUBGROUP_GROUP_INFO_CHANGED is
	 * broadcast with that state, the group id and the URL.
	 */
	@Override
	public final int sciGroupCbQueryGrpRsp(long eventId) {
		if (0 == eventId) {
			SciLog.e("SA_PUBGROUP",
					"PubGroupApi sciGroupCbQueryGrpRsp evntId is null");
			return 1;
		}

		long _rs = XBufGetFiledLongX(eventId, 103, 0,
				0L);
		SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbQueryGrpRsp resultCode:"
				+ _rs);
		// Unlike the search and modify responses, a failed result code ends here with return value
		// 1 and no broadcast, so listeners get no event for a failed query.
		if (0 != _rs) {
			SciLog.e("SA_PUBGROUP",
					"PubGroupApi sciGroupCbQueryGrpRsp query group failed, failed code is: "
							+ _rs);
			return 1;
		}

		String _groupName = XBufGetFiledStrX(eventId,
				206, 0, null);
		String _groupId = XBufGetFiledStrX(eventId, 205,
				0, null);
		String _groupUrl = XBufGetFiledStrX(eventId,
				202, 0, null);
		String _groupNumber = XBufGetFiledStrX(eventId,
				204, 0, null);
		String _creator = XBufGetFiledStrX(eventId,
				212, 0, null);
		String _description = XBufGetFiledStrX(eventId,
				209, 0, null);
		String _createTime = XBufGetFiledStrX(eventId,
				207, 0, null);
		String _bulletin = XBufGetFiledStrX(eventId,
				210, 0, null);
		String _eTag = XBufGetFiledStrX(eventId,
				203, 0, null);
		int _permitType = XBufGetFiledIntX(eventId, 213,
				0, 0);
		int groupState = XBufGetFiledIntX(eventId,
				105, 0, 0);

        String _memberDispalyName = XBufGetFiledStrX(eventId, 220, 0, null);
		SciLog.i("SA_PUBGROUP", "--------------------sciGroupCbQueryGrpRsp group info----------------------------------------");
		SciLog.i("SA_PUBGROUP", "groupName:" + _groupName);
		SciLog.i("SA_PUBGROUP", "groupNumber:" + _groupNumber);
		SciLog.i("SA_PUBGROUP", "groupUrl:" + _groupUrl);
		SciLog.i("SA_PUBGROUP", "groupId:" + _groupId);
		SciLog.i("SA_PUBGROUP", "description:" + _description);
		SciLog.i("SA_PUBGROUP", "creator:" + _creator);
		SciLog.i("SA_PUBGROUP", "creatTime:" + _createTime);
		SciLog.i("SA_PUBGROUP", "bulletin:" + _bulletin);
		SciLog.i("SA_PUBGROUP", "eTag:" + _eTag);
		SciLog.i("SA_PUBGROUP", "permit:" + _permitType);
		SciLog.i("SA_PUBGROUP", "state:" + groupState);
		SciLog.i("SA_PUBGROUP", "--------------------sciGroupCbQueryGrpRsp group info end----------------------------------------");
		
		// States 0 and 1 both insert or refresh the group and its members, and state 2 removes
		// both. Any other state changes nothing in the store but is still broadcast below.
		if(groupState == 0 || groupState == 1){
			PublicGroup pubGroup = new PublicGroup();
			pubGroup.setGroupName(_groupName);
			pubGroup.setOwnerUri(_groupNumber);
			pubGroup.setGroupId(_groupId);
			pubGroup.setAvatarUrl(_creator);
			
			pubGroup.setDescription(_description);
			// Creation time goes into the extra-info slot and field 203 into the invite-info slot,
			// so code reading the group back must look for them there.
			pubGroup.setExtraInfo(_createTime);
			
			pubGroup.setBulletin(_bulletin);
			pubGroup.setPermitType(_permitType);
			pubGroup.setInviteInfo(_eTag);
			pubGroup.setInviteCode(_groupUrl);

			// isGroupExist picks saveGroup over insertGroup, so a repeat response for the same id
			// updates the row instead of inserting it again; both calls take the URL as a separate
			// argument.
			if (PubGroupDao.isGroupExist(_groupId)) {
				SciLog.i("SA_PUBGROUP", "sciGroupCbQueryGrpRsp update pubGroup");
				PubGroupDao.saveGroup(pubGroup, _groupUrl);
			} else {
				SciLog.i("SA_PUBGROUP", "sciGroupCbQueryGrpRsp insert pubGroup");
				PubGroupDao.insertGroup(pubGroup, _groupUrl);
			}
			
            // remove all old members and reinsert all members
            int memberCount = XBufGetFiledIntX(eventId, 219, 0, 0);
            SciLog.i("SA_PUBGROUP", "sciGroupCbQueryGrpRsp memberCount" + memberCount);
            // Clearing before the loop makes the stored members exactly those in this response: a
            // member missing from it is dropped, and a count of 0 leaves the group with no member
            // rows.
            PubGroupMappingDao.deleteGroupMembers(_groupId);
            for (int i = 0; i < memberCount; i++) {
                String memberUri = XBufGetFiledStrX(eventId, 221, i, null);
                // Field 231 is stored through setEnabled and field 230 through setStatus, the same
                // pair sciGroupCbMemberEntered reads for a single member.
                boolean isOwner = XBufGetFiledBoolX(eventId, 231, i, false);
                int status = XBufGetFiledIntX(eventId, 230, i, 0);
                SciLog.i("SA_PUBGROUP", "insert memberUri:" + memberUri + " isOwner:" + isOwner + " status:" + status);
                EntryInfo member = new EntryInfo();
                member.setLabel(memberUri);
                member.setEnabled(isOwner);
                member.setStatus(status);
                // Display names from field 220 are stored only while
                // PubGroupDatabaseHelper.displayNameEnabled is set; otherwise the inserted entry's
                // description stays unset.
                if(PubGroupDatabaseHelper.displayNameEnabled) {
                    member.setDescription(XBufGetFiledStrX(eventId, 220, i, null));
                }
                PubGroupMappingDao.insertMember(_groupId, member);
            }
		}else if(groupState == 2){
			SciLog.i("SA_PUBGROUP", "sciGroupCbQueryGrpRsp EN_GROUP_STATE_DELETE");
			PubGroupDao.deleteGroup(_groupId);
			PubGroupMappingDao.deleteGroupMembers(_groupId);
		}
		// Sent for states 0, 1, 2 and any other value alike; receivers tell them apart by
		// PARAM_PUBGROUP_GROUP_STATE.
		Intent i = new Intent("EVENT_PUBGROUP_GROUP_INFO_CHANGED");
		i.putExtra("PARAM_PUBGROUP_GROUP_STATE", groupState);
		i.putExtra("PARAM_PUBGROUP_GROUP_ID", _groupId);
		i.putExtra("PARAM_PUBGROUP_GROUP_URL", _groupUrl);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbQueryGrpFinish");
		return 0;
	}

	/**
	 * Forwards a member state change without touching the store. The state comes from field 232,
	 * not field 230, which the member-entry paths store as status.
	 */
	@Override
	public final int sciGroupCbMemberStateChanged(long eventId) {
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbMemberStateChanged evntId is null");
            return 1;
        }
        
        String _groupUri = XBufGetFiledStrX(eventId, 205, 0, null);
        String _memberUri = XBufGetFiledStrX(eventId, 221, 0, null);
        int _state = XBufGetFiledIntX(eventId, 232, 0, 0);
        SciLog.i("SA_PUBGROUP", "memberUri:" + _memberUri + " groupId:" + _groupUri + " state:" + _state);
        
        Intent i = new Intent("EVENT_PUBGROUP_MEMBER_STATE_CHANGED");
        i.putExtra("PARAM_PUBGROUP_GROUP_ID", _groupUri);
        i.putExtra("PARAM_PUBGROUP_MEMBER_URI", _memberUri);
        i.putExtra("PARAM_PUBGROUP_MEMBER_STATE", _state);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbMemberStateChanged");
        return 0;
	}

	/**
	 * Removes one member row, keyed by group (field 205) and member (field 221), before announcing
	 * EVENT_PUBGROUP_MEMBER_LEAVE, so a listener that reloads members no longer sees it.
	 */
	@Override
	public final int sciGroupCbMemberLeft(long eventId) {
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbMemberLeft evntId is null");
            return 1;
        }
        
        String _groupUri = XBufGetFiledStrX(eventId, 205, 0, null);
        String _groupName = XBufGetFiledStrX(eventId, 206, 0, null);
        String _memberUri = XBufGetFiledStrX(eventId, 221, 0, null);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbMemberLeft groupUri:" + _groupUri 
                + " memberUri:" + _memberUri + " groupName:" + _groupName);
        PubGroupMappingDao.removeMember(_groupUri, _memberUri);
        
        Intent i = new Intent("EVENT_PUBGROUP_MEMBER_LEAVE");
        i.putExtra("PARAM_PUBGROUP_GROUP_ID", _groupUri);
        i.putExtra("PARAM_PUBGROUP_GROUP_NAME", _groupName);
        i.putExtra("PARAM_PUBGROUP_MEMBER_URI", _memberUri);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbMemberLeft");
		return 0;
	}

	/**
	 * Forwards an incoming join request with fields 202, 205, 206, 221 and 214 as intent extras;
	 * the store is not changed here.
	 */
	@Override
	public final int sciGroupCbJoinGrpRequestIncoming(long eventId) {
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbJoinGrpRequestIncoming evntId is null");
            return 1;
        }
        
        String groupUrl = XBufGetFiledStrX(eventId, 202, 0, null);
        String groupId = XBufGetFiledStrX(eventId, 205, 0, null);
        String groupName = XBufGetFiledStrX(eventId, 206, 0, null);
        String memberUri = XBufGetFiledStrX(eventId, 221, 0, null);
        String detailInfo = XBufGetFiledStrX(eventId, 214, 0, null);
        SciLog.i("SA_PUBGROUP", "groupUrl:" + groupUrl + " groupId:" + groupId + " memberUri:" + memberUri
                + " groupName:" + groupName + " detailInfo" + detailInfo);
        
        Intent i = new Intent("EVENT_PUBGROUP_JOIN_INCOMING");
        i.putExtra("PARAM_PUBGROUP_GROUP_URL", groupUrl);
        i.putExtra("PARAM_PUBGROUP_GROUP_ID", groupId);
        i.putExtra("PARAM_PUBGROUP_GROUP_NAME", groupName);
        i.putExtra("PARAM_PUBGROUP_MEMBER_URI", memberUri);
        i.putExtra("PARAM_PUBGROUP_DETAIL_INFO", detailInfo);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbJoinGrpRequestIncoming");
		return 0;
	}

	/**
	 * Records a member built from fields 221, 230 and 231 in the group from field 205, then
	 * broadcasts EVENT_PUBGROUP_MEMBER_ENTER.
	 */
	@Override
	public final int sciGroupCbMemberEntered(long eventId) {
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbMemberEntered evntId is null");
            return 1;
        }
        
        String _groupId = XBufGetFiledStrX(eventId, 205, 0, null);
        String _groupName = XBufGetFiledStrX(eventId, 206, 0, null);
        String _memberUri = XBufGetFiledStrX(eventId, 221, 0, null);
        int _state = XBufGetFiledIntX(eventId, 230, 0, 0);
        boolean _isOwner = XBufGetFiledBoolX(eventId, 231, 0, false);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbMemberEntered groupId:" + _groupId + " memberUri:" + _memberUri + " groupName:" + _groupName);
        
        EntryInfo _Member = new EntryInfo();
        _Member.setLabel(_memberUri);
        _Member.setStatus(_state);
        _Member.setEnabled(_isOwner);
        
        // isMember decides between update and insert, so an entry event for a member already
        // stored rewrites that row instead of adding a second one.
        if(true == PubGroupMappingDao.isMember(_groupId, _memberUri)) {
            SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbMemberEntered update member");
            PubGroupMappingDao.updateMember(_groupId, _Member);
        } else {
            SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbMemberEntered insert member");
            PubGroupMappingDao.insertMember(_groupId, _Member);
        }
        
        Intent i = new Intent("EVENT_PUBGROUP_MEMBER_ENTER");
        i.putExtra("PARAM_PUBGROUP_GROUP_ID", _groupId);
        i.putExtra("PARAM_PUBGROUP_GROUP_NAME", _groupName);
        i.putExtra("PARAM_PUBGROUP_MEMBER_URI", _memberUri);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbMemberEntered");
        return 0;
	}

	/**
	 * Forwards a join result. The opinion from field 217 defaults to 0 when absent and is passed
	 * on without being checked.
	 */
	@Override
	public final int sciGroupCbJoinGrpRsp(long eventId) {
		if (0 == eventId) {
			SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbJoinGrpRsp evntId is null");
			return 1;
		}

		String _groupId = XBufGetFiledStrX(eventId,
				205, 0, null);
		String _groupName = XBufGetFiledStrX(eventId,
				206, 0, null);

		int _opinion = XBufGetFiledIntX(eventId, 217, 0,
				0);
		SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbJoinGrpRsp groupName:"
				+ _groupName + " groupId:" + _groupId + " opinion:" + _opinion);

		Intent i = new Intent("EVENT_PUBGROUP_JOIN_RESULT");
		i.putExtra("PARAM_PUBGROUP_GROUP_ID", _groupId);
		i.putExtra("PARAM_PUBGROUP_GROUP_NAME", _groupName);
		i.putExtra("PARAM_PUBGROUP_OPINION", _opinion);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
		SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbJoinGrpRsp");
		return 0;
	}

	/**
	 * Applies an invite response to the member table according to the opinion in field 217, then
	 * broadcasts EVENT_PUBGROUP_INVITE_RESULT whatever the outcome.
	 */
	@Override
	public final int sciGroupCbInviteMemberRsp(long eventId) {
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbInviteMemberRsp evntId is null");
            return 1;
        }
        
        String _groupId = XBufGetFiledStrX(eventId, 205, 0, null);
        String _groupName = XBufGetFiledStrX(eventId, 206, 0, null);
        String _memberUri = XBufGetFiledStrX(eventId, 221, 0, null);
        int _opinion = XBufGetFiledIntX(eventId, 217, 0, 0);
        // Only opinion 1 adds or refreshes the member; every other value, including the 0 default
        // for a missing field, takes the reject branch.
        if(1 == _opinion) //agree
        {
            // The member is stored with status 0 and the enabled flag false, which is the flag
            // sciGroupCbQueryGrpRsp stores when field 231 is false.
            EntryInfo _Member = new EntryInfo();
            _Member.setLabel(_memberUri);
            _Member.setStatus(0);
            _Member.setEnabled(false);
            
            if(true == PubGroupMappingDao.isMember(_groupId, _memberUri)) {
                SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbInviteMemberRsp Agree exist update member");
                PubGroupMappingDao.updateMember(_groupId, _Member);
            } else {
                SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbInviteMemberRsp Agree no exist insert member");
                PubGroupMappingDao.insertMember(_groupId, _Member);
            }
        }
        else //reject
        {
            // Removal happens only when the member is stored, so a reject for an unknown member
            // leaves the table unchanged.
            if(true == PubGroupMappingDao.isMember(_groupId, _memberUri)) {
                SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbInviteMemberRsp reject update member");
                PubGroupMappingDao.removeMember(_groupId, _memberUri);
            }
        }
        
        SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbInviteMemberRsp groupId:" + _groupId + " groupName:"
                + _groupName + " memberUri:" + _memberUri + " opinion:" + _opinion);
        
        Intent i = new Intent("EVENT_PUBGROUP_INVITE_RESULT");
        i.putExtra("PARAM_PUBGROUP_GROUP_ID", _groupId);
        i.putExtra("PARAM_PUBGROUP_GROUP_NAME", _groupName);
        i.putExtra("PARAM_PUBGROUP_MEMBER_URI", _memberUri);
        i.putExtra("PARAM_PUBGROUP_OPINION", _opinion);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbInviteMemberRsp");
        return 0;
	}

	/**
	 * Forwards an incoming group invitation, including the owner from field 211, without any store
	 * change.
	 */
	@Override
	public final int sciGroupCbGrpInvitationIncoming(long eventId) {
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbGrpInvitationIncoming evntId is null");
            return 1;
        }
        
        String groupUrl = XBufGetFiledStrX(eventId, 202, 0, null);
        String groupId = XBufGetFiledStrX(eventId, 205, 0, null);
        String groupName = XBufGetFiledStrX(eventId, 206, 0, null);
        String detailInfo= XBufGetFiledStrX(eventId, 214, 0, null);
        String groupOwner = XBufGetFiledStrX(eventId, 211, 0, null);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbGrpInvitationIncoming groupUrl:" + groupUrl + " groupId:"
                + groupId + " groupName:" + groupName + " detailInfo:" + detailInfo + " groupOwner:" + groupOwner);
        
        Intent i = new Intent("EVENT_PUBGROUP_INVITE_INCOMING");
        i.putExtra("PARAM_PUBGROUP_GROUP_URL", groupUrl);
        i.putExtra("PARAM_PUBGROUP_GROUP_ID", groupId);
        i.putExtra("PARAM_PUBGROUP_GROUP_NAME", groupName);
        i.putExtra("PARAM_PUBGROUP_DETAIL_INFO", detailInfo);
        i.putExtra("PARAM_PUBGROUP_OWNER_URI", groupOwner);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbGrpInvitationIncoming");
		return 0;
	}

	/**
	 * The intent is filled before PubGroupDao.deleteGroup runs but sent after it, so listeners are
	 * notified only once the stored group is gone.
	 */
	@Override
	public final int sciGroupCbGrpDismissed(long eventId) {
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbGrpDismissed evntId is null");
            return 1;
        }
        
        String groupId = XBufGetFiledStrX(eventId, 205, 0, null);
        String groupName = XBufGetFiledStrX(eventId, 206, 0, null);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbGrpDismissed groupId:" + groupId + " groupName" + groupName);
        
        Intent i = new Intent("EVENT_PUBGROUP_GROUP_DISMISSED");
        i.putExtra("PARAM_PUBGROUP_GROUP_ID", groupId);
        i.putExtra("PARAM_PUBGROUP_GROUP_NAME", groupName);
        PubGroupDao.deleteGroup(groupId);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbGrpDismissed");
		return 0;
	}

	/**
	 * Forwards an owner change from field 211 without updating any stored group or member row.
	 */
	@Override
	public final int sciGroupCbOwnerTransfered(long eventId) {
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbOwnerTransfered evntId is null");
            return 1;
        }
        
        String _groupId = XBufGetFiledStrX(eventId, 205, 0, null);
        String _ownerUri = XBufGetFiledStrX(eventId, 211, 0, null);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbOwnerTransfered groupId:" + _groupId + " ownerUri:" + _ownerUri);
       
        Intent i = new Intent("EVENT_PUBGROUP_OWNER_TRANSFERED");
        i.putExtra("PARAM_PUBGROUP_GROUP_ID", _groupId);
        i.putExtra("PARAM_PUBGROUP_OWNER_URI", _ownerUri);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbOwnerTransfered");
		return 0;
	}

	/**
	 * Answers generic operation responses by dispatching on field 101 to PubGroupApi. The returned
	 * int comes from the chosen handler, or stays at its initial 1 for an unknown type.
	 */
	@Override
	public final int sciGroupCbCommonOptRsp(long eventId) {
        int result = 1;
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbCommonOptRsp evntId is null");
            return result;
        }
        
        String groupId = XBufGetFiledStrX(eventId, 205, 0, null);
        String memberUri = XBufGetFiledStrX(eventId, 221, 0, null);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbCommonOptRsp groupId:" + groupId + " memberUri:" + memberUri);

        // dispatch on the event type of the operation being answered
        int eventType = XBufGetFiledIntX(eventId, 101, 0, 0);
        switch(eventType)
        {
        // Type 1 goes to procCreateGroupEvent. Types 2 to 5, 7, 9, 11 to 13 and 17 call
        // procCommonOperateEvent with false, and types 10, 14 to 16 and 18 call it with true; for
        // example, type 10 calls procCommonOperateEvent(eventId, true). A type not listed, such as
        // 6 or 8, reaches default and returns 1.
        case 1:
            result = PubGroupApi.procCreateGroupEvent(eventId);
            break;
        case 2:
        case 3:
        case 4:
        case 5:
        case 7:
        case 9:
        case 11:
        case 12:
        case 13:
        case 17:
            result = PubGroupApi.procCommonOperateEvent(eventId, false);
            break;
        case 10:
        case 14:
        case 15:
        case 16:
        case 18:
            result = PubGroupApi.procCommonOperateEvent(eventId, true);
            break;
        default:
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbCommonOptRsp unknow event type!");
            break;
        }
		return result;
	}
	
    /**
     * Applies a successful modify response field by field, then broadcasts
     * EVENT_PUBGROUP_MODIFY_GROUP_INFO_RSP with the result code and the resolved group id, whether
     * or not the update succeeded.
     */
    @Override
    public final int sciGroupCbModifyGroupInfoRsp(long eventId)
    {
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbModifyGroupInfoRsp EvntId is null");
            return 1;
        }
        
        long _rs = XBufGetFiledLongX(eventId, 103, 0, 0L);
        String _groupUri = XBufGetFiledStrX(eventId, 202, 0, null);
        // The response names the group by URL (field 202), so the stored id is looked up from that
        // URL before any update, and the broadcast carries the looked-up id.
        String _groupId = PubGroupDao.getGroupUriByUrl(_groupUri);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbSearchGrpRsp resultCode:" + _rs);
        if(_rs == 0) {
            String _groupName = XBufGetFiledStrX(eventId, 206, 0, null);
            String _description = XBufGetFiledStrX(eventId, 209, 0, null);
            String _bulletin = XBufGetFiledStrX(eventId, 210, 0, null);
            int _permitType = XBufGetFiledIntX(eventId, 213, 0, -1);
            // Name, description and bulletin are each written only when present, so a response
            // carrying only a bulletin leaves the stored name and description as they were.
            if(_groupName != null) {
                PubGroupDao.updateGroupName(_groupId, _groupName);
            }
            if(_description != null) {
                PubGroupDao.updateGroupDescription(_groupId, _description);
            }
            if(_bulletin != null) {
                PubGroupDao.updateGroupBulletin(_groupId, _bulletin);
            }
            // Permit type is written only when it is in the range 0 to 2. The -1 default for an
            // absent field fails this check, so the stored value stays.
            if(_permitType >= 0 && _permitType <= 2) {
                PubGroupDao.updateGroupPermitType(_groupId, _permitType);
            }
        }
        
        Intent i = new Intent("EVENT_PUBGROUP_MODIFY_GROUP_INFO_RSP");
        i.putExtra("PARAM_PUBGROUP_RESULT_CODE", _rs);
        i.putExtra("PARAM_PUBGROUP_GROUP_ID", _groupId);
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbModifyGroupInfoRsp");
        return 0;
    }
    
    /**
     * Reports a create-with-members response. On result code 0 it pairs each member from field 221
     * with field 214 in a StringPair list and attaches it; otherwise only the code, URL and cookie
     * are sent. The store is not changed here.
     */
    @Override
    public final int sciGroupCbCreateGrpWithMemberRsp(long eventId) {
        if (0 == eventId) {
            SciLog.e("SA_PUBGROUP", "PubGroupApi sciGroupCbCreateGrpWithMemberRsp EvntId is null");
            return 1;
        }
        
        long _rs = XBufGetFiledLongX(eventId, 103, 0, 0L);
        String _groupUri = XBufGetFiledStrX(eventId, 202, 0, null);
        long cookie = XBufGetFiledLongX(eventId, 100, 0, 0L);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sciGroupCbCreateGrpWithMemberRsp resultCode:" + _rs);
        List<StringPair> members = null;
        if(_rs == 0) {
            members = new ArrayList<StringPair>();
            int memberCount = XBufGetFiledIntX(eventId, 219, 0, 0);
            SciLog.i("SA_PUBGROUP", "sciGroupCbCreateGrpWithMemberRsp memberCount" + memberCount);
            // One pair is built per index up to the field 219 count, holding the member URI first
            // and field 214 second; a count of 2 yields two pairs.
            for (int i = 0; i < memberCount; i++)
            {
                String memberUri = XBufGetFiledStrX(eventId, 221, i, null);
                String failInfo = XBufGetFiledStrX(eventId, 214, i, null);
                SciLog.i("SA_PUBGROUP", "memberUri:" + memberUri + " failInfo:" + failInfo);
                StringPair arr = new StringPair();
                arr.setFirstValue(memberUri);
                arr.setSecondValue(failInfo);
                members.add(arr);
            }
        }
        
        Intent i = new Intent("EVENT_PUBGROUP_CREATE_GROUP_WITH_MEMBER_RSP");
        i.putExtra("PARAM_PUBGROUP_RESULT_CODE", _rs);
        i.putExtra("PARAM_PUBGROUP_GROUP_URL", _groupUri);
        i.putExtra("PARAM_PUBGROUP_COOKIE", cookie);
        if(null != members) {
            i.putExtra("PARAM_PUBGROUP_ADD_MEMBER_FAIL_ARRAY", (Serializable)members);
        }
        LocalBroadcastManager.getInstance(PubGroupApi.context).sendBroadcast(i);
        SciLog.i("SA_PUBGROUP", "PubGroupApi sent sciGroupCbCreateGrpWithMemberRsp");
        return 0;
    }

}
