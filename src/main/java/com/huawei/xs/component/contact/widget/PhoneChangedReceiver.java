/*
 * Broadcast receiver that refreshes an XSPContactPhones phone list when a changed number belongs
 * to the contact it shows. The changed ContactNumber arrives as the "phone" serializable extra and
 * is compared with each of the contact's numbers.
 */
package com.huawei.xs.component.contact.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.component.contact.util.ContactImageUtil;

final class PhoneChangedReceiver extends BroadcastReceiver
{
    final XSPContactPhones phones;

    PhoneChangedReceiver(XSPContactPhones phones)
    {
        super();
        this.phones = phones;
    }
    
    @Override
    public final void onReceive(Context context , Intent intent)
    {
        ContactNumber current = (ContactNumber) intent.getSerializableExtra("phone");
        
        // Broadcasts without a "phone" extra are ignored.
        if (null == current)
        {
            return;
        }
        
        // Both sides go through the same normalizeNumber, so matching depends on the normalized
        // text and not on how each number was formatted when stored.
        String currentNumber = ContactImageUtil.normalizeNumber(current.getNumber());
        
        // 变化的号码属于当前联系人时刷新列表
        for (Object item : phones.contact.getNumbers())
        {
            String normailzeNumber = ContactImageUtil.normalizeNumber(((ContactNumber) item).getNumber());
            
            if (normailzeNumber.equals(currentNumber))
            {
                phones.refreshPhoneList();
                // Stops at the first match, so a contact holding the number twice is refreshed
                // only once.
                break;
            }
        }        
    }
}
