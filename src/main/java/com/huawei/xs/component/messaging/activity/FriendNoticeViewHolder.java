package com.huawei.xs.component.messaging.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.ContactServiceDelegate;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.service.LocalContactUtil;
import com.huawei.xs.component.messaging.adapter.ActionHandler;
import com.huawei.xs.component.messaging.adapter.NotificationItem;
import com.huawei.xs.component.messaging.util.MessageUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Row for a friend-request notice: shows the sender and either an Add button or an already-added
 * label.
 */
public final class FriendNoticeViewHolder extends NoticeViewHolder
{
  public Button confirmButton;
  public BaseMessage message = null;

  public FriendNoticeViewHolder(Context paramContext, View paramView)
  {
    super(paramContext, paramView);
  }

  @Override
  public final void bind(NotificationItem paramMessageItem2, ActionHandler paramActionHandler, View paramView)
  {
    // info must be parsed from this message before any line below reads it.
    this.message = paramMessageItem2.getMessage();
    this.adapter = paramActionHandler;
    parseInfo(this.message);
    // Only itemView is replaced; the child views found in initViews are not looked up again.
    this.itemView = paramView;
    this.titleView.setText(ComponentResourceIds.str_notification_friends_notification_001_002);
    String str1 = MessageUtil.formatRelativeDateMillis(this.context, this.info.getTimestamp());
    this.headView.setImageResource(DrawableResourceIds.main_002_default_contact_head);
    this.timeView.setText(str1);
    // The avatar URL is used as the contact URI. SIP URIs get the SIP display name, others a local
    // contact lookup.
    String str2 = this.info.getAvatarUrl();
    String str3;
    if (ContactInfoUtil.isSipUri(str2))
      str3 = ContactInfoUtil.getDisplayName(str2);
    else
      str3 = LocalContactUtil.findDisplayName(str2);
    // With no display name, shows the URI's user part instead.
    this.subTitleView.setText(TextUtils.isEmpty(str3) ? ContactInfoUtil.extractUserPart(str2) : str3);
    TextView localTextView = this.descView;
    StringBuffer localStringBuffer = new StringBuffer();
    String str4;
    // Description is empty with no sender. Otherwise it is the added-friends string with the
    // avatar's display name, or with an empty name when there is no avatar URL.
    if (this.info != null)
    {
      if ((this.info.getSender() == null) || (this.info.getSender().length() <= 0))
      {
        str4 = localStringBuffer.toString();
      }
      else
      {
        int i = ComponentResourceIds.str_notification_added_friends_003_004;
        if ((this.info.getAvatarUrl() != null) && (this.info.getAvatarUrl().length() > 0))
        {
          String str5 = this.info.getAvatarUrl();
          String str6 = ContactInfoUtil.isSipUri(str5) ? ContactInfoUtil.getDisplayName(str5) : LocalContactUtil.findDisplayName(str5);
          if (i <= 0)
          {
            str4 = this.info.getSender();
          }
          else
          {
            localStringBuffer.append(this.context.getString(i, str6));
            str4 = localStringBuffer.toString();
          }
        }
        else
        {
          localStringBuffer.append(this.context.getString(i, ""));
          str4 = localStringBuffer.toString();
        }
      }
    }
    else
    {
      str4 = localStringBuffer.toString();
    }
    localTextView.setText(str4);
    this.headView.setOnClickListener(new ContactDetailClickListener(this));
    // Starts as read, which shows the Add button. A match below flips it to unread, which here
    // means already added.
    this.info.setRead(true);
    // A sender that is already in the contact list cannot be added again.
    ArrayList localArrayList = ContactServiceDelegate.getInstance().getSelectedContacts();
    if ((localArrayList != null) && (!localArrayList.isEmpty()))
    {
      Iterator localIterator = localArrayList.iterator();
      while (localIterator.hasNext())
      {
        UcContact localUcContact = (UcContact)localIterator.next();
        // A missing avatar URL matches no contact. The first matching contact ends the scan.
        if ((this.info.getAvatarUrl() != null) && this.info.getAvatarUrl().equals(localUcContact.uri))
        {
          this.info.setRead(false);
          break;
        }
      }
    }
    // Values 0 and 8 are View.VISIBLE and View.GONE: the label and the button are never shown
    // together.
    if (!this.info.isRead())
    {
      this.resultView.setText(ComponentResourceIds.str_messaging_notification_added);
      this.resultView.setVisibility(0);
      this.confirmButton.setVisibility(8);
    }
    else
    {
      this.confirmButton.setVisibility(0);
      this.resultView.setVisibility(8);
      this.confirmButton.setText(ComponentResourceIds.str_messaging_notification_add);
      this.confirmButton.setOnClickListener(new AddFriendClickListener(this));
    }
    // A tap anywhere on the row acts as a tap on the avatar, which opens contact details.
    this.itemView.setOnClickListener(new HeadClickListener(this));
  }

  @Override
  public final void initViews()
  {
    this.headView = ((ImageView)this.itemView.findViewById(ResourceIds.ivw_notice_head));
    this.titleView = ((TextView)this.itemView.findViewById(ResourceIds.tvw_notice_title));
    this.timeView = ((TextView)this.itemView.findViewById(ResourceIds.tvw_notice_time));
    this.subTitleView = ((TextView)this.itemView.findViewById(ResourceIds.tvw_notice_sub_title));
    this.descView = ((TextView)this.itemView.findViewById(ResourceIds.tvw_notice_desc));
    this.resultView = ((TextView)this.itemView.findViewById(ResourceIds.tvw_result));
    this.confirmButton = ((Button)this.itemView.findViewById(ResourceIds.btn_ok));
  }
}
