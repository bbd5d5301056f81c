/*
 * Timer task that posts a new CallTimeUpdater to the view's handler on every tick, so the text
 * change runs on that handler's thread rather than on the Timer's own thread.
 */
package com.huawei.xs.widget.call;

import java.util.TimerTask;

/**
 * 计时器Task
 */
final class CallTimeTask extends TimerTask {

    final XSWCallTimeTextView timeView;

    /**
     * 构造函数
     * 
     * @param timeView 通话时长控件
     */
    CallTimeTask(XSWCallTimeTextView timeView) {
        this.timeView = timeView;
    }

    /*
     * (non-Javadoc)
     * @see java.util.TimerTask#run()
     */
    @Override
    public final void run() {
        timeView.handler.post(new CallTimeUpdater(this));
    }

}
