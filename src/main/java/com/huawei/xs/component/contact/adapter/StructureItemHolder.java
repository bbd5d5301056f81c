package com.huawei.xs.component.contact.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;

/**
 * Holder for item rows of ADA_EnterpriseStructure, with title, icon, portrait, name, subtitle and
 * action button views. It keeps a second reference to the owning adapter besides the one in
 * StructureHolderBase.
 */
public final class StructureItemHolder
        extends StructureHolderBase
{
    public TextView titleText;

    public ImageView icon;

    public XSWPortraitViewSmall portrait;

    public TextView nameText;

    public TextView subtitle;

    public ImageButton actionButton;

    final ADA_EnterpriseStructure owner;

    public StructureItemHolder(ADA_EnterpriseStructure structure)
    {
        super(structure);
        this.owner = structure;
    }
}
