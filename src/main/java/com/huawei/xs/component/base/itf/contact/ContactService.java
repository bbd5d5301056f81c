package com.huawei.xs.component.base.itf.contact;

import android.app.Activity;
import android.content.Context;

import com.huawei.xs.component.base.itf.group.GroupCallback;

import java.util.ArrayList;

/**
 * 联系人模块对外提供接口
 */
public interface ContactService {

    /**
     * 从通讯录选择联系人
     */
    public void pickContact(Activity activity, GroupCallback callback);

  /***
   * reload contacts.
   */
  public void reload();

  /***
   * get contacts you selected.
   */
    public ArrayList getSelectedContacts();

    /***
     * 通过账户查询联系人列表
     */
    public ArrayList searchContacts(Context context, String account);



}
