package com.huawei.xs.component.contact.adapter;

/**
 * Common base of the enterprise structure row holders that keeps the owning
 * ADA_EnterpriseStructure.
 */
class StructureHolderBase
{
    final ADA_EnterpriseStructure structure;

    StructureHolderBase(ADA_EnterpriseStructure structure)
    {
        this.structure = structure;
    }
}
