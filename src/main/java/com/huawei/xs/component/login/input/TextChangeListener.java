/*
 * Callback through which ClearButtonWatcher passes the field's full text after each edit.
 */
package com.huawei.xs.component.login.input;

public interface TextChangeListener
{
    public void onTextChanged(String text);
}
