package com.huawei.xs.widget.contacts.util;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.message.VCardMessage;

class XSContactUtil$LocalContactIntent extends Intent
{
    final XSContactUtil owner;
    
    private XSContactUtil$LocalContactIntent(XSContactUtil util) {
        super();
        owner = util;
    }

    /**
     * A null conversation still writes an empty phone with type 2. Otherwise the primary,
     * secondary (type 1) and tertiary (type 3) numbers are each added only when non-empty.
     */
    public final void putContact(VCardMessage conversationinfo2)
    {
        if(conversationinfo2 == null)
        {
            putExtra("phone", "");
            putExtra("phone_type", 2);
        } else
        {
            String s = conversationinfo2.getPhoneNumber();
            String s1 = conversationinfo2.getSecondaryPhoneNumber();
            String s2 = conversationinfo2.getTertiaryPhoneNumber();
            putPhone(s);
            if(!TextUtils.isEmpty(s1))
            {
                putExtra("secondary_phone", s1);
                putExtra("secondary_phone_type", 1);
            }
            if(!TextUtils.isEmpty(s2))
            {
                putExtra("tertiary_phone", s2);
                putExtra("tertiary_phone_type", 3);
            }
        }
    }

    /**
     * A null or empty number adds nothing, so any earlier phone extras stay as they were.
     */
    public final void putPhone(String s)
    {
        if(!TextUtils.isEmpty(s))
        {
            putExtra("phone", s);
            putExtra("phone_type", 2);
        }
    }

    /**
     * The byte argument only picks this package-visible constructor. Its value is not read.
     */
    XSContactUtil$LocalContactIntent(XSContactUtil util, byte byte0)
    {
        this(util);
    }
}
