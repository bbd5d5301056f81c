/*
 * Loads the announcement conversation's messages in the background and puts them into the
 * announcement list. doInBackground flushes the conversation given as the first parameter, marks
 * messages with a nonzero status as read and wraps each one, null included, as a list item in
 * reverse of the stored order. onPostExecute then swaps the new list into the adapter, schedules a
 * delayed scroll to the end and, when needsScroll is set, also scrolls at once.
 */
package com.huawei.xs.component.messaging.activity;

import android.os.AsyncTask;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.xs.component.messaging.adapter.NotificationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询消息异步任务
 * 
 */
final class RefreshMessageTask extends AsyncTask<Object, Object, Object> 
{
    final ACT_UCEnterpriseAnnouncement activity;
    private boolean needsScroll = false;

    public RefreshMessageTask(ACT_UCEnterpriseAnnouncement activity, boolean needsScroll)
    { 
    	super();
    	this.activity = activity;
    	this.needsScroll = needsScroll;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        Conversation conversation = (Conversation) params[0];

        // A null conversation yields a null result, which onPostExecute treats as only ending the
        // refresh.
        if (null == conversation)
        {
            return null;
        }

        conversation.flush();
        
		List<BaseMessage> messages = conversation.getAllMessages();


		List<NotificationItem> items = new ArrayList<NotificationItem>();
		for (BaseMessage message : messages)
		{
			if(message!=null)
			{
				if (message.getStatus() != 0)
				{
					message.markRead();
				}
				NotificationItem item = new NotificationItem(message);
				// Inserting at index 0 reverses the order; e.g. messages A, B, C become items C,
				// B, A.
				items.add(0,item);
			}
			else
			{
				NotificationItem mItem = new NotificationItem(message);
				items.add(0,mItem);
			}
		}
        return items;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result)
    {
        List<NotificationItem> loadMessages = (List<NotificationItem>) result;

        super.onPostExecute(result);

        // Nothing happens if the list view is gone, and a result that arrives with no adapter is
        // dropped.
        if (null != activity.listView)
        {
            if (result == null)
            {
                // 完成刷新
                activity.listView.onRefreshComplete();
            }
            else if (null != activity.adapter)
            {
                LogHelper.logError("ACT_UCEnterpriseAnnouncement",
                        "RefreshMessageAsyncTask result size = " + loadMessages.size() + " ,mMessages size = " + activity.items.size());
                ACT_UCEnterpriseAnnouncement.scrollToLastDelayed(activity, 500);

                activity.items = loadMessages;
                activity.adapter.setItems(activity.items);
                activity.adapter.notifyDataSetChanged();

				if (needsScroll) {
					ACT_UCEnterpriseAnnouncement.scrollToLast(activity);
				}
            }
        }
    }
}
