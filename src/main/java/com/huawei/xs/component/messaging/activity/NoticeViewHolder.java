/*
 * Base class for notice row holders: it keeps the row's context, views and adapter, and parses a
 * message's subject into a NotificationInfo through Gson.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.messaging.adapter.ActionHandler;
import com.huawei.xs.component.messaging.adapter.NotificationItem;

public abstract class NoticeViewHolder
{
  public ActionHandler adapter;
  public LinearLayout contentLayout;
  public Context context;
  public ImageView headView;
  public View itemView;
  public NotificationItem item = null;
  /**
   * Starts as an empty NotificationInfo so that info is non-null before the first parse.
   */
  public NotificationInfo info = new NotificationInfo();
  public TextView resultView;
  public TextView subTitleView;
  public TextView timeView;
  public TextView titleView;
  public TextView descView;

  public NoticeViewHolder(Context context, View itemView)
  {
    this.context = context;
    this.itemView = itemView;
    // initViews runs from this constructor, before a subclass's field initializers and constructor
    // body, so overrides may rely only on itemView and context.
    initViews();
  }

  public abstract void bind(NotificationItem item, ActionHandler adapter, View itemView);

  public abstract void initViews();

  public final void parseInfo(BaseMessage message)
  {
    // The subject is read as JSON for NotificationInfo, and each call replaces info.
    this.info = new Gson().fromJson(message.getSubject(), NotificationInfo.class);
  }
}
