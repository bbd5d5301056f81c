/*
 * Shows an enterprise directory fragment under a title bar and hands it the intent's extras as
 * arguments. The screen is titled with the department name, or a fixed default when none is given.
 * When a child screen started with request code 1101 returns OK, its data is passed straight back
 * to this activity's caller.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

/**
 * <企业结构>Activity
 */
public class ACT_EnterpriseStructure extends ACT_Base
{
    private XSPTitlebarView titlebar;

    @Override
    protected void initViews()
    {
        setContentView(LayoutResources.act_enterprise_structure);
        FRA_EnterpriseStructure fraEnterpriseStructure = new FRA_EnterpriseStructure();
        fraEnterpriseStructure.setArguments(getIntent().getExtras());
        // commit, unlike commitAllowingStateLoss, throws if it is called after the activity state
        // is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.frame_enterprise_structure, fraEnterpriseStructure, "fraEnterpriseStructure")
                .commit();
        // The title bar is found here because initListeners and initData both use it.
        titlebar = (XSPTitlebarView)findViewById(ResourceIds.v_titlebar);
    }

    @Override
    protected void initListeners()
    {
        titlebar.setOnTitleBarClickEvent(new EnterpriseStructureListener(this));
    }

    @Override
    protected void initData()
    {
        String departmentName = getIntent().getStringExtra("deptName");
        // A missing deptName extra falls back to the fixed directory title.
        String title = departmentName == null ? "企业通讯录" : departmentName;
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
        // -1 is the value of RESULT_OK; the data is forwarded and the screen finished before super
        // runs.
        if ((1101 == requestCode) && (-1 == resultCode))
        {
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
