package com.huawei.rcs.contact;

import android.net.Uri;

/**
 * Uri of the presence table
 * 
 */
public final class PresenceUri {
    /**
     * The base uri
     */
    private final static Uri baseUri = Uri.parse("content://" + ContactAuthority.authority);

    /**
     * The presence table uri
     */
    public final static Uri presenceUri = Uri.withAppendedPath(baseUri, "presence");
}
