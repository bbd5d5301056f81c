/*
 * Fills one friend notification row. bind parses the message subject into info, then shows the
 * title, relative time, contact name and an added-you description, and chooses between an
 * already-added label and an add button. A tap on the row is forwarded to the head image, which
 * opens contact details. The add button sends an add-friend action, and both actions go through
 * the adapter set by bind. initViews runs from the base constructor, so the view fields exist
 * before any bind call.
 */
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

public final class FriendNoticeViewHolder extends NoticeViewHolder
{
  /**
   * Add button; it is shown only when the notice is still read after the contact check.
   */
  public Button confirmButton;
  /**
   * Message of the row bound most recently; the click listeners read it at click time, so after a
   * rebind they use the new message.
   */
  public BaseMessage message = null;

  public FriendNoticeViewHolder(Context context, View itemView)
  {
    super(context, itemView);
  }

  @Override
  public final void bind(NotificationItem item, ActionHandler adapter, View itemView)
  {
    this.message = item.getMessage();
    this.adapter = adapter;
    // parseInfo replaces info, so every later read of info in this method sees the new message's
    // data.
    parseInfo(this.message);
    this.itemView = itemView;
    this.titleView.setText(ComponentResourceIds.str_notification_friends_notification_001_002);
    String time = MessageUtil.formatRelativeDateMillis(this.context, this.info.getTimestamp());
    this.headView.setImageResource(DrawableResourceIds.main_002_default_contact_head);
    this.timeView.setText(time);
    String contactUri = this.info.getAvatarUrl();
    String displayName;
    // SIP URIs are named through ContactInfoUtil and other values through the local contacts.
    if (ContactInfoUtil.isSipUri(contactUri))
      displayName = ContactInfoUtil.getDisplayName(contactUri);
    else
      displayName = LocalContactUtil.findDisplayName(contactUri);
    // When no name is found, the user part of the URI is shown instead.
    this.subTitleView.setText(TextUtils.isEmpty(displayName) ? ContactInfoUtil.extractUserPart(contactUri) : displayName);
    TextView descTextView = this.descView;
    StringBuffer descBuffer = new StringBuffer();
    String description;
    if (this.info != null)
    {
      // A missing or empty sender leaves the description empty.
      if ((this.info.getSender() == null) || (this.info.getSender().length() <= 0))
      {
        description = descBuffer.toString();
      }
      else
      {
        int textId = ComponentResourceIds.str_notification_added_friends_003_004;
        // With an avatar URL, its resolved name fills the string's argument; without one, an empty
        // string is passed.
        if ((this.info.getAvatarUrl() != null) && (this.info.getAvatarUrl().length() > 0))
        {
          String avatarUrl = this.info.getAvatarUrl();
          String avatarName = ContactInfoUtil.isSipUri(avatarUrl) ? ContactInfoUtil.getDisplayName(avatarUrl) : LocalContactUtil.findDisplayName(avatarUrl);
          if (textId <= 0)
          {
            description = this.info.getSender();
          }
          else
          {
            descBuffer.append(this.context.getString(textId, avatarName));
            description = descBuffer.toString();
          }
        }
        else
        {
          descBuffer.append(this.context.getString(textId, ""));
          description = descBuffer.toString();
        }
      }
    }
    else
    {
      description = descBuffer.toString();
    }
    descTextView.setText(description);
    this.headView.setOnClickListener(new ContactDetailClickListener(this));
    // The notice is first marked read; the contact scan below may set it back to unread.
    this.info.setRead(true);
    // A sender that is already in the contact list cannot be added again.
    ArrayList contacts = ContactServiceDelegate.getInstance().getSelectedContacts();
    if ((contacts != null) && (!contacts.isEmpty()))
    {
      Iterator iterator = contacts.iterator();
      while (iterator.hasNext())
      {
        UcContact contact = (UcContact)iterator.next();
        // A missing avatar URL matches no contact. The first matching contact ends the scan.
        if ((this.info.getAvatarUrl() != null) && this.info.getAvatarUrl().equals(contact.uri))
        {
          this.info.setRead(false);
          break;
        }
      }
    }
    // The label and the button are never shown together.
    if (!this.info.isRead())
    {
      // Unread here means the sender matched one of the selected contacts.
      this.resultView.setText(ComponentResourceIds.str_messaging_notification_added);
      this.resultView.setVisibility(View.VISIBLE);
      this.confirmButton.setVisibility(View.GONE);
    }
    else
    {
      this.confirmButton.setVisibility(View.VISIBLE);
      this.resultView.setVisibility(View.GONE);
      this.confirmButton.setText(ComponentResourceIds.str_messaging_notification_add);
      this.confirmButton.setOnClickListener(new AddFriendClickListener(this));
    }
    // A tap anywhere on the row is replayed as a click on the head image, so it also opens the
    // contact details.
    this.itemView.setOnClickListener(new HeadClickListener(this));
  }

  @Override
  public final void initViews()
  {
    // Each lookup uses this layout's ids; if the layout lacks one of them, that field is null.
    this.headView = ((ImageView)this.itemView.findViewById(ResourceIds.ivw_notice_head));
    this.titleView = ((TextView)this.itemView.findViewById(ResourceIds.tvw_notice_title));
    this.timeView = ((TextView)this.itemView.findViewById(ResourceIds.tvw_notice_time));
    this.subTitleView = ((TextView)this.itemView.findViewById(ResourceIds.tvw_notice_sub_title));
    this.descView = ((TextView)this.itemView.findViewById(ResourceIds.tvw_notice_desc));
    this.resultView = ((TextView)this.itemView.findViewById(ResourceIds.tvw_result));
    this.confirmButton = ((Button)this.itemView.findViewById(ResourceIds.btn_ok));
  }
}
