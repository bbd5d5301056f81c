/*
 * Intent that fills the contact-insert extras with phone numbers: the first number goes under
 * phone with type 2, and optional second and third numbers go under their own keys with types 1
 * and 3. XSContactUtil sets the action and data before calling putPhone or putContact.
 */
package com.huawei.xs.widget.contacts.util;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.message.VCardMessage;

class LocalContactIntent extends Intent
{
    final XSContactUtil owner;
    
    private LocalContactIntent(XSContactUtil util) {
        super();
        owner = util;
    }

    public final void putContact(VCardMessage conversation)
    {
        // A null card still sets phone to an empty string with type 2, so the field is present but
        // blank.
        if(conversation == null)
        {
            putExtra("phone", "");
            putExtra("phone_type", 2);
        } else
        {
            String phone = conversation.getPhoneNumber();
            String secondaryPhone = conversation.getSecondaryPhoneNumber();
            String tertiaryPhone = conversation.getTertiaryPhoneNumber();
            putPhone(phone);
            if(!TextUtils.isEmpty(secondaryPhone))
            {
                putExtra("secondary_phone", secondaryPhone);
                putExtra("secondary_phone_type", 1);
            }
            if(!TextUtils.isEmpty(tertiaryPhone))
            {
                putExtra("tertiary_phone", tertiaryPhone);
                putExtra("tertiary_phone_type", 3);
            }
        }
    }

    public final void putPhone(String phone)
    {
        // A null or empty number adds nothing, so the form opens with no phone filled in.
        if(!TextUtils.isEmpty(phone))
        {
            putExtra("phone", phone);
            putExtra("phone_type", 2);
        }
    }

    LocalContactIntent(XSContactUtil util, byte byte0)
    {
        this(util);
    }
}
