/*
 * Sends the owner's phone-book numbers to SciCapq in one batch, on this thread. Each map entry
 * becomes one record. The record holds the normalized full number, plus the RCS type and last
 * check time of the capability stored under the entry's key. Those two fields fall back to 255 and
 * 0 when no capability is stored. The map is cleared once the batch call returns.
 */
package com.huawei.rcs.contact;

import com.huawei.rcs.utils.PhoneNumbers;
import com.huawei.sci.SciCapq;
import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class ContactInfoSyncThread extends Thread
{
    private ContactCapabilityManager owner;

    ContactInfoSyncThread(ContactCapabilityManager manager)
    {
        this.owner = manager;
    }

    @Override
    public final void run()
    {
        SciLog.d("Contact_CapabilityApi", "ReadAllContactInfoThread enter.");

        HashMap phoneBook = this.owner.getPhonesInPhoneBook();
        // The array has exactly one slot per map entry, and every slot is filled by the loop.
        SciCapqCb.CAP_READ_NUMBERS_INFO[] numbersInfo = new SciCapqCb.CAP_READ_NUMBERS_INFO[phoneBook.size()];
        int i = 0;
        Iterator iterator = phoneBook.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            // The key is the URI used to look up the capability, and the value is the raw number.
            String onlyUri = (String)entry.getKey();
            String number = (String)entry.getValue();
            number = PhoneNumbers.normalizeNumber(PhoneNumbers.toFullNumber(number));
            Capability capability = (Capability)this.owner.capabilityMap.get(onlyUri);
            numbersInfo[i] = new SciCapqCb.CAP_READ_NUMBERS_INFO();
            numbersInfo[i].dwCookie = 0L;
            numbersInfo[i].acNumbers = number;
            numbersInfo[i].iRCSType = (capability != null ? capability.getRcsType() : 255);
            numbersInfo[i].iLastCheckTime = (capability != null ? capability.getLastCheckTime() : 0L);
            i++;
        }
        SciCapq.batchSetContactInfo(numbersInfo, true);
        // Clearing the map only after the batch call keeps the entries available while the records
        // are built.
        phoneBook.clear();
    }
}
