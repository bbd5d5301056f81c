package com.huawei.xs.component.meeting.activity;

/**
 * Maps a TemplateAction value (less one) to the case DisplayTemplateCallback takes: 1 after a
 * template was saved, 2 after one was removed, 0 for the first load.
 */
final class TemplateActionMap
{
    static final int[] ACTION_INDEX = new int[TemplateAction.getValues().length];

    static
    {
        ACTION_INDEX[TemplateAction.CREATE_TEMPLATE - 1] = 1;
        ACTION_INDEX[TemplateAction.REMOVE_TEMPLATE - 1] = 2;
    }

    private TemplateActionMap()
    {
    }
}
