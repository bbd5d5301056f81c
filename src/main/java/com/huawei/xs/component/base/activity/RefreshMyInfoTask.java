/*
 * Runnable run on the left menu's worker thread to load the user's display name. It looks up the
 * contact for the uportal account, stores the name in SessionInfo and the login config when found,
 * and posts the result as message 1 to the menu's uiHandler, which shows it through
 * showMyNameAndAccount.
 */
package com.huawei.xs.component.base.activity;

import android.os.Bundle;
import android.os.Message;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.util.StringUtil;

final class RefreshMyInfoTask implements Runnable
{
    final FRA_UCMainLeftMenu menu;

    RefreshMyInfoTask(FRA_UCMainLeftMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void run()
    {
        String displayName = null;
        String name = null;
        String account = UportalApi.getUserAccount();
        Contact contact = EabApi.getContact(NumberUtils.toUri(account));
        LogHelper.logError(menu.logTag,
                "refreshMyEABInfoRunnable > mAccount = " + account);
        // With a contact, its raw name goes to SessionInfo and the login config, while the menu
        // gets the HTML-entity-decoded form.
        if (contact != null)
        {
            LogHelper.logError(
                    menu.logTag,
                    account
                            + "------->mTxtName = " + contact.getName()
                            + " mContact.getSignature() = "
                            + contact.getSignature());
            SessionInfo.getInstance().setAccount(contact.getName());

            displayName = contact.getName();
            FRA_UCMainLeftMenu.saveDisplayNameToConfig(menu, displayName);
            name = StringUtil.decodeHtmlEntities(displayName);
        }
        else
        {
            // Without a contact, the user part of the account is sent instead.
            name = ContactInfoUtil.extractUserPart(account);
            LogHelper.logError(menu.logTag, account + "------->  mContact is null");
        }

        // Message 1 with the name under my_name is what LeftMenuHandler passes to
        // showMyNameAndAccount.
        Message msg = menu.uiHandler.obtainMessage();
        msg.what = 1;
        Bundle bundleMyName = new Bundle();
        bundleMyName.putString("my_name", name);
        msg.setData(bundleMyName);
        msg.sendToTarget();
    }
}
