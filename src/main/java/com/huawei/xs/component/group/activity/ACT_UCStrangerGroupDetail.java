/*
 * Activity that shows a public group's details: the owner URI as its id, its name, an admin and
 * its bulletin. The apply button is hidden when the "isNoPermit" extra is true. The group comes
 * from the serializable "pubGroup" extra or, failing that, from PubGroupApi.queryGroupInfo with
 * the "GROUP_ID" extra, and the screen finishes if neither yields one. A long click on the name
 * opens a one-item copy dialog, built by the static helpers, that is backed by copyClickListener.
 * A receiver for contact-info changes is registered in initData and unregistered in onDestroy.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWPortraitViewMiddle;
import com.huawei.xs.widget.base.frame.ActivityHandler;
import com.huawei.xs.widget.base.frame.ActivityRouter;

import java.util.Iterator;

public class ACT_UCStrangerGroupDetail extends ACT_Base
{
  final String TAG = ACT_UCStrangerGroupDetail.class.getSimpleName();
  private XSPTitlebarView titleBar;
  private Button applyButton;
  private XSWPortraitViewMiddle portraitView;
  XSPInfoItemView adminInfoItem;
  TextView idText;
  TextView nameText;
  private XSPInfoItemView summaryItem;
  ActivityRouter frameManager;
  String adminId;
  PublicGroup pubGroup;
  private String groupId;
  XSPAlertDialog copyDialog;
  private boolean noPermit;
  
  /**
   * "clipboard" is Context.CLIPBOARD_SERVICE; the given text replaces the clipboard contents.
   */
  static void copyToClipboard(ACT_UCStrangerGroupDetail detail, String text) {
    ((ClipboardManager) detail.activity.getSystemService("clipboard")).setText(text);
  }
  
  /**
   * The dialog is built once and reused. Its single copy entry pairs with copyClickListener by
   * array position, so both arrays must stay the same length.
   */
  static void showCopyDialog(ACT_UCStrangerGroupDetail detail) {
    if (detail.copyDialog == null) {
      detail.copyDialog = new XSPAlertDialog(detail.activity);
      detail.copyDialog.setAutoDismiss(true);
    }
    detail.copyDialog.showListDialog(detail.getString(ComponentResourceIds.str_base_title_select),
        new Integer[] { Integer.valueOf(ComponentResourceIds.str_base_action_copy) },
        new View.OnClickListener[] { detail.copyClickListener }, null);
  }
  
  @Override
  protected final void initViews()
  {
    setContentView(LayoutResources.group_activity_003_group_detail_of_stranger);
    this.idText = ((TextView)findViewById(ResourceIds.txt_info));
    this.nameText = ((TextView)findViewById(ResourceIds.txt_name));
    this.applyButton = ((Button)findViewById(ResourceIds.btnApplyToJoinGroup));
    this.titleBar = ((XSPTitlebarView)findViewById(ResourceIds.titleLayout));
    this.adminInfoItem = ((XSPInfoItemView)findViewById(ResourceIds.groupAdminInfo));
    this.portraitView = ((XSWPortraitViewMiddle)findViewById(ResourceIds.middle_portrait));
    this.portraitView.setImageResource(DrawableResourceIds.group_002_group_detail_avatar);
    this.summaryItem = ((XSPInfoItemView)findViewById(ResourceIds.groupSummaryInfo));
  }
  
  @Override
  protected final void initListeners() {
    this.titleBar.setOnTitleBarClickEvent(new StrangerGroupDetailDialogListener(this));
    this.applyButton.setOnClickListener(new JoinGroupClickListener(this));
    this.nameText.setOnLongClickListener(new GroupLongClickListener(this));
  }
  
  @Override
  protected final void initData()
  {
    this.frameManager = ActivityRouter.getInstance();
    this.titleBar.setTitle(getResources().getString(ComponentResourceIds.str_group_page_title_group_detail_001_008));
    this.pubGroup = ((PublicGroup)getIntent().getSerializableExtra("pubGroup"));
    this.groupId = getIntent().getStringExtra("GROUP_ID");
    this.noPermit = getIntent().getBooleanExtra("isNoPermit", false);
    
    if (this.noPermit) {
      this.applyButton.setVisibility(View.GONE);
    } else {
      this.applyButton.setVisibility(View.VISIBLE);
    }
    

    // The query fallback runs only when the extra is missing and a non-empty id was given.
    if ((this.pubGroup == null) && (!TextUtils.isEmpty(this.groupId))) {
      LogHelper.logError(this.TAG, "The pubGroup is null!");
      this.pubGroup = PubGroupApi.queryGroupInfo(this.groupId);
    }
    
    // Finishing and returning here keeps the rest of initData from reading a null group, so the
    // receiver is not registered on this path.
    if (this.pubGroup == null) {
      LogHelper.logError(this.TAG, "The pubGroup is null!");
      finish();
      return;
    }
    PublicGroup group = this.pubGroup;
    
    // The first enabled member is taken as admin, otherwise the group's fallback value
    String admin;
    // Takes the label of the first enabled member as admin; with no members, or none enabled, the
    // group's avatar URL is used instead. Example: [disabled A, enabled B, enabled C] gives B's
    // label.
    Iterator iterator = group.getMembers().iterator();
    while (true) {
      if (!iterator.hasNext()) {
        admin = group.getAvatarUrl();
        break;
      }
      EntryInfo entryInfo = (EntryInfo) iterator.next();
      if (entryInfo.isEnabled()) {
        admin = entryInfo.getLabel();
        break;
      }
    }
    this.adminId = admin;
    this.idText.setText(getString(ComponentResourceIds.str_group_detail_item_group_id_003_011, new Object[] { this.pubGroup.getOwnerUri() }));
    this.nameText.setText(this.pubGroup.getGroupName());
    // When no display name is found, the raw admin value is shown.
    String contact = ContactInfoUtil.getDisplayName(this.adminId);
    if (contact == null) {
      LogHelper.logError(this.TAG, "The contact is null!");
      this.adminInfoItem.setContentTxt(this.adminId);
    } else {
      this.adminInfoItem.setContentTxt(contact);
    }
    this.summaryItem.getContentView().setSingleLine(false);
    // A null or whitespace-only bulletin shows the no-summary text instead.
    if ((this.pubGroup.getBulletin() == null) || (TextUtils.isEmpty(this.pubGroup.getBulletin().trim()))) {
      this.summaryItem.setContentTxt(getString(ComponentResourceIds.str_group_show_have_no_group_summary_006_019));
    } else {
      this.summaryItem.setContentTxt(this.pubGroup.getBulletin());
    }
    LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.contactChangeReceiver, new IntentFilter("EVENT_EAB_CONTACT_INFO_CHANGED"));
  }
  
  View.OnClickListener copyClickListener = new StrangerGroupCopyClickListener(this);
  ActivityHandler remarkResultCallback = new RemarkResultCallback(this);
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Removes the router entry for ACT_UCSendIdentifyInfo and the contact-change receiver.
    this.frameManager.unregister(ACT_UCSendIdentifyInfo.class);
    LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.contactChangeReceiver);
  }
  
  private BroadcastReceiver contactChangeReceiver = new ContactInfoChangeReceiver(this);
}
