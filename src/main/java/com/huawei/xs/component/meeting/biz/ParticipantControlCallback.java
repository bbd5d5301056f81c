package com.huawei.xs.component.meeting.biz;

import com.huawei.rcs.meeting.MeetingParticipant;

/**
 * 与会者控制的回调接口
 */
public interface ParticipantControlCallback {
	/**
	 *  操作结果通知
	 *@param operation 操作类型
	 *@param resultCode 结果码
	 *@param errorCode 失败原因码
	 */
	void onOperationResult(int operation, int resultCode, int errorCode);
	/**
	 *  与会者被选择通知
	 *@param participant 与会者
	 */
	void onParticipantSelected(MeetingParticipant participant);
	/**
	 *  与会者被移除通知
	 *@param participant 与会者
	 *@param state 状态
	 */
	void onParticipantRemoved(MeetingParticipant participant, int state);
	/**
	 * 弹窗取消通知
	 *@param mode 模式
	 */
	void onPopupDismissed(int mode);

	/**
	 *  主席模式通知
	 */
	void onChairModeSelected();
}
