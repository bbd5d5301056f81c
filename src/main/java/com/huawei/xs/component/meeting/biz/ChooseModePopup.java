/*
 * Builds and shows one drop-down PopupWindow under an anchor view, either as a free/chair mode
 * picker or as a participant list that starts with a random-mode row. The popup and its content
 * are inflated on the first show and reused afterward. The popup, the check icons and the adapter
 * are package-visible so ModeClickListener, PopupItemClickListener and PopupDismissListener can
 * read them directly. The horizontal offset is taken from the first anchor with a nonzero width
 * and kept for later shows.
 */
package com.huawei.xs.component.meeting.biz;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.util.DensityUtil;

import java.util.List;

/**
 * 选择视频类型弹出框
 */
public final class ChooseModePopup {
	final BIZ_AttendParticipantsControlHelp helper;

	PopupWindow popup;
	RelativeLayout freeButton;
	RelativeLayout chairButton;
	ImageView freeCheck;
	ImageView chairCheck;
	ParticipantListAdapter adapter;
	/**
	 * Horizontal drop-down offset, set to the negative anchor width on the first show whose anchor
	 * has a nonzero width; zero means it is not measured yet.
	 */
	int offset;

	public View.OnClickListener clickListener;

	public ChooseModePopup(BIZ_AttendParticipantsControlHelp helper) {
		this.helper = helper;
		adapter = new ParticipantListAdapter(this.helper);
		offset = 0;
		// One listener instance serves both mode buttons and tells them apart by view id.
		this.clickListener = new ModeClickListener(this);
	}

	/**
	 * 创建弹窗
	 *@param view 视图
	 *@param height 高度
	 *@param mode 模式
	 */
	private void showPopup(View view, int height, int mode) {
		// 创建一个PopuWidow对象
		popup = new PopupWindow(helper.context);
		// 设置PopupWindow的View
		popup.setContentView(view);
		// 设置PopupWindow的宽和高
		int selectDialogWidth = DensityUtil.dip2px(helper.context, 334);

		// Width is a fixed 334dp converted to pixels for the screen density; height comes from the
		// caller, either WRAP_CONTENT or a pixel cap.
		popup.setWidth(selectDialogWidth);
		popup.setHeight(height);
		Resources resources = helper.context.getResources();
		// A transparent background together with outside-touchable and focusable lets a tap
		// outside the popup, or the back key, dismiss it.
		ColorDrawable dw = new ColorDrawable(resources.getColor(android.R.color.transparent));
		popup.setBackgroundDrawable(dw);
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);

		// Every dismissal, from a button, a list item or an outside tap, is forwarded to the
		// callback with the mode fixed here at build time.
		popup.setOnDismissListener(new PopupDismissListener(this, mode));
	}

	/**
	 * 显示模式菜单
	 * @param view 视图
	 * @param mode 模式
	 */
	@SuppressLint("InflateParams")
	public final void showModeMenu(View view, int mode) {
		// An anchor that is not laid out yet reports width 0, which leaves offset at 0 so a later
		// call can measure it.
		if (offset == 0) {
			offset = -view.getWidth();
		}
		// Inflation and listener wiring happen only while popup is null; later calls just show the
		// existing window.
		if (popup == null) {
			View contentView = LayoutInflater.from(helper.context).inflate(
					LayoutResources.meeting_dialog_003_choose_video_mode, null);
			freeButton = (RelativeLayout) contentView
					.findViewById(ResourceIds.btn_free_mode);
			chairButton = (RelativeLayout) contentView
					.findViewById(ResourceIds.btn_chair_mode);
			freeCheck = (ImageView) contentView
					.findViewById(ResourceIds.img_check_free);
			chairCheck = (ImageView) contentView
					.findViewById(ResourceIds.img_check_chari);
			freeButton.setOnClickListener(clickListener);
			chairButton.setOnClickListener(clickListener);

			// 0 为自由模式
			if (mode == 0) {
				freeCheck.setVisibility(View.VISIBLE);
				chairCheck.setVisibility(View.INVISIBLE);
			} else {
				chairCheck.setVisibility(View.VISIBLE);
				freeCheck.setVisibility(View.INVISIBLE);
			}
			showPopup(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
		}
		// Shifts the popup left by half the anchor width and 10px upward: a 300px-wide anchor
		// gives offset -300 and an x offset of -150.
		popup.showAsDropDown(view, offset / 2, -10);
	}

	/**
	 * 显示与会者菜单
	 * @param view 视图
	 * @param participants 与会者列表
	 */
	@SuppressLint("InflateParams")
	public final void showParticipantMenu(View view,
			List participants) {

		if (offset == 0) {
			offset = -view.getWidth();
		}
		if (popup == null) {
			View contenView = LayoutInflater.from(helper.context).inflate(
					LayoutResources.meeting_dialog_005_chair_choose_participants, null);
			View headerView = LayoutInflater.from(helper.context).inflate(
					LayoutResources.meeting_choose_video_random_mode, null);
			ListView iconListView = (ListView) contenView
					.findViewById(ResourceIds.lv_locks);
			// The header takes list position 0, which PopupItemClickListener treats as the
			// random-mode choice, so participant rows start at position 1.
			iconListView.addHeaderView(headerView);
			adapter.setParticipants(participants);
			iconListView.setAdapter(adapter);

			int height = ViewGroup.LayoutParams.WRAP_CONTENT;
			// Up to three participants wrap their content; four or more cap the window at 222dp,
			// and the list scrolls within it.
			if (participants != null && participants.size() > 3) {
				int itemHeight = DensityUtil.dip2px(helper.context, 222);
				height = itemHeight;
			}
			// Mode 1 identifies the participant menu in onPopupDismissed.
			showPopup(contenView, height, 1);
			iconListView
					.setOnItemClickListener(new PopupItemClickListener(this));
			popup.showAsDropDown(view, offset / 2, -10);
		} else {
			// Reuse refreshes the data and applies the same height cap as the first build.
			adapter.setParticipants(participants);
			int height = ViewGroup.LayoutParams.WRAP_CONTENT;
			if (participants != null && participants.size() > 3) {
				height = DensityUtil.dip2px(helper.context, 222);
			}
			popup.setHeight(height);
			popup.showAsDropDown(view, offset / 2, -10);
		}
	}

}
