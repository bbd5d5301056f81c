/*
 * Reloads the shown contact from EAB, redraws its details and picks the button set for the screen.
 * When refresh is true, the friend-info view is shown. A contact whose account is not part of the
 * user's own URI gets the contact buttons. The user's own entry gets the editing view.
 */
package com.huawei.xs.component.contact.activity;

import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.itf.contact.UcContact;

final class MyInfoLoader implements Runnable {
    final FRA_UCMyInfo fragment;
    final boolean refresh;

    MyInfoLoader(FRA_UCMyInfo fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(this.fragment.contactUri)) {
            // No reload happens when the URI is empty, and contactInfo is used as it stands.
            this.fragment.contactDetail = EabApi.getContact(this.fragment.contactUri);
            UcContact loadedContact = new UcContact(this.fragment.contactDetail);
            // contactInfo is read here, so it must already be set whenever a URI is present.
            if (this.fragment.contactInfo.contactType == 1) {
                if (loadedContact != null) {
                    this.fragment.contactInfo = loadedContact;
                }
            } else if (TextUtils.isEmpty(loadedContact.account)) {
                if (this.fragment.contactDetail != null) {
                    this.fragment.contactInfo.groupList = this.fragment.contactDetail.getGroups();
                    this.fragment.contactInfo.sign = this.fragment.contactDetail.getSignature();
                }
            } else {
                this.fragment.contactInfo = loadedContact;
            }
        }

        FRA_UCMyInfo.showContactDetails(this.fragment);
        String userAccount = UportalApi.getUserAccount();
        // This runs after the details were already drawn; a missing contact or user account closes
        // the screen.
        if ((this.fragment.contactInfo == null) || (TextUtils.isEmpty(userAccount))) {
            LogHelper.logDebug("FRA_UCMyInfo", "contact--->account is null,no detail!");
            this.fragment.getActivity().finish();
            return;
        }

        LogHelper.logDebug("FRA_UCMyInfo", "contact--->my name==" + UportalApi.getUserAccount() + "  contact name=="
                + this.fragment.contactInfo.account);
        // If the account cannot be turned into a URI, the raw account is used, so the check below
        // still has text to search.
        String zoneUri = NumberUtils.toUri(userAccount);
        if (TextUtils.isEmpty(zoneUri)) {
            zoneUri = UportalApi.getUserAccount();
        }

        if (this.refresh) {
            FRA_UCMyInfo.showFriendInfo(this.fragment);
        } else if ((this.fragment.contactInfo.account == null)
                || (!zoneUri.contains(this.fragment.contactInfo.account))) {
            FRA_UCMyInfo.showContactButtons(this.fragment);
        } else {
            FRA_UCMyInfo.showMyInfoEdit(this.fragment);
        }

        if (!TextUtils.isEmpty(this.fragment.sourceTag)) {
            LogHelper.logDebug("FRA_UCMyInfo", "contact--->mFrom==" + this.fragment.sourceTag);
            // When the screen was opened from a group, the delete button is hidden.
            if (this.fragment.sourceTag.equals(".component.contact.activity.PARAM_FROM_TAG_GROUP")) {
                this.fragment.deleteButton.setVisibility(View.GONE);
            }
        }

    }
}
