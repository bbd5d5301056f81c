/*
 * Lets the user choose how others may join a group. Each of the three option rows and the title
 * bar gets its own listener, built with this activity. selectVerifyType translates a row position
 * into the stored verifyType.
 */
package com.huawei.xs.component.group.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.ActivityRouter;

public class ACT_UCIdentityVerify extends ACT_Base {
    static final String TAG = ACT_UCIdentityVerify.class.getSimpleName();
    XSPTitlebarView titleBar;
    private LinearLayout allowAnyoneLayout;
    private LinearLayout needPermissionLayout;
    private LinearLayout notAllowLayout;
    ImageView allowAnyoneIcon;
    ImageView needPermissionIcon;
    ImageView notAllowIcon;

    ActivityRouter pageFrame;

    /**
     * Starts at 1, the value that position 0 maps to.
     */
    int verifyType = 1;
    int mode = 0;

    // Maps the selected option position to its verify type
    static void selectVerifyType(ACT_UCIdentityVerify verify, int position) {
        // Positions 0 and 1 map to types 1 and 0, position 2 keeps 2, and any other position
        // leaves verifyType unchanged.
        switch (position) {
            case 0:
                verify.verifyType = 1;
                break;
            case 1:
                verify.verifyType = 0;
                break;
            case 2:
                verify.verifyType = 2;
                break;
            default:
                break;
        }
    }

    @Override
    protected final void initViews() {
        setContentView(LayoutResources.group_activity_005_identity_verification_setting);
        titleBar = (XSPTitlebarView) this.findViewById(ResourceIds.titleLayout);
        allowAnyoneIcon = (ImageView) this.findViewById(ResourceIds.allow_anyone_join_iv);
        needPermissionIcon = (ImageView) this.findViewById(ResourceIds.need_permission_join_iv);
        notAllowIcon = (ImageView) this.findViewById(ResourceIds.not_allow_join_iv);
        allowAnyoneLayout = (LinearLayout) this.findViewById(ResourceIds.allow_anyone_join_lin);
        needPermissionLayout = (LinearLayout) this.findViewById(ResourceIds.need_perssion_join_lin);
        notAllowLayout = (LinearLayout) this.findViewById(ResourceIds.not_allow_join_lin);
    }

    @Override
    protected final void initListeners() {
        titleBar.setOnTitleBarClickEvent(new IdentityVerifyButtonListener(this));
        allowAnyoneLayout.setOnClickListener(new VerifyModeClickListener(this));
        needPermissionLayout.setOnClickListener(new VerifyModeOneListener(this));
        notAllowLayout.setOnClickListener(new VerifyModeTwoListener(this));
    }

    @Override
    protected final void initData() {
        titleBar.setTitle(this.getString(ComponentResourceIds.str_group_detail_item_identity_verify_003_009));
        // The router is fetched here, after the views and listeners exist.
        pageFrame = ActivityRouter.getInstance();
    }
}
