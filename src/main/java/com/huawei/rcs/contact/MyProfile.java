package com.huawei.rcs.contact;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * This class is used to represent the contact profile.
 * 
 */
public final class MyProfile {

    /**
     * The Contact profile instance
     */
    private ContactProfile attributes;

    /**
     * Sets a contact information
     * 
     * @param context the ApplicationContext context
     * @param type the type
     * @param value the string Value
     * @return Integer
     */
    public static int setContactValue(Context context, long type, String value) {

        // Passes type and value to the capability manager and returns its result code unchanged.
        return ContactCapabilityManager.getInstance(context).uploadMyInfo(type, value);
    }

    /**
     * Sets personal photo
     * 
     * @param context ApplicationContext context
     * @param photo Photo
     * @return Int
     */
    public static int setContactPhoto(Context context, Bitmap photo) {
        // Returns the capability manager's result code for the upload.
        return ContactCapabilityManager.getInstance(context).uploadMyIcon(photo);
    }

    /**
     * Returns the contact profile attributes
     * 
     * @return ContactProfile instance
     */
    public final ContactProfile getAttributes() {
        return attributes;
    }

    /**
     * Sets the contact profile attributes
     * 
     * @param attributes Contact profile
     */
    protected final void setAttributes(ContactProfile attributes) {
        // Kept by reference. ContactApi.getMyInfo builds this profile with keys 0 to 3.
        this.attributes = attributes;
    }

    /**
     * Returns the photo of the contact profile
     * 
     * @param context ApplicationContext context
     * @return Bitmap
     */
    public static Bitmap getContactPhoto(Context context) {
        return ContactCapabilityManager.getInstance(context).getMyIcon();
    }

}
