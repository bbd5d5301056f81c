/*
 * Builds the base content URI from the provider's authority; authority must stay declared before
 * baseUri, which reads it.
 */
package com.huawei.rcs.message;

import android.net.Uri;

import com.huawei.rcs.message.provider.JoynMessageProvider;

public final class MessageUris {
    static String authority = JoynMessageProvider.getAuthority();
    static final Uri baseUri = Uri.parse("content://" + authority);
}
