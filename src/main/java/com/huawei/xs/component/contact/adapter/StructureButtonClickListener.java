package com.huawei.xs.component.contact.adapter;

import android.view.View;

/**
 * Forwards a button tap to the owning ADA_EnterpriseStructure's dispatchAction as
 * "event_button_click", together with the row position captured at creation.
 */
final class StructureButtonClickListener
        implements View.OnClickListener
{
    final ADA_EnterpriseStructure owner;

    private int position;

    public StructureButtonClickListener(ADA_EnterpriseStructure owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        owner.dispatchAction("event_button_click", position);
    }
}
