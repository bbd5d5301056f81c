package com.huawei.xs.component.contact.adapter;

import android.widget.TextView;

/**
 * Holder for title rows of ADA_EnterpriseStructure, with only a title label and the owning
 * adapter.
 */
public final class StructureTitleHolder
        extends StructureHolderBase
{
    public TextView titleText;

    final ADA_EnterpriseStructure owner;

    public StructureTitleHolder(ADA_EnterpriseStructure structure)
    {
        super(structure);
        this.owner = structure;
    }
}
