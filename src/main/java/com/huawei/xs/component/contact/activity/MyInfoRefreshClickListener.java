/*
 * Click handler that opens the fragment's delete confirmation dialog through FRA_UCMyInfo's static
 * helper.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class MyInfoRefreshClickListener implements View.OnClickListener {
    final FRA_UCMyInfo fragment;

    MyInfoRefreshClickListener(FRA_UCMyInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FRA_UCMyInfo.showDeleteDialog(this.fragment);
    }
}
