/*
 * Meeting variant of the enterprise directory screen. It hosts the directory fragment with the
 * intent's extras, titles itself with the department name or a fixed default, and relays an OK
 * result for request code 1101 back to its own caller. It also draws the title in black and forces
 * landscape orientation each time it resumes.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

/**
 * <企业结构>Activity
 */
public class ACT_EnterpriseStructureInMeeting extends ACT_Base
{
    private XSPTitlebarView titlebar;

    @Override
    protected void initViews()
    {
        setContentView(LayoutResources.act_enterprise_structure_in_meeting);
        FRA_EnterpriseStructureInMeeting fraEnterpriseStructureInMeeting = new FRA_EnterpriseStructureInMeeting();
        // The fragment receives all intent extras, including deptName, as its arguments.
        fraEnterpriseStructureInMeeting.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.frame_enterprise_structure, fraEnterpriseStructureInMeeting,
                         "fraEnterpriseStructure").commit();
        titlebar = (XSPTitlebarView)findViewById(ResourceIds.v_titlebar);
        // The title text is drawn in black on this screen.
        titlebar.setTitleColor(getResources().getColor(ColorResources.black));
    }

    @Override
    protected void initListeners()
    {
        titlebar.setOnTitleBarClickEvent(new EnterpriseStructureMeetingListener(this));
    }

    @Override
    protected void initData()
    {
        String departmentName = getIntent().getStringExtra("deptName");
        String title = departmentName == null ? "企业通讯录" : departmentName;
        // A null deptName falls back to the fixed directory title.
        titlebar.setTitle(title);
    }

    @Override
    protected void onDestroy()
    {

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request 1101 with -1, the value of RESULT_OK, passes the child's data to the caller and
        // closes this screen.
        if ((1101 == requestCode) && (-1 == resultCode))
        {
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume()
    {
        // Requests landscape only when another orientation is currently requested, since changing
        // the requested orientation can recreate the activity.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

}
