package com.huawei.unico.gallerty.util;

import android.os.AsyncTask;

/**
 * The gallery's background tasks: untyped parameters and result, run on the platform's task pool.
 */
public abstract class BaseAsyncTask extends AsyncTask<Object, Void, Object> {
}
