/*
 * Opens the contact detail screen for the sender of the tapped message, whose BaseMessage is the
 * view's tag. The contact is taken from ContactCache by the sender uri, or is built from the uri
 * with an empty name when it is not cached. The StepTables caches and lookup are cleared first.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.widget.base.util.StepTables;

public class MyImRecvHeadOnClickListener implements View.OnClickListener {
    private Context context;

    public MyImRecvHeadOnClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        BaseMessage baseMessage = (BaseMessage) view.getTag();
        // A missing tag or an empty uri leaves the tap without effect.
        if (baseMessage != null) {
            String uri = baseMessage.getContact().getUri();
            if (!TextUtils.isEmpty(uri)) {
                StepTables.clearCaches();
                StepTables.clearLookup();
                ContactSummary contactSummary = ContactCache.getInstance()
                        .findContact(uri);
                UcContact ucContact = null;
                if (contactSummary != null) {
                    ucContact = new UcContact(contactSummary);
                } else {
                    String name = "";
                    ucContact = new UcContact(name, uri);
                }
                ContactLauncher.startContactDetailFromContext(this.context,
                        ucContact, false);
            }
        }
    }

}
