/*
 * Row-click handler for the group list that only asks groupAdapter to redraw. getView then
 * re-reads each row's check mark from the ListView's choice state.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.widget.AdapterView;

final class SelectGroupItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ACT_UCSelectGroup selectGroupActivity;

    SelectGroupItemClickListener(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        selectGroupActivity.groupAdapter.notifyDataSetChanged();
    }
}
