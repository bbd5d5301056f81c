/*
 * Handles the buttons on the empty-contacts screen by dispatching on the tag of the clicked view.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.component.base.service.CallbackManager;
import com.huawei.xs.component.contact.util.NativeContactsLauncher;

final class NoneContactClickListener implements View.OnClickListener {
    final FRA_UCNoneContact fragment;

    NoneContactClickListener(FRA_UCNoneContact fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String tag = (String) view.getTag();
        // Views with no tag or an empty tag are ignored, and any tag other than the three below
        // does nothing.
        if (!TextUtils.isEmpty(tag)) {
            if ("tag_enter_native_contact_button".equals(tag)) {
                NativeContactsLauncher.openNativeContacts(this.fragment.getActivity());
            } else if ("tag_enter_eab_contact_button".equals(tag)) {
                Intent intent = new Intent(this.fragment.context, ACT_EnterpriseStructure.class);
                // "ROOT" and department code "0" open the enterprise directory at its top level.
                intent.putExtra("keywords", "ROOT");
                intent.putExtra("deptCode", "0");
                this.fragment.context.startActivity(intent);
            } else if ("tag_search_contact_button".equals(tag)) {
                // The search button does not open a screen itself; it only notifies the registered
                // callback.
                CallbackManager.getInstance().notifyCallback();
            }
        }
    }
}
