package com.huawei.xs.component.call.widget;

/**
 * @ingroup XS_VIDEO_WIDGETS
 * @brief 输入内容变化的事件监听者
 *
 */
public interface InputTextListener {

}
