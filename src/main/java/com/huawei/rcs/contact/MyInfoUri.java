package com.huawei.rcs.contact;

import android.net.Uri;

/**
 * Uri of the my info table
 * 
 */
public final class MyInfoUri {
    /**
     * The base uri
     */
    private final static Uri baseUri = Uri.parse("content://" + ContactAuthority.authority);

    /**
     * The my info table uri
     */
    public final static Uri myInfoUri = Uri.withAppendedPath(baseUri, "myinfo");
}
