/*
 * Parcelable record for one contact number, with optional Capabilities, an RCS status and cookies.
 * Only capabilities, contactNumber, rcsStatus and rcsDwCookie cross a parcel. After unparceling,
 * type, flags, secondaryFlags, label, cookie and timestamp hold their defaults (0 or null).
 */
package com.huawei.rcs.contact;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContactInfo implements Parcelable {
    private Capabilities capabilities = null;
    private String contactNumber = null;
    private long cookie = 0;
    private int flags;
    private String label;
    private long rcsDwCookie = 0;
    private int rcsStatus;
    private int secondaryFlags;
    private long timestamp = 0;
    private int type;

    public ContactInfo() {
    }

    public ContactInfo(Parcel parcel) {
        // a positive leading byte marks that capabilities follow
        if (parcel.readByte() > 0) {
            // Capabilities is read inline from the same parcel, so its fields sit between the
            // marker byte and contactNumber.
            this.capabilities = (Capabilities) Capabilities.creator.createFromParcel(parcel);
        } else {
            this.capabilities = null;
        }
        this.contactNumber = parcel.readString();
        this.rcsStatus = parcel.readInt();
        this.rcsDwCookie = parcel.readLong();
    }

    /**
     * Starts flags, secondaryFlags and rcsStatus at 255, while the no-argument and Parcel
     * constructors leave flags and secondaryFlags at 0.
     */
    public ContactInfo(String contactNumber, int type) {
        this.contactNumber = contactNumber;
        this.type = type;
        this.flags = 255;
        this.secondaryFlags = 255;
        this.rcsStatus = 255;
        this.label = null;
    }

    public static final Creator CREATOR = new InfoCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The marker byte is 1 when capabilities are set and 0 otherwise; the reader treats any
        // positive byte as present.
        if (this.capabilities != null) {
            parcel.writeByte((byte) 1);
            this.capabilities.writeToParcel(parcel, i);
        } else {
            parcel.writeByte((byte) 0);
        }
        parcel.writeString(this.contactNumber);
        parcel.writeInt(this.rcsStatus);
        parcel.writeLong(this.rcsDwCookie);
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public final long getCookie() {
        return this.cookie;
    }

    public final void setCookie(long cookie) {
        this.cookie = cookie;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setRcsStatus(int rcsStatus) {
        this.rcsStatus = rcsStatus;
    }

    public final void setSecondaryFlags(int secondaryFlags) {
        this.secondaryFlags = secondaryFlags;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final int getType() {
        return this.type;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public final String toString() {
        // Only the parceled fields are printed, and the capabilities line is left out when none
        // are set.
        String str = (" contactNumber: " + this.contactNumber + "\n") + " RCS Status : " + this.rcsStatus + "\n";
        str = str + "- RCS rcsDwCookie : " + this.rcsDwCookie + "\n";
        if (this.capabilities != null) {
            str = str + "- Capabilities: " + this.capabilities.toString() + "\n";
        }
        return str;
    }

    public static void preload() {
    }
}
