/*
 * Fragment that shows a scrolling list of meeting messages. setListeners seeds the list from the
 * list stored under "EXTRAS_FIRST_MESSAGE_BEAN" in the fragment arguments and binds it to a
 * MeetingMessageAdapter. appendMessages later hands new messages to that adapter and scrolls to
 * the newest row. appendMessages does nothing until setListeners has created the adapter.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.meeting.adapter.MeetingMessageAdapter;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.ArrayList;
import java.util.List;

public class FRA_UCMeetingMessageLog extends XSFragment {

    private ListView listView;
    /**
     * Backing list given to the adapter; it is filled once from the arguments before the adapter
     * is built.
     */
    private final List messages = new ArrayList();
    private MeetingMessageAdapter adapter;

    @Override
    protected final int getLayoutId() {
        return LayoutResources.meeting_fragment_004_message;
    }

    @Override
    protected final void initViews(View view, Bundle savedInstanceState) {
        this.listView = (ListView) view.findViewById(ResourceIds.lv_messagelog);
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void setListeners() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // When arguments exist they must hold a list under this key, because addAll does not
            // accept a null collection.
            List list = (List) bundle.getSerializable("EXTRAS_FIRST_MESSAGE_BEAN");
            messages.addAll(list);
        }
        this.adapter = new MeetingMessageAdapter(getActivity(), messages);
        listView.setAdapter(adapter);
    }

    public final void appendMessages(List messagesI) {
        if (adapter != null) {
            adapter.updateMessages(messagesI);
            // Selecting the last position (count minus one) scrolls the list so the newest
            // appended message is visible.
            listView.setSelection(listView.getCount() - 1);
        }
    }
}
