/*
 * Keeps a floating date window in step with the meeting records list as it scrolls. At the top of
 * the list the window is hidden. Otherwise its texts are refilled from the record of the first
 * visible row whenever that row changes. Its top margin also turns negative once that row's screen
 * position passes a threshold, so the window slides up with the row.
 */
package com.huawei.xs.component.meeting.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.huawei.xs.component.meeting.api.MeetingDetail;

final class RecordsScrollListener implements AbsListView.OnScrollListener {
	final XSWMeetingRecordsView records;

	RecordsScrollListener(final XSWMeetingRecordsView records) {
		this.records = records;
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		if (firstVisibleItem == 0) {
			records.scrollPosition = 0; // 重置数据
			records.floatDateWindow.setVisibility(View.GONE); // 悬浮窗隐藏
		} else {
			records.floatDateWindow.setVisibility(View.VISIBLE); // 悬浮可显示
			final View firstItemView = view.getChildAt(0); // 顶部第一个可见项
			final int firstItemHeight = firstItemView.getHeight(); // 第一个可见项的高度
			final int floatWindowHeight = records.floatDateWindow.getHeight(); // 悬浮窗口的实际高度
			final int[] location = new int[2];
			firstItemView.getLocationOnScreen(location); // 获取第一个可见项在屏幕上的位置
			final int y = location[1];
			final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) records.floatDateWindow.getLayoutParams();
			// scrollPosition caches the last row used, so the texts are only rewritten when the
			// first visible row changes; the adapter index is one less than the list position.
			if (records.scrollPosition != firstVisibleItem) {
				records.scrollPosition = firstVisibleItem;
				final MeetingDetail detail = records.recordsAdapter.getRecord(firstVisibleItem - 1);
				if (detail != null) {
					records.yearMonthText.setText(detail.getTitle());
					records.dayText.setText(detail.getDescription());
				}
			}

			// 逐渐向上移动浮动日期的悬浮窗口
			if (y <= (floatWindowHeight + records.headerOffset - firstItemHeight)) {
				layoutParams.topMargin = (int) (y - (floatWindowHeight + records.headerOffset - firstItemHeight));
			} else {
				layoutParams.topMargin = 0;
			}
			records.floatDateWindow.setLayoutParams(layoutParams);
		}
	}
}
