/*
 * Serializable value of a kind, a status, a string array and a label, all fixed at construction;
 * getValues returns the stored array itself, unlike the copying getters in MeetingSlot and
 * MeetingFilter.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public final class MeetingItem
    implements Serializable
{

    private int kind;
    private int status;
    private String values[];
    private String label;

    public MeetingItem(int kind, int status, String values[], String label)
    {
        this.kind = kind;
        this.status = status;
        this.values = values;
        this.label = label;
    }

    protected final int getKind()
    {
        return kind;
    }

    protected final int getStatus()
    {
        return status;
    }

    protected final String[] getValues()
    {
        return values;
    }

    protected final String getLabel()
    {
        return label;
    }
}
