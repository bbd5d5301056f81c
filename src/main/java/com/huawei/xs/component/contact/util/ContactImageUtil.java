/*
 * Sets avatar and presence images on ImageViews and normalizes phone numbers into URI form.
 * setPresenceIconForContact reads the flags of a ContactNumber and passes them to setPresenceIcon
 * as the presence code, so both methods share one mapping from code to icon and visibility.
 */
package com.huawei.xs.component.contact.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.xs.component.DrawableResourceIds;

public class ContactImageUtil
{
    private static final String TAG = ContactImageUtil.class.getSimpleName();

    public static String normalizeNumber(String number)
    {
        if (number == null)
        {
            return "";
        }

        // Removes spaces and hyphens before the URI conversion, so "138 1234-5678" is passed to
        // NumberUtils.toUri as "13812345678". Null gives "".
        return NumberUtils.toUri(number.replace(" ", "").replace("-", ""));
    }

    public static void setAvatarImage(ContactNumber contact, float density, ImageView avatar, Context activity)
    {
        // The view is made visible on every call, so it shows again even if an earlier call hid
        // it.
        avatar.setVisibility(View.VISIBLE);

        if (contact == null)
        {
            avatar.setImageResource(DrawableResourceIds.main_002_default_contact_head);
        }
        else
        {
            Bitmap photo = contact.getPhoto();
            long photoId = contact.getPhotoId();
            // A photo id of -1 selects the secretary icon even when a photo bitmap is present.
            // Otherwise a missing bitmap falls back to the default head, and any other case shows
            // the bitmap.
            if (photoId == -1)
            {
                avatar.setImageResource(DrawableResourceIds.main_001_public_secretary_icon);
            }
            else if (photo == null)
            {
                avatar.setImageResource(DrawableResourceIds.main_002_default_contact_head);
            }
            else
            {
                avatar.setImageBitmap(photo);
            }
        }

    }

    public static void setPresenceIcon(int presence, long presenceLevel, ImageView presenceIcon)
    {
        // Presence 0 sets the online image and presence 4 the offline image; in both cases the
        // view is INVISIBLE, so it keeps its layout space. Any other value hides it with GONE and
        // leaves the image untouched.
        if (0 == presence)
        {
            presenceIcon.setVisibility(View.INVISIBLE);
            if (presenceLevel == 0)
            {
                presenceIcon.setImageResource(DrawableResourceIds.main_002_online);
            }
            else
            {
                presenceIcon.setImageResource(DrawableResourceIds.main_002_online);
            }
        }
        else if (4 == presence)
        {
            presenceIcon.setVisibility(View.INVISIBLE);
            if (presenceLevel == 0)
            {
                presenceIcon.setImageResource(DrawableResourceIds.main_002_offline);
            }
            else
            {
                presenceIcon.setImageResource(DrawableResourceIds.main_002_offline);
            }
        }
        else
        {
            presenceIcon.setVisibility(View.GONE);
        }
    };

    public static void setPresenceIconForContact(ContactNumber contactByNumber, long hidePresenceLevel, ImageView presenceIcon)
    {
        if (contactByNumber == null)
        {
            // Without a contact the icon is removed from the layout; otherwise the contact's flags
            // are used as the presence code, with a fixed level of 1.
            presenceIcon.setVisibility(View.GONE);
        }
        else
        {
            int presenceState = contactByNumber.getFlags();
            setPresenceIcon(presenceState, 0x1L, presenceIcon);
        }
    }

}
