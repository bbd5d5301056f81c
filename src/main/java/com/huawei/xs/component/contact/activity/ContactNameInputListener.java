/*
 * Mirrors each value from the text input onto ACT_AddCustomContact's genderText view, replacing
 * whatever that view showed before.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.widget.TextInputListener;

final class ContactNameInputListener implements TextInputListener {
    final ACT_AddCustomContact contactActivity;

    ContactNameInputListener(ACT_AddCustomContact contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public final void onInput(String value) {
        contactActivity.genderText.setText(value);
    }
}
