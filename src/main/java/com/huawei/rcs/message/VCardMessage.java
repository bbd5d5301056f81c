/*
 * Parses the vCard text of the message body lazily. The first call to getName or to a phone getter
 * runs parse, which caches the name and the phone list, and later calls reuse that cache. The
 * display name falls back to the first phone number. isInContacts and isAddable look that first
 * number up in the contacts.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.contact.ContactApi;

import java.util.ArrayList;
import java.util.List;

/**
 * A vCard message. Its body holds the vCard text (VCard.toString); the name and the phone numbers
 * are read from it.
 */
public class VCardMessage extends FileMessage {
    private List phones;
    private String name;

    protected VCardMessage(long keyId, boolean sender, Address2 contact, String bareMessage, String attributes,
            String filePath, int chatType) {
        super(keyId, sender, contact, bareMessage, attributes, MESSAGE_TYPE_VCARD, chatType);
        if (filePath != null) {
            setFilePath(filePath);
        }
    }

    public final long getId() {
        return getKeyId();
    }

    /** The vCard file this message carries, which a forward sends again. */
    public final String getConversationId() {
        return getFilePath();
    }

    /**
     * The phones list doubles as the parsed flag: once it is non-null, parse returns at once. Null
     * content therefore still leaves an empty list and a null name.
     */
    private void parse() {
        if (this.phones != null) {
            return;
        }
        this.phones = new ArrayList();
        String text = getContent();
        if (text == null) {
            return;
        }
        // Splitting on LF with an optional CR before it accepts both the CRLF text that
        // VCard.toString writes and bare LF lines.
        String[] lines = text.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            // The key is the text before the colon, with its parameters cut off and upper-cased,
            // so 'TEL;CELL:123' gives key TEL and value 123.
            String key = line.substring(0, colon).split(";", 2)[0].toUpperCase();
            String value = line.substring(colon + 1).trim();
            if (key.equals("FN")) {
                this.name = value;
            } else if (key.equals("N") && this.name == null) {
                String[] parts = value.split(";");
                StringBuilder sb = new StringBuilder();
                for (int j = parts.length - 1; j >= 0; j--) {
                    if (parts[j].length() > 0) {
                        sb.append(sb.length() > 0 ? " " : "").append(parts[j]);
                    }
                }
                this.name = sb.length() > 0 ? sb.toString() : null;
            } else if (key.startsWith("TEL") && value.length() > 0) {
                this.phones.add(value);
            }
        }
    }

    public final String getName() {
        parse();
        return this.name;
    }

    public final String getDisplayName() {
        String n = getName();
        return TextUtils.isEmpty(n) ? getPhoneNumber() : n;
    }

    private String phone(int index) {
        parse();
        // Returns null when the card has fewer numbers than index + 1. Numbers keep the order of
        // their TEL lines, whatever their kind.
        return index < this.phones.size() ? (String) this.phones.get(index) : null;
    }

    public final String getPhoneNumber() {
        return phone(0);
    }

    public final String getSecondaryPhoneNumber() {
        return phone(1);
    }

    public final String getTertiaryPhoneNumber() {
        return phone(2);
    }

    /**
     * Gives the same value as getSecondaryPhoneNumber: the second TEL line, whatever its kind.
     */
    public final String getSecondMobileTel() {
        return phone(1);
    }

    public final boolean isInContacts() {
        String number = getPhoneNumber();
        return number != null && ContactApi.getContactByNumber(number) != null;
    }

    /** A card can be added to the contacts when it names someone not there yet. */
    public final boolean isAddable() {
        return (getName() != null || getPhoneNumber() != null) && !isInContacts();
    }
}
