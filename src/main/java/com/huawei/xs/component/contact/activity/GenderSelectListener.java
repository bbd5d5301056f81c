/*
 * Takes the string chosen in a selection dialog and shows it in the gender text view of the
 * add-custom-contact activity.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.widget.ItemSelectListener;

/**
 * Shows the gender picked in the dialog of ACT_AddCustomContact.
 */
final class GenderSelectListener implements ItemSelectListener
{
    final ACT_AddCustomContact addCustomActivity;

    GenderSelectListener(ACT_AddCustomContact act)
    {
        addCustomActivity = act;
    }

    @Override
    public final void onItemSelected(String item)
    {
        // The string is shown exactly as received, with no mapping or check.
        addCustomActivity.genderText.setText(item);
    }
}
