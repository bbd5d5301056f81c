/*
 * Keeps a static map from service name to ContactNumber and answers lookups on it: whether a name
 * is present, the stored contact, its photo, or its normalized number.
 */
package com.huawei.xs.component.base.service;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.rcs.contact.ContactNumber;

import java.util.HashMap;

public final class ServiceRegistry {

    private static HashMap services;

    static {
        services = new HashMap();
    }

    public static synchronized void register(String serviceName, ContactNumber contact) {
        // Registering a name again replaces the earlier contact, and a null contact can be stored.
        services.put(serviceName, contact);
    }

    public static boolean isRegistered(String serviceName) {

        return services.containsKey(serviceName);
    }

    public static ContactNumber getService(String serviceName) {

        return (ContactNumber) services.get(serviceName);
    }

    public static Bitmap getBitmap(String serviceName, Context context) {

        // Returns null both for an unknown name and for a name mapped to a null contact.
        return (services.containsKey(serviceName) && (getService(serviceName) != null)) ? getService(
                serviceName).getPhoto() : null;
    }

    /**
     * The argument is used as the map key, the same as a service name. The result is null when the
     * key is absent or maps to null.
     */
    public static String getName(String number) {
        if (services.containsKey(number)) {
            ContactNumber contact = getService(number);
            if (contact != null) {
                return contact.getNormalizedNumber();
            }
        }
        return null;
    }
}
