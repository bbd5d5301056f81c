/*
 * Address of the rich call log table: the calllog path under RichAddressBookProvider's content
 * URI.
 */
package com.huawei.rcs.call;

import android.net.Uri;

public final class CallLogUri
{
    public static final Uri calllogUri = 
	Uri.withAppendedPath(RichAddressBookProvider.getContentUri(), "calllog");
}
