/*
 * Fills a participant detail fragment from its launch intent: it stores the UcContact extra on the
 * fragment and shows its name and the user part of its account.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;

import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * 联系人详情参数解析
 */
final class ContactDetailArgsHandler implements IntentListener {

    final FRA_UCMeetingParticipantDetail detail;

    ContactDetailArgsHandler(FRA_UCMeetingParticipantDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        // A missing UC_CONTACT extra leaves mUcContact null, and the name read below then throws
        // NullPointerException.
        detail.mUcContact = (UcContact) intent
                .getSerializableExtra("UC_CONTACT");
        detail.tvName.setText(detail.mUcContact.name);
        detail.tvAccount.setText(ContactInfoUtil.extractUserPart(detail.mUcContact.account));
    }
}
