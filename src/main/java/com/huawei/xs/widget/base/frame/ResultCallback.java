package com.huawei.xs.widget.base.frame;

import android.content.Intent;

/**
 * A interface.<br>
 * This is the callback for function registerResultCallback. See
 * {@link XSActivity#registerResultCallback(String, ResultCallback)} for details.
 */
public interface ResultCallback {
    /**
     * Called with the result of the activity started with the registered request code.
     * 
     * @param resultCode
     *            Just the same with onActivityResult.
     * @param data
     *            Just the same with onActivityResult.
     */
    void onResult(int resultCode, Intent data);
}
