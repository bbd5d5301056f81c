/*
 * Holds the content uri that CallSettingProvider matches for its collection, plus the _ID column
 * name from BaseColumns.
 */
package com.huawei.xs.widget.base.database;

import android.net.Uri;
import android.provider.BaseColumns;

public final class CallSettingColumns implements BaseColumns {
    public static final Uri contentUri =

    Uri.parse("content://com.huawei.rcs.provider.CallSettingProvider/callSetting");

}
