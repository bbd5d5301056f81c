/*
 * Int constants DEFAULT, CREATE_TEMPLATE and REMOVE_TEMPLATE, set to 1, 2 and 3 in the static
 * block and also collected in VALUES.
 */
package com.huawei.xs.component.meeting.activity;

final class TemplateAction
{
    public static final int CREATE_TEMPLATE;
    public static final int DEFAULT;
    public static final int REMOVE_TEMPLATE;
    private static final int VALUES[];

    protected TemplateAction()
    {
    }

    public static int[] getValues()
    {
        // A clone is returned, so callers cannot change the shared VALUES array.
        return (int[])VALUES.clone();
    }

    static 
    {
        DEFAULT = 1;
        CREATE_TEMPLATE = 1 + 1;
        REMOVE_TEMPLATE = 1 + 1 + 1;
        VALUES = (new int[] {
            DEFAULT, CREATE_TEMPLATE, REMOVE_TEMPLATE
        });
    }
}
