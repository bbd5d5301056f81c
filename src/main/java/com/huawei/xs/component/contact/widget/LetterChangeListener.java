package com.huawei.xs.component.contact.widget;

/**
 * 字母表监听器.
 */
public interface LetterChangeListener
{

    /**
     * @param letter String
     */
    void onLetterChanged(String letter);
}
