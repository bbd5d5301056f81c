/*
 * Opens ACT_UCSelectGroup for the shown contact. The contact is passed as the "param_bean_data"
 * extra so the group screen works on that contact.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.util.NetworkHelper;
import com.huawei.xs.component.base.itf.contact.UcContact;

final class MyInfoSelectGroupClickListener implements View.OnClickListener {
    final FRA_UCMyInfo fragment;

    MyInfoSelectGroupClickListener(FRA_UCMyInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Without a network connection the click does nothing here.
        if (NetworkHelper.checkNetwork(this.fragment.getActivity())) {
            FRA_UCMyInfo owner = this.fragment;
            UcContact contact = this.fragment.contactInfo;
            Intent intent = new Intent(owner.getActivity(), ACT_UCSelectGroup.class);
            intent.putExtra("param_bean_data", contact);
            owner.startActivity(intent);
        }
    }
}
