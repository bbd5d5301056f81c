// Stand-in for Google Cloud Messaging (no GCM server here): register hands out a registration id
// of its own for the sender, the same one for the same sender until unregister.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    private static GoogleCloudMessaging instance;

    private final HashMap<String, String> registrations = new HashMap<String, String>();

    private GoogleCloudMessaging() {
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public synchronized String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0 || senderIds[0] == null) {
            throw new IOException("INVALID_SENDER");
        }
        String key = senderIds[0];
        String id = registrations.get(key);
        if (id == null) {
            id = "gcm-" + UUID.randomUUID().toString();
            registrations.put(key, id);
        }
        return id;
    }

    public synchronized void unregister() throws IOException {
        registrations.clear();
    }
}
