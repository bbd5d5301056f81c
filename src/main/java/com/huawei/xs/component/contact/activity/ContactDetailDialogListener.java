/*
 * Handles the contact detail title bar: back closes the screen, the left button does nothing, and
 * the right button either opens the custom-contact editor or routes through ActivityRouter.
 * isUcContact, applied to the screen's current contact, picks the path.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.widget.base.frame.ActivityRouter;

/**
 * 标题栏事件监听器
 *
 */
final class ContactDetailDialogListener implements TitleBarListener
{
    /**
     * 联系人详情界面
     */
    final ACT_UCContactDetail detailActivity;

    /**
     * 构造函数
     */
    ContactDetailDialogListener(ACT_UCContactDetail detailActivity)
    {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onLeftClick(View v)
    {

    }

    @Override
    public final void onRightClick(View v)
    {
        if (this.detailActivity.isUcContact(this.detailActivity.contact))
        {
            // 编辑
            Intent editIntent = new Intent();
            // The editor gets the contact URI from the personal info fragment and operate type 13,
            // and the detail screen finishes right after starting it.
            editIntent.putExtra(".modules.contacts.CUSTOM_CONTACT_URI",
                    this.detailActivity.personalInfoFragment.contactUri);
            editIntent.putExtra(".modules.contacts.CUSTOM_CONTACT_OPERATE_TYPE", 13);
            editIntent.setClass(this.detailActivity, ACT_AddCustomContact.class);
            this.detailActivity.startActivity(editIntent);
            this.detailActivity.finish();
        }
        else
        {
            Intent intent = new Intent();
            // An empty intent is dispatched keyed by this activity's class; the router decides
            // what opens.
            ActivityRouter.getInstance().dispatch(ACT_UCContactDetail.class, this.detailActivity, intent);
        }
    }

    @Override
    public final void onBackClick()
    {
        this.detailActivity.finish();
    }

}
