package com.huawei.rcs.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat participant with a name and a URI
 *
 */
public class Participant implements Parcelable {

    /**
     * Creator for implementing the interface[Parcelable]
     */
    public static final Parcelable.Creator CREATOR = new ParcelableCreator();

    private String name;

    private String uri;

    /**
     * Constructor
     *
     * @param name name
     * @param uri uri
     */
    public Participant(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    /**
     * Constructor
     *
     * @param source source
     */
    public Participant(Parcel source) {
        // Reads name, then uri, in the same order writeToParcel writes them. Changing the order on
        // one side swaps the two fields.
        this.name = source.readString();
        this.uri = source.readString();
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return Content description
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel
     *
     * @param dest dest
     * @param flags flags
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: name first, then uri.
        dest.writeString(name);
        dest.writeString(uri);
    }

    /**
     * Get participant name
     *
     * @return name
     */
    public final String getName() {
        return name;
    }

    /**
     * Get participant uri
     *
     * @return uri
     */
    public final String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return "Participant: name=" + name + "; uri=" + uri;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Participant)) {
            return false;
        } else {
            Participant temp = (Participant) o;
            // Name and uri compare case-insensitively. A null name or uri matches only null.
            return (equalsIgnoreCase(name, temp.name) && equalsIgnoreCase(uri, temp.uri));
        }
    }

    @Override
    public int hashCode() {
        return 31 * hashIgnoreCase(name) + hashIgnoreCase(uri);
    }

    private static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    private static int hashIgnoreCase(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }
}
