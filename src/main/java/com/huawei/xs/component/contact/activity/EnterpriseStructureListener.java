/*
 * Title-bar listener for ACT_EnterpriseStructure. Left and right clicks do nothing, and the back
 * action finishes the activity.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class EnterpriseStructureListener implements TitleBarListener {
    final ACT_EnterpriseStructure structure;

    EnterpriseStructureListener(ACT_EnterpriseStructure structure) {
        this.structure = structure;
    }

    @Override
    public final void onLeftClick(View view) {}

    @Override
    public final void onRightClick(View view) {}

    @Override
    public final void onBackClick() {
        this.structure.finish();
    }
}
