package com.huawei.xs.widget.base.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.HashMap;

/**
 * The base class of any activity of this application.<br>
 * <br>
 * 1. Instead of overriding onActivityResult(), register a {@link ResultCallback} with
 * <b>registerResultCallback()</b> and pass the returned request code to startActivityForResult(). The callback
 * receives the result when onActivityResult() is called for that request code. For example: <br>
 * private int startLaunchActivity(){<br>
 * &nbsp; &nbsp; &nbsp; &nbsp;Intent intent = new Intent(MainActivity.this, LaunchActivity.class);<br>
 * &nbsp; &nbsp; &nbsp; &nbsp;int requestCode = registerResultCallback("startLaunchActivity...", new ResultCallback(){<br>
 * &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; void onResult(int resultCode, Intent data);<br>
 * &nbsp; &nbsp; &nbsp; &nbsp; });<br>
 * &nbsp; &nbsp; &nbsp; &nbsp; startActivityForResult(intent, requestCode);<br>
 * &nbsp; &nbsp; &nbsp; &nbsp; return 0;<br>
 * }<br>
 * 2. Every extending Activity obtains a field named <b>activity</b> that refers to the Activity itself.<br>
 */
public abstract class XSActivity extends FragmentActivity {

    /**
     * Request codes start above this value, so the first registered callback gets 10001, the next
     * 10002, and so on.
     */
    private int nextRequestCode = 10000;
    /**
     * requestKeys maps request code to key, and requestCallbacks maps key to callback. Both are
     * created in onCreate(), so registering before onCreate() throws.
     */
    private HashMap requestKeys;
    private HashMap requestCallbacks;

    /**
     * Reference to this Activity itself.
     */
    public Activity activity;

    /**
     * Register the ResultCallback identified by {@code key}.
     * 
     * @param key
     *            Identifier for this ResultCallback.
     * @param callback
     * @return ID that this ResultCallback is registered to. This ID can be passed directly into
     *         {@link #startActivityForResult(Intent, int)}.
     * @see ResultCallback
     */
    public final int registerResultCallback(String key, ResultCallback callback) {
        // The code is incremented before it is stored, so every call returns a fresh code, even
        // for a key that is already registered.
        nextRequestCode++;
        requestKeys.put(nextRequestCode, key);
        // Registering an existing key replaces its callback, so older request codes mapped to that
        // key reach the newest callback.
        requestCallbacks.put(key, callback);
        return nextRequestCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes not issued by registerResultCallback map to null and are only handled by super.
        String key = (String) requestKeys.get(requestCode);
        if (key != null) {
            ResultCallback callback = (ResultCallback) requestCallbacks.get(key);
            if (callback != null) {
                callback.onResult(resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // Create storage data structure
        requestKeys = new HashMap();
        requestCallbacks = new HashMap();
    }

    @Override
    protected void onDestroy() {
        // destroy storage data structure
        requestKeys.clear();
        requestCallbacks.clear();

        super.onDestroy();
    }
}
