/*
 * Holds the content uri for SingleChatSettingProvider's collection, plus _ID from BaseColumns.
 */
package com.huawei.xs.widget.base.database;

import android.net.Uri;
import android.provider.BaseColumns;

public final class SingleChatSettingColumns implements BaseColumns {
    public static final Uri contentUri =

    Uri.parse("content://com.huawei.rcs.provider.SingleChatSettingProvider/singleChatSetting");

}
