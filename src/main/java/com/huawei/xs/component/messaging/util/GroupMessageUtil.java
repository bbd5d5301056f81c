/*
 * Turns messaging and public-group records into display strings and group actions. getDisplayText
 * builds chat-list previews: for media types it uses getMessageTypeText's bracketed labels with a
 * sender prefix, and for join, leave and invite events it uses getMessageSummary's participant
 * list. applyGroupNotice and revokeGroupNotice read a notice's numeric kind and accept or reject
 * an invitation or a join request through PubGroupApi. The member helpers filter a PublicGroup's
 * entries. The attendee builders turn member labels or URIs into meeting Attendee lists, leaving
 * out the current user.
 */
package com.huawei.xs.component.messaging.util;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.base.service.ContactInfoUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 群组工具类
 */
public final class GroupMessageUtil {

	/**
	 * Maps a message type code to its localized bracketed label. Codes 3 to 8 and 15 have a
	 * resource string; 16 and any unknown code give "", which callers treat as "no fixed label".
	 */
	public static String getMessageTypeText(Context ctx, int messageType) {
		String summary = "";
		switch (messageType) {
		case 5:
			summary = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_image_with_bracket_003_003);
			break;
		case 4:
			summary = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_file_with_bracket_003_001);
			break;
		case 6:
			summary = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_ptt_with_bracket_003_004);
			break;
		case 3:
			summary = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_location_with_bracket_003_002);
			break;
		case 8:
			summary = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_vcard_with_bracket_003_006);
			break;
		case 15:
			summary = ctx.getResources().getString(ComponentResourceIds.str_messaging_group_chat_show_end_008_001);
			break;
		case 16:
			summary = "";
			break;
		case 7:
			summary = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_video_with_bracket_003_005);
			break;
		default:
			summary = "";
			break;
		}

		return summary;
	}
    /**
     * 消息摘要取值
     * 
     * @param message
     *            消息对象
     */
    public static String getMessageSummary(Context ctx, BaseMessage message) {
        // Types with a fixed label are returned at once, so only types without one, such as 11 to
        // 14, go on to build a participant list.
        String summary = "";
        int type = message.getMessageType();

        summary = GroupMessageUtil.getMessageTypeText(ctx, type);
        if (!"".equals(summary)) {
			return summary;
		}
        	// The conversation's numbers field is a comma-separated list, and each entry is turned
        	// into a display name below.
        	String numbers = message.getConversation().getNumbers();
			if (numbers == null) {
				return summary;
			} else {
				String[] numberArray = numbers.split(",");
				int length = numberArray.length;
				if (length > 0) {
					// The first number resolves in three steps: the contact display name, then
					// getContactName, then the raw number if the result is still empty.
					String name = ContactInfoUtil.getDisplayName(NumberUtils.toUri(numberArray[0]));
					if (name == null) {
						name = getContactName(numberArray[0]);
					}
					if (TextUtils.isEmpty(name)) {
						name = numberArray[0];
					}
					String contact = name;
					// Later numbers use the same lookups, but the result also goes through
					// extractUserPart before falling back to the raw number. Each name is appended
					// after ", ".
					for (int i = 1; i < length; i++) {
						name = ContactInfoUtil.getDisplayName(NumberUtils.toUri(numberArray[i]));
						if (name == null) {
							name = getContactName(numberArray[i]);
						}

						name = ContactInfoUtil.extractUserPart(name);
						if (TextUtils.isEmpty(name)) {
							contact = contact + ", " + numberArray[i];
						} else {
							contact = contact + ", " + name;
						}
					}
					// Adds the event wording to the name list. For example, numbers "a,b" with
					// type 11 and display names A and B give "A, B " followed by the join text;
					// type 13 puts the list between the invite prefix and suffix texts.
					switch (type) {
					case 11:
						contact += " " + ctx.getResources().getString(ComponentResourceIds.str_messaging_group_chat_show_join_008_007);
						break;
					case 12:
						contact += " " + ctx.getResources().getString(ComponentResourceIds.str_messaging_group_chat_show_left_008_006);
						break;
					case 14:
						if (TextUtils.isEmpty(contact)) {
							contact = ctx.getResources().getString(ComponentResourceIds.str_messaging_group_chat_show_invited_008_002);
						} else {
							contact = ctx.getResources().getString(ComponentResourceIds.str_messaging_group_chat_show_invited_with_008_003) + " " + contact;
						}
						break;
					case 13:
						contact = ctx.getResources().getString(ComponentResourceIds.str_messaging_group_chat_show_invite_pre_008_004) + " " + contact
								+ " " + ctx.getResources().getString(ComponentResourceIds.str_messaging_group_chat_show_invite_aft_008_005);
						break;
					default:
						break;
					}
					return contact;
				} else {
					return summary;
				}
			}

    }

    /**
     * 联系人取值
     * 
     * @param contactNumer
     *            联系人号码
     * @return String 联系人
     */
    private static String getContactName(String contactNumer) {
        // A null number gives "". Otherwise it returns the matched contact's normalized number, or
        // the input itself when ContactApi finds no match, so the result is never null.
        String name;
		if (contactNumer == null) {
			name = "";
		} else {
			ContactNumber contact = ContactApi.getContactByNumber(contactNumer);
			if (contact != null) {
				name = contact.getNormalizedNumber();
			} else {
				name = contactNumer;
			}
		}
        return name;
    }

    /**
     * 获取消息摘要
     */
    public static String getDisplayText(Context ctx, BaseMessage message) {
        // A null message gives "" rather than throwing.
        if (null == message) {
            return "";
        }
        int type = message.getMessageType();
        switch (type) {
            case 1: {
                // Plain text (type 1) has its property tag stripped before the sender prefix is
                // added.
                String txt = MessageUtil.stripPropertyTag(message.getContent());
                return withSenderPrefix(message, txt, message.isSender());
            }
            case 8: {
                String vcard = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_vcard_with_bracket_003_006);
                return withSenderPrefix(message, vcard, message.isSender());
            }
            case 5: {
                String image = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_image_with_bracket_003_003);
                return withSenderPrefix(message, image, message.isSender());
            }
            case 4: {
                String audio = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_file_with_bracket_003_001);
                return withSenderPrefix(message, audio, message.isSender());
            }
            case 7: {
                String video = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_video_with_bracket_003_005);
                return withSenderPrefix(message, video, message.isSender());
            }
            case 3: {
                String location = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_location_with_bracket_003_002);
                return withSenderPrefix(message, location, message.isSender());
            }
            case 6: {
                String ptt = ctx.getResources().getString(ComponentResourceIds.str_messaging_type_ptt_with_bracket_003_004);
                return withSenderPrefix(message, ptt, message.isSender());
            }
            case 16: {
                return "";
            }
            case 15:
            case 13:
            case 14:
            case 11:
            case 12:
                // Group event types (11 to 15) get no sender prefix; their wording comes from
                // getMessageSummary. Type 15 returns its fixed label from there.
                return getMessageSummary(ctx, message);
            default:
                // Any other type shows the raw message content unchanged.
                return message.getContent();
        }
    }

    /**
     * 群聊显示消息发送者前缀：对方发送的消息显示为 发送者: 内容
     */
    private static String withSenderPrefix(BaseMessage message, String content, boolean isSent) {
        // Only received messages get the "name: " prefix, with the name from MessageUtil. Messages
        // the user sent show the bare content.
        if (!isSent) {
            String name = MessageUtil.resolveMessageContactName(message);
            return name + ": " + content;
        } else {
            return content;
        }
    }

    /**
     * 获取群名称
     */
	public static String getGroupName(String groupId) {
		// Returns null for an empty id, for a group PubGroupApi cannot find, and when the lookup
		// throws. The exception is only logged.
		String groupName = null;
		try {
			if (!TextUtils.isEmpty(groupId)) {
				PublicGroup pubGroup = PubGroupApi.queryGroupInfo(groupId);
				if (pubGroup != null) {
					groupName = pubGroup.getGroupName();
				}
			}
			return groupName;
		} catch (Exception ex) {
			LogHelper.logDebug("GroupMessageUtil", "meeting--->getGroupNameById exception msg" + ex.getMessage());
			return groupName;
		}
	}

    /**
     * 接受邀请加入群，或同意某人加入群. The group id travels as the notice's message id; its
     * groupId holds the verification text.
     */
    public static void applyGroupNotice(Context ctx, NotificationInfo notice) {
		// The notice kind arrives as a numeric string: 1 is an invitation to the user, 2 is
		// someone asking to join.
		String otherInfo = notice.getOtherInfo();
		if (otherInfo == null || otherInfo.length() == 0) {
			LogHelper.logError("GroupMessageUtil", "the otherInfo of notice obj is wrong!");
			return;
		}

		// A non-numeric otherInfo makes parseInt throw a NumberFormatException, which this method
		// does not catch.
		int integerOtherInfo = Integer.parseInt(otherInfo);
		switch (integerOtherInfo) {
		case 1: {
			String groupId = notice.getMessageId();
			String groupUrl = notice.getGroupUrl();

			if (groupId == null) {
				LogHelper.logError("GroupMessageUtil", "The groupId is null!");
				return;
			}
			// With a group URL present, the URL-based accept call is used; otherwise the plain
			// accept call takes only the group id.
			if (TextUtils.isEmpty(groupUrl)) {
				PubGroupApi.acceptInvitation(groupId);
			} else {
				PubGroupApi.acceptInvitationByUrl(groupId, groupUrl);
			}
			break;
		}
		case 2: {
			String memberUri = notice.getMemberUri();
			String groupId = notice.getMessageId();

			if (memberUri == null || groupId == null) {
				LogHelper.logError("GroupMessageUtil", "memberUri or groupId is null!");
				return;
			}
			// Approves the join request of the member named in the notice, using the message id as
			// the group id.
			PubGroupApi.acceptJoinRequest(memberUri, groupId);
			break;
		}
		default:
			break;
		}
    }

    /**
     * 拒绝群邀请，或拒绝某人加入群
     */
    public static void revokeGroupNotice(Context ctx, NotificationInfo notice) {
		// Mirrors applyGroupNotice: it uses the same otherInfo check, parse and kind codes, but
		// calls the reject APIs.
		String otherInfo = notice.getOtherInfo();
		if (otherInfo == null || otherInfo.length() == 0) {
			LogHelper.logError("GroupMessageUtil", "the otherInfo of notice obj is wrong!");
			return;
		}
		int integerOtherInfo = Integer.parseInt(otherInfo);

		switch (integerOtherInfo) {
		case 1:// 拒绝邀请
		{
			// With a null group id this only logs and breaks, so no reject call is made, the same
			// outcome as a return.
			String groupId = notice.getMessageId();
			if (groupId == null) {
				LogHelper.logError("GroupMessageUtil", "The groupId is null!");
				break;
			}
			PubGroupApi.rejectInvitation(groupId);
			break;
		}
		case 2:// 拒绝某人加入群
		{
			String memberUri = notice.getMemberUri();
			String groupId = notice.getMessageId();
			if (memberUri == null || groupId == null) {
				LogHelper.logError("GroupMessageUtil", "memberUri or groupId is null!");
				return;
			}
			PubGroupApi.rejectJoinRequest(memberUri, groupId);
			break;
		}
		default:
			break;
		}
    }

    /**
     * 获取会话URI，而不是短URI
     * 
     * @param conv
     * @return 会话URI
     */
    public static String getPubGroupConversationUri(GroupConversation conv) {
        // Returns null if the call throws, including when conv itself is null, because that
        // NullPointerException is caught here as well.
        String uri = null;
        try {
            uri = conv.getPubGroupConversationUri();
        } catch (Exception ex) {
            LogHelper.logError("getPubGroupConversationUri", "getPubGroupConversationUri() Exception" + ex.getMessage());
        }
        return uri;
    }

    /**
     * 提取活跃成员信息
     */
    public static List getActiveMembers(PublicGroup pubGroup) {
        // A null group gives an empty list, never null.
        List members = new ArrayList();
        if (null == pubGroup) {
            LogHelper.logError("GroupMessageUtil", "The input pubGroup is null!");
        } else {
            List mInfo = pubGroup.getMembers();
            // The flag is true only when an enabled entry's label equals the current user's URI.
            // When it is true, every labelled entry passes this first loop whatever its status.
            boolean isAdmin = isSelfInGroup(pubGroup);
            int length = mInfo.size();
            for (int i = 0; i < length; i++) {
                // Entries with a null label are always dropped.
                if (((EntryInfo) mInfo.get(i)).getLabel() != null) {
                    if (isAdmin) {
                        members.add(mInfo.get(i));
                    } else {
                        if (((EntryInfo) mInfo.get(i)).getStatus() == 0) {
                            members.add(mInfo.get(i));
                        }
                    }
                }
            }
        }

        // After filterNormalMembers, the returned list holds only labelled entries with status 0,
        // in their original order.
        return filterNormalMembers((ArrayList) members);
    }

    /**
     * 过滤非正常状态成员
     * 
     * @param members
     *            成员信息
     */
    private static List filterNormalMembers(ArrayList members) {
        List filteredMembers = new ArrayList();
        if (members == null) {
            LogHelper.logError("GroupMessageUtil", "The input pubGroup is null!");
        } else {
			EntryInfo mInfo = null;
			Iterator iterator = members.iterator();
			while (iterator.hasNext()) {
				mInfo = (EntryInfo) iterator.next();
				// Keeps only entries whose status is 0.
				if (mInfo.getStatus() == 0) {
					filteredMembers.add(mInfo);
				}
			}
		}

        return filteredMembers;
    }


	/**
     * 判断当前用户是否为该群的管理员
     */
	private static boolean isSelfInGroup(PublicGroup pubGroup) {
		boolean isAdmin = false;
		EntryInfo mInfo = null;

		if (pubGroup != null) {
			// The current account is turned into a URI so it can be compared exactly with the
			// member labels.
			String csbmUri = NumberUtils.toUri(UportalApi.getUserAccount());
			List mInfos = pubGroup.getMembers();
			Iterator iterator = mInfos.iterator();
			while (iterator.hasNext()) {
				mInfo = (EntryInfo) iterator.next();
				// A match needs the label to equal the account URI and the entry to be enabled;
				// the first such entry ends the scan.
				if (mInfo.getLabel() != null && mInfo.getLabel().equals(csbmUri) && mInfo.isEnabled()) {
					isAdmin = true;
					break;
				}
			}		
		} else {
			LogHelper.logError("GroupMessageUtil", "pubGroup is null!");
		}
		return isAdmin;
	}

    /**
     * 转换成会议的成员
     * 
     * @param memberInfoList
     */
    public static List buildAttendeeList(List memberInfoList) {
        // A null input gives null, not an empty list.
        List attendeeList = null;
        if (memberInfoList != null) {
            attendeeList = new ArrayList();
            for (Iterator i = memberInfoList.iterator(); i.hasNext();) {
                EntryInfo member = (EntryInfo) i.next();

                // 遇到无效成员或当前用户未知时停止转换
                if (member == null || member.getLabel() == null || LoginApi.getLastUserId() == null) {
                    // The loop stops at the first null member or null label, and stops at once if
                    // no last user id is known. Members after that point are not converted.
                    break;
                }
                // Any member whose label contains the last user id is treated as the current user
                // and skipped. Members with no EAB contact are logged and skipped.
                if (!member.getLabel().contains(LoginApi.getLastUserId())) {
                    Contact eab = EabApi.getContact(member.getLabel());
                    if (eab != null) {
                        LogHelper.logError("GroupMessageUtil", "parseMemberInfoList2AttendeeList>>>>> name = " + eab.getName() + ", & Uri = "
                                + member.getLabel());
                        String uri = member.getLabel();
                        // Removes every "sip:" in the label for the plain URI field. For example,
                        // "sip:123@host" gives "123@host", while the full label is passed as the
                        // second argument.
                        if (!TextUtils.isEmpty(uri) && uri.contains("sip:")) {
                            uri = uri.replace("sip:", "");
                        }
                        attendeeList.add(new Attendee(eab.getName(), member.getLabel(), null, null, null, null, uri, 0));
                    } else {
                        LogHelper.logError("GroupMessageUtil", "EabApi.getContactInfo(member.getLabel() eab = null!! uri = " + member.getLabel());
                    }
                }
            }

        }
        return attendeeList;
    }

    /**
     * Build attendee list from attendee uri list.
     * 
     * @param attendees
     */
    public static List buildAttendeeListFromUris(List attendees) {
        // A null input gives null. Otherwise each non-null URI with an EAB contact becomes an
        // Attendee, with the same URI in both URI positions.
        List attendeesList = null;
        if (attendees != null) {

            attendeesList = new ArrayList();
            for (int i = 0; i < attendees.size(); i++) {
                String uri = (String) attendees.get(i);

                String lastUserId = LoginApi.getLastUserId();
                // Unlike buildAttendeeList, a null last user id does not stop the loop; no entry
                // is then excluded as the current user. Null URIs are skipped instead of ending
                // the loop.
                if (uri != null && (lastUserId == null || !uri.contains(lastUserId))) {
                    Contact eab = EabApi.getContact(uri);
                    if (eab != null) {
                        attendeesList.add(new Attendee(eab.getName(), uri, null, null, null, null, uri, 0));
                    } else {
                        LogHelper.logError("GroupMessageUtil", "EabApi.getContactInfo(member.getUri() eab = null!! uri = " + uri);
                    }
                }
            }
        }
        return attendeesList;
    }
}
