package com.huawei.xs.component.call.widget;

/**
 * Notified of taps on the remote video area. Senders in this package always pass 0 as key.
 */
public interface OnVideoTapListener {

    /**
     * @brief 点击视频事件
     * 
     * @param key
     *          保留参数
     */
    void onTapped(int key);
}
