/*
 * An instant-meeting variant of the native multi-contact picker; it changes only the title bar
 * setup, routing title clicks to a listener holding this activity and hiding the right-hand
 * element.
 */
package com.huawei.xs.component.contact.activity;

/**
 * 即时会议选择本地联系人界面
 */
public class ACT_UCInstantMeetingSelectMultiNativeContacts extends ACT_UCSelectMultiNativeContactsInMeeting
{
    
    @Override
    protected final void initTitleBar()
    {
        titleBar.setOnTitleBarClickEvent(new InstantMeetingContactsListener(this));
        titleBar.setRightInvisible();
    }
    
}
