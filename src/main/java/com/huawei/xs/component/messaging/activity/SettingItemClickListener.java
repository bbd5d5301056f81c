package com.huawei.xs.component.messaging.activity;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.core.NumberUtils;

final class SettingItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ACT_UCMessagingChatSetting setting;
  
  SettingItemClickListener(ACT_UCMessagingChatSetting setting)
  {
    this.setting = setting;
  }
  
  // The two items after the members are the add and the delete-mode buttons
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // With 3 members, positions 0 to 2 are members, 3 is add and 4 is delete mode. The add tap is
    // dropped when the grid allows no more members.
    if (position == setting.memberList.size())
    {
      if (setting.avatarGrid.isEnableAdd()) {
        setting.addMember(null);
      }
      return;
    }
    if (position == setting.memberList.size() + 1)
    {
      // The grid is redrawn after the flip so the items show the new mode.
      setting.avatarGrid.setDeleteModel(!setting.avatarGrid.isDeleteModel());
      setting.avatarGrid.refreshAdapter();
      return;
    }
    String memberUri = NumberUtils.toUri((String)setting.memberList.get(position));
    // Position 0 is never deleted, and even in delete mode it opens the member detail.
    if ((setting.avatarGrid.isDeleteModel()) && (position > 0))
    {
      setting.confirmDeleteMember(memberUri);
      return;
    }
    setting.openMemberDetail(memberUri);
  }
}
