/*
 * Pairs a CallListener with the in-call UC supplement picker; the class holds only the activity
 * reference.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.itf.call.CallListener;

final class SingleUCSupplementHolder implements CallListener
{

    SingleUCSupplementHolder(ACT_UCSelectSingleUCContactsInCallSupplement activity)
    {
        supplementActivity = activity;
    }
    final ACT_UCSelectSingleUCContactsInCallSupplement supplementActivity;
}
