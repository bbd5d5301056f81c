/*
 * Maps numeric error codes from meeting operations to localized strings from ComponentResourceIds,
 * and falls back to a generic failure string for codes it does not recognise.
 */
package com.huawei.xs.component.meeting.api;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.xs.component.ComponentResourceIds;

/**
 * 本项目中会议相关的各种错误类型说明
 * 
 */
public final class MeetingErrorMessages {

	public static String getScheduleErrorMessage(Context ctx,
	        int errorCodeSchedule) {
		String ERROR_SCHEDULE_TEXT_SUBMIT_FAIL = getScheduleErrorText(ctx,
		        errorCodeSchedule);
		// getScheduleErrorText returns an empty string for any code other than 11040, 10005 and
		// 11030, and that empty result is what selects the general schedule-failed text here.
		if (TextUtils.isEmpty(ERROR_SCHEDULE_TEXT_SUBMIT_FAIL)) {
			ERROR_SCHEDULE_TEXT_SUBMIT_FAIL = ctx
			        .getString(ComponentResourceIds.str_meeting_show_schedule_failed_005_002);

		}
		return ERROR_SCHEDULE_TEXT_SUBMIT_FAIL;
	}

	private static String getScheduleErrorText(Context ctx,
	        int errorCodeSchedule) {
		String ERROR_SCHEDULE_TEXT_SUBMIT_FAIL = "";
		// Only three codes have specific text; the empty default lets callers detect no match with
		// TextUtils.isEmpty.
		switch (errorCodeSchedule) {
		case 11040:// 预约时间失败
			ERROR_SCHEDULE_TEXT_SUBMIT_FAIL = ctx
			        .getString(ComponentResourceIds.str_meeting_show_schedule_time_error_005_051);
			break;
		case 10005:// 服务不可用
			ERROR_SCHEDULE_TEXT_SUBMIT_FAIL = ctx
			        .getString(ComponentResourceIds.str_meeting_show_schedule_service_error_005_050);
			break;
		case 11030:// 资源不足
			ERROR_SCHEDULE_TEXT_SUBMIT_FAIL = ctx
			        .getString(ComponentResourceIds.str_metting_insufficient_resource_please_try_again_later);
			break;
		default:
			break;
		}
		return ERROR_SCHEDULE_TEXT_SUBMIT_FAIL;
	}

	public static String getAttendErrorMessage(Context ctx, int errorCode) {
		String ERROR_ATTEND_TEXT_FAIL = "";
		// Code 1 matches no case in getScheduleErrorText, so this lookup gives an empty string and
		// the attend-failed text below is returned; errorCode itself is not read.
		ERROR_ATTEND_TEXT_FAIL = getScheduleErrorText(ctx, 1);// 加入会议的错误码先用错误码1，判断一下
		if (TextUtils.isEmpty(ERROR_ATTEND_TEXT_FAIL)) {
			ERROR_ATTEND_TEXT_FAIL = ctx
			        .getString(ComponentResourceIds.str_meeting_show_attend_meeting_failed_005_017);

		}
		return ERROR_ATTEND_TEXT_FAIL;
	}

	public static String getTemplateErrorMessage(Context ctx, int errorCode) {
		String ERROR_TEMPLATE_TEXT_FAIL = "";
		// Code 1 and any unlisted value share the same save-failed string, 2 selects a second save
		// message, and 11066 selects the remove-template message.
		switch (errorCode) {
		case 1:
			ERROR_TEMPLATE_TEXT_FAIL = ctx
			        .getString(ComponentResourceIds.str_meeting_show_save_template_failed_005_013);
			break;
		case 2:
			ERROR_TEMPLATE_TEXT_FAIL = ctx
			        .getString(ComponentResourceIds.str_meeting_show_save_template_failed_005_014);
			break;
		case 11066:
			ERROR_TEMPLATE_TEXT_FAIL = ctx
			        .getString(ComponentResourceIds.str_meeting_show_remove_template_failed_005_012);
			break;
		default:
			ERROR_TEMPLATE_TEXT_FAIL = ctx
			        .getString(ComponentResourceIds.str_meeting_show_save_template_failed_005_013);
			break;
		}
		return ERROR_TEMPLATE_TEXT_FAIL;
	}

}
