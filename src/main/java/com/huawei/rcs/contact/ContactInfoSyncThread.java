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

    ContactInfoSyncThread(ContactCapabilityManager paramContactCapabilityManager)
    {
        this.owner = paramContactCapabilityManager;
    }

    @Override
    public final void run()
    {
        SciLog.d("Contact_CapabilityApi", "ReadAllContactInfoThread enter.");

        // Keys are used to look up capabilityMap. Only the values are normalized to full numbers
        // before sending.
        HashMap localHashMap = this.owner.getPhonesInPhoneBook();
        SciCapqCb.CAP_READ_NUMBERS_INFO[] arrayOfCAP_READ_NUMBERS_INFO = new SciCapqCb.CAP_READ_NUMBERS_INFO[localHashMap.size()];
        int i = 0;
        Iterator localIterator = localHashMap.entrySet().iterator();
        while (localIterator.hasNext())
        {
            Map.Entry localEntry = (Map.Entry)localIterator.next();
            String onlyUri = (String)localEntry.getKey();
            String number = (String)localEntry.getValue();
            number = PhoneNumbers.normalizeNumber(PhoneNumbers.toFullNumber(number));
            Capability localCapability = (Capability)this.owner.capabilityMap.get(onlyUri);
            arrayOfCAP_READ_NUMBERS_INFO[i] = new SciCapqCb.CAP_READ_NUMBERS_INFO();
            // Cookie is always 0 for this batch.
            arrayOfCAP_READ_NUMBERS_INFO[i].dwCookie = 0L;
            arrayOfCAP_READ_NUMBERS_INFO[i].acNumbers = number;
            arrayOfCAP_READ_NUMBERS_INFO[i].iRCSType = (localCapability != null ? localCapability.getRcsType() : 255);
            arrayOfCAP_READ_NUMBERS_INFO[i].iLastCheckTime = (localCapability != null ? localCapability.getLastCheckTime() : 0L);
            i++;
        }
        SciCapq.batchSetContactInfo(arrayOfCAP_READ_NUMBERS_INFO, true);
        // The map is emptied only after the batch call has been made with its contents.
        localHashMap.clear();
    }
}
