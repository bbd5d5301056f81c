/*
 * Hosts the fragment where meeting participants are entered by hand. initViews takes the title bar
 * and the fragment declared in the layout. initListeners routes title bar clicks to a listener
 * holding this activity. initData reads the contacts already chosen from the intent.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

import java.util.ArrayList;

/**
 * 手动添加参会人页面
 */
public class ACT_UCManuallyEnterContact extends ACT_Base
{
    /**
     * 标题栏
     */
    XSPTitlebarView titleBar;
    
    /**
     * 手动添加参会人页fragment
     */
    FRA_UCMeetingAddParticipant participantFragment;
    
    /**
     * 当前选中的联系人
     **/
    ArrayList selectedContacts;
    
    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.contact_activity_013_manually_enter_contact);
        titleBar = (XSPTitlebarView)this.findViewById(ResourceIds.titleLayout);
        // The fragment is declared in the layout, so it exists once setContentView has run.
        participantFragment = (FRA_UCMeetingAddParticipant)getSupportFragmentManager().findFragmentById(ResourceIds.manually_enter_fragment);
    }
    
    @Override
    protected final void initListeners()
    {  
        titleBar.setOnTitleBarClickEvent(new ManualEnterContactListener(this));
    }
    
    @Override
    protected final void initData()
    {
        // Null when the caller passed no selected-contacts list.
        selectedContacts = (ArrayList)getIntent().getSerializableExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST");
    }
}
