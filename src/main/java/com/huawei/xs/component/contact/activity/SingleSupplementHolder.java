package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.itf.call.CallListener;

/**
 * Keeps a reference to the supplement activity and declares no call listener methods of its own.
 */
final class SingleSupplementHolder implements CallListener
{

    SingleSupplementHolder(ACT_UCSelectSingleNativeContactsInCallSupplement act_ucselectsinglenativecontactsincallsupplement)
    {
        supplementActivity = act_ucselectsinglenativecontactsincallsupplement;
    }
    final ACT_UCSelectSingleNativeContactsInCallSupplement supplementActivity;
}
