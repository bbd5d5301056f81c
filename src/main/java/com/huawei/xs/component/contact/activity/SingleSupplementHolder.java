/*
 * Pairs a CallListener with the in-call supplement native picker; the class adds no methods, only
 * the stored activity reference.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.itf.call.CallListener;

final class SingleSupplementHolder implements CallListener
{

    SingleSupplementHolder(ACT_UCSelectSingleNativeContactsInCallSupplement activity)
    {
        supplementActivity = activity;
    }
    final ACT_UCSelectSingleNativeContactsInCallSupplement supplementActivity;
}
