/*
 * Long-press handler for the delete key. It removes up to four trailing characters in a quick
 * burst: one at once, and up to three more through postDelayedDelete with delays of 50, 100 and
 * 150. Pending delayed deletes are cancelled first, so repeated long presses do not pile up queued
 * deletions.
 */
package com.huawei.xs.widget.call;

import android.view.View;

/**
 * 退格键的长按事件监听
 */
final class DeleteKeyLongClickListener implements View.OnLongClickListener {
    /**
     * 对应键盘视图
     */
    final XSWDialKeyboard keyboard;

    /**
     * 构造函数
     * 
     * @param keyboard 对应键盘视图
     */
    DeleteKeyLongClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
     */
    @Override
    public final boolean onLongClick(View v) {
        // 当拨号长度为1时，直接将其删除
        // 当字符串长度为2时，先删除一个字符，再延迟一段时间之后再删除一个字符
        // 当字符串大于2时，先删除一个字符
        // 然后在延迟一小段时间之后，间隔一段时间再删除一个
        boolean result = false;
        // A null input text leaves result false, so the long press is reported as not handled.
        if (keyboard.inputText != null) {

            result = true;

            // 先移除尚未执行的延迟删除
            XSWDialKeyboard.removeDeleteCallbacks(keyboard);

            // Queued deletions are capped at length minus one. With "123", one character is
            // removed now and two are queued, which empties the field.
            switch (keyboard.inputText.length()) {
            // 当没有拨号时，不做任何处理
            case 0:
                // Empty input reports the long press as unconsumed.
                result = false;
                break;
            // 当只有一位拨号时，则直接将其删除
            case 1:
                XSWDialKeyboard.deleteLastChar(keyboard);
                break;
            // 当只有两位时，先删除一位，再延迟一段时间之后再删除一位
            case 2:
                XSWDialKeyboard.deleteLastChar(keyboard);
                XSWDialKeyboard.postDelayedDelete(keyboard, 50);
                break;
            // 当只有三位时，先删除一位，
            // 然后在延迟一小段时间之后，间隔一段时间再删除一个，
            // 然后在延迟一小段时间之后，再间隔一段时间再删除一个
            case 3:
                XSWDialKeyboard.deleteLastChar(keyboard);
                XSWDialKeyboard.postDelayedDelete(keyboard, 50);
                XSWDialKeyboard.postDelayedDelete(keyboard,
                        100);
                break;
            // 超过三位时，先删除一位，再依次延迟删除三位
            default:
                XSWDialKeyboard.deleteLastChar(keyboard);
                XSWDialKeyboard.postDelayedDelete(keyboard, 50);
                XSWDialKeyboard.postDelayedDelete(keyboard,
                        100);
                XSWDialKeyboard.postDelayedDelete(
                        keyboard,
                        150);
                break;
            }

        }
        return result;
    }
}
