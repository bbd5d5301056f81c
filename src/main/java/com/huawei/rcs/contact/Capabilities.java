/*
 * Parcelable set of service flags for one contact plus a timestamp string. Each boolean is written
 * as the int 1 or 0 and read back as true for any non-zero value. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them: fourteen flags, the timestamp, then
 * fileTransferViaHttp last.
 */
package com.huawei.rcs.contact;

import android.os.Parcel;
import android.os.Parcelable;

public final class Capabilities implements Parcelable {
    public static final Creator creator = new EntryCreator();
    /**
     * CREATOR is the same instance as creator; the platform looks up the field named CREATOR when
     * unparceling, while ContactInfo reads through creator.
     */
    public static final Creator CREATOR = creator;
    private boolean audioCall = false;
    private boolean buddyDiscovery = false;
    private boolean fileTransfer = false;
    private boolean fileTransferViaHttp = false;
    private boolean imageTransfer = false;
    private boolean instantMessaging = false;
    private boolean locationTransfer = false;
    private boolean mmTel = false;
    private boolean networkAddressBook = false;
    private boolean presenceInfo = false;
    private boolean shortMessage = false;
    /**
     * Stays null until set; writeString and readString carry a null through a parcel.
     */
    private String timestamp = null;
    private boolean videoCall = false;
    private boolean videoOverCs = false;
    private boolean videoTransfer = false;
    private boolean voiceOverPs = false;

    public Capabilities() {
    }

    /**
     * Consumes exactly what writeToParcel produced, so adding a field means adding it at the same
     * position in both methods or every later read shifts.
     */
    public Capabilities(Parcel parcel) {
        boolean viaHttp = true;
        this.imageTransfer = parcel.readInt() != 0;
        this.videoTransfer = parcel.readInt() != 0;
        this.instantMessaging = parcel.readInt() != 0;
        this.fileTransfer = parcel.readInt() != 0;
        this.buddyDiscovery = parcel.readInt() != 0;
        this.presenceInfo = parcel.readInt() != 0;
        this.mmTel = parcel.readInt() != 0;
        this.videoOverCs = parcel.readInt() != 0;
        this.audioCall = parcel.readInt() != 0;
        this.videoCall = parcel.readInt() != 0;
        this.shortMessage = parcel.readInt() != 0;
        this.locationTransfer = parcel.readInt() != 0;
        this.networkAddressBook = parcel.readInt() != 0;
        this.voiceOverPs = parcel.readInt() != 0;
        this.timestamp = parcel.readString();
        // Any non-zero int sets fileTransferViaHttp and only 0 clears it; it is read after the
        // timestamp because writeToParcel writes it last.
        if (parcel.readInt() == 0) {
            viaHttp = false;
        }
        this.fileTransferViaHttp = viaHttp;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.imageTransfer ? 1 : 0);
        parcel.writeInt(this.videoTransfer ? 1 : 0);
        parcel.writeInt(this.instantMessaging ? 1 : 0);
        parcel.writeInt(this.fileTransfer ? 1 : 0);
        parcel.writeInt(this.buddyDiscovery ? 1 : 0);
        parcel.writeInt(this.presenceInfo ? 1 : 0);
        parcel.writeInt(this.mmTel ? 1 : 0);
        parcel.writeInt(this.videoOverCs ? 1 : 0);
        parcel.writeInt(this.audioCall ? 1 : 0);
        parcel.writeInt(this.videoCall ? 1 : 0);
        parcel.writeInt(this.shortMessage ? 1 : 0);
        parcel.writeInt(this.locationTransfer ? 1 : 0);
        parcel.writeInt(this.networkAddressBook ? 1 : 0);
        parcel.writeInt(this.voiceOverPs ? 1 : 0);
        parcel.writeString(this.timestamp);
        parcel.writeInt(this.fileTransferViaHttp ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The printed order differs from the parcel order, with fileTransferViaHTTP listed right
        // after fileTransfer.
        return "imageTransfer : " + this.imageTransfer + ", videoTransfer : " + this.videoTransfer + ", instantMessaging : " + this.instantMessaging + ", fileTransfer : " + this.fileTransfer + ", fileTransferViaHTTP : " + this.fileTransferViaHttp + ", buddyDiscovery : " + this.buddyDiscovery + ", presenceInfo : " + this.presenceInfo + ", mmTel : " + this.mmTel + ", videoOverCS : " + this.videoOverCs + ", audioCall : " + this.audioCall + ", videoCall : " + this.videoCall + ", shortMessage : " + this.shortMessage + ", locationTransfer : " + this.locationTransfer + ", networkAddressBook : " + this.networkAddressBook + ", voiceOverPS : " + this.voiceOverPs + ", timestamp : " + this.timestamp;
    }
}
