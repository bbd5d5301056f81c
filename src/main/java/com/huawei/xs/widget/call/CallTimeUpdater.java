/*
 * Runnable posted once per timer tick. It formats the view's elapsed seconds with
 * TimeFormatUtil.formatDurationHms, shows the result, then counts one more second.
 */
package com.huawei.xs.widget.call;

import com.huawei.xs.widget.base.util.TimeFormatUtil;

/**
 * 更新时间的Runnable
 */
final class CallTimeUpdater implements Runnable {
    /**
     * 对应的计时Task
     */
    final CallTimeTask timeTask;

    /**
     * 构造函数
     * 
     * @param timeTask CallTimeTask
     */
    CallTimeUpdater(CallTimeTask timeTask) {
        this.timeTask = timeTask;
    }

    @Override
    public final void run() {
        String elapsedTime = TimeFormatUtil.formatDurationHms(XSWCallTimeTextView.getElapsedSeconds(timeTask.timeView));
        timeTask.timeView.setText(elapsedTime);
        // The count is raised after the text is set, so each tick shows the value from before that
        // tick.
        timeTask.timeView.elapsedSeconds++;
    }
}
