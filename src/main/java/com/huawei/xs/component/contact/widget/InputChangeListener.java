package com.huawei.xs.component.contact.widget;

/**
 * 输入框数字变化的监听器.
 */
public interface InputChangeListener
{
}
