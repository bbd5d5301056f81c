/*
 * Holds the content uri matched by GlobalMsgNotifySettingProvider for its collection, plus _ID
 * from BaseColumns.
 */
package com.huawei.xs.widget.base.database;

import android.net.Uri;
import android.provider.BaseColumns;

public final class GlobalMsgNotifySettingColumns implements BaseColumns {
    public static final Uri contentUri =

    Uri.parse("content://com.huawei.rcs.provider.GlobalMsgNotifySettingProvider/globalMsgNotifySetting");

}
