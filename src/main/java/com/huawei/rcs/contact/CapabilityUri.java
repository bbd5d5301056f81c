package com.huawei.rcs.contact;

import android.net.Uri;

/**
 * Base uri for the capability api
 * 
 */
public final class CapabilityUri {
    /**
     * The base uri
     */
    private final static Uri baseUri = Uri.parse("content://" + ContactAuthority.authority);

    /**
     * The capability table uri
     */
    public final static Uri capabilityUri = Uri.withAppendedPath(baseUri, "capability");
}
