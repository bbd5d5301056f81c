package com.huawei.xs.component.contact.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.huawei.xs.component.DrawableResourceIds;

/**
 * Avatar view sizing utility class.
 */
public final class AvatarUtil
{

    /**
     * Size the avatar view to the default contact head image.
     * 
     * @param context
     * @param avatar
     */
    public static void setDefaultAvatar(Context context, ImageView avatar)
    {
        // Flag 0 picks the default contact head; AvatarUtil only resizes and never sets the image.
        applyAvatarDrawable(context, avatar, 0);
    }

    /**
     * Size the avatar view to the middle avatar image.
     * 
     * @param context
     * @param avatar
     */
    public static void setMiddleAvatar(Context context, ImageView avatar)
    {
        applyAvatarDrawable(context, avatar, 1);
    }

    /**
     * Size the avatar view to the audio dial default contact head image.
     * 
     * @param context
     * @param avatar
     */
    public static void setAudioDefaultAvatar(Context context, ImageView avatar)
    {
        applyAvatarDrawable(context, avatar, 2);
    }

    /**
     * Size the view to the chosen drawable, 5 pixels smaller on each side.
     */
    private static void applyAvatarDrawable(Context context, ImageView avatar, int avatarType)
    {
        Drawable drawable = null;

        // Flags 0, 1 and 2 pick a drawable. Any other value leaves the view's size unchanged.
        switch (avatarType)
        {
            case 0:
                drawable = context.getResources().getDrawable(DrawableResourceIds.main_002_default_contact_head);
                break;
            case 1:
                drawable = context.getResources().getDrawable(DrawableResourceIds.main_002_middle_avatar);
                break;
            case 2:
                drawable = context.getResources().getDrawable(DrawableResourceIds.dial_audio_002_default_contact_head);
                break;
            default:
                drawable = null;
        }

        if (drawable != null)
        {
            // A 100x100 drawable gives a 95x95 view. The new size applies on the next layout pass.
            avatar.getLayoutParams().width = drawable.getIntrinsicWidth() - 5;
            avatar.getLayoutParams().height = drawable.getIntrinsicHeight() - 5;
        }
    }
}
