/*
 * Defines the result codes passed to ParticipantControlCallback.onOperationResult.
 */
package com.huawei.xs.component.meeting.biz;

/**
 * 
 * 会议操作结果常量列表
 */
public final class ControlResult {
	/**
	 * 操作成功
	 */
	public static final int SUCCESS = 1;
	/**
	 * 操作失败
	 */
	public static final int FAILED = 2;

	protected ControlResult() {

	}
}
