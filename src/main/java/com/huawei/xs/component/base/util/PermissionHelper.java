package com.huawei.xs.component.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a mail composer addressed to the given recipients, through the system chooser.
 */
public final class PermissionHelper {

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    /**
     * Some callers take the helper before each request; it keeps no state.
     */
    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Same as prepare, under the name other callers use.
     */
    public static void init() {
        prepare();
    }

    /**
     * Callers run this before each request. Writing mail through another app needs no runtime
     * permission, so there is nothing to set up.
     */
    public static void prepare() {
    }

    /**
     * The whole array goes to the composer as its recipients, empty entries included.
     */
    public static void request(Context context, String[] recipients) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_EMAIL, recipients);
        Intent chooser = Intent.createChooser(mail, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Opens the composer addressed to the given recipients, as request does.
     */
    public static void sendEmail(Context context, String[] recipients) {
        request(context, recipients);
    }

    /**
     * Opens the composer addressed to the given recipients, as request does.
     */
    public static void requestPermissions(Context context, String[] recipients) {
        request(context, recipients);
    }
}
