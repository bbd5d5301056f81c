/*
 * Backs a list that shows an organization's departments followed by its contacts. Positions below
 * the department count map to department entries, read as ContactLink and shown by URI; the rest
 * map into the contact list offset by that count and are read as UcContact. getView reuses or
 * inflates one shared layout, shows its department or contact section and binds through
 * StructureTitleHolder or StructureItemHolder. Contact rows resolve name, signature, status icon
 * and avatar, caching phone lookups in ContactCache and avatars in bitmapCache; dispatchAction
 * forwards an action and position to the host as an Intent.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactProfile;
import com.huawei.rcs.eab.ContactLink;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.R;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;
import com.huawei.xs.component.contact.util.ContactDataUtil;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 企业组织架构适配器
 *
 */
public class ADA_EnterpriseStructure extends BaseAdapter
{
    /**
     * 上下文
     */
    private Context context;

    /**
     * 部门列表
     */
    private List departments;

    /**
     * 联系人列表
     */
    private List contacts;

    /**
     * 当前的显示模式
     */
    private int displayMode;

    /**
     * 部门
     */
    private final int typeDepartment = 1;

    /**
     * 联系人
     */
    private final int typeContact = 2;

    /**
     * 头像
     */
    HashMap bitmapCache = new HashMap();

    /**
     * host component
     */
    protected IntentListener host;

    /**
     * whether show online status icon overlapping with contact portrait.
     * <br/>{@code true} to show, {@code false} to hide
     */
    private boolean showOnlineStatus = true;

    /**
     * 构造函数
     */
    public ADA_EnterpriseStructure(Context context)
    {
        super();
        // The context is used for inflating rows, reading strings and loading avatars.
        this.context = context;
    }

    /**
     * set frame.
     * @param host host frame
     * @see IntentListener
     */
    public final void setFrame(IntentListener host)
    {
        // host may stay null; dispatchAction then does nothing.
        this.host = host;
    }

    /**
     * 设置数据
     * @param depList 部门
     * @param itemList 联系人
     */
    public final void setData(ArrayList depList, ArrayList itemList)
    {
        // The lists are stored by reference and nothing here asks the list to redraw, so callers
        // must notify the adapter after setData.
        this.departments = depList;
        this.contacts = itemList;
    }

    @Override
    public int getCount()
    {
        // 获取部门与联系人总数
        final int departmentsSize = this.departments == null ? 0 : this.departments.size();
        // Either list may be null and then counts as empty; for example 3 departments and 5
        // contacts give 8 rows.
        return departmentsSize + (this.contacts == null ? 0 : this.contacts.size());
    }

    @Override
    public Object getItem(int position)
    {
        final Object item;

        // getItemType returns only 1 (department) or 2 (contact), so the default branch is not
        // reached.
        switch (getItemType(position))
        {
        case 1:
            item = this.departments.get(position);
            break;
        case 2:
            // 获取部门数量
            final int departmentsSize = this.departments == null ? 0 : this.departments.size();
            // Contact rows are offset by the department count: with 3 departments, position 4
            // reads contacts.get(1).
            item = this.contacts.get(position - departmentsSize);
            break;
        default:
            item = null;
            break;
        }

        return item;
    }

    /**
     * 获取联系人类型
     * @param position 下标
     * @return 联系人类型
     * @see #typeDepartment
     * @see #typeContact
     */
    private int getItemType(int position)
    {
        // A null department list makes every position a contact row; otherwise any position at or
        // past the department count is a contact.
        return this.departments == null || position >= this.departments.size() ? this.typeContact : this.typeDepartment;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are just positions, so they do not stay tied to an item across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final int type = getItemType(position);
        View result = convertView;

        // 重用checking
        final boolean holderRecyclable;
        // A recycled view is reused only when its tag holds the holder class matching this row's
        // type; a missing tag or a holder of the other type forces a fresh inflate, because both
        // types share one layout but map different child views.
        if (convertView != null)
        {
            if (convertView != null)
            {
                final Object holder = convertView.getTag();

                if (holder != null)
                {
                    // The cast relies on every tagged view coming from this adapter, which only
                    // sets StructureHolderBase subclasses.
                    final StructureHolderBase holderBase = (StructureHolderBase) holder;

                    switch (getItemType(position))
                    {
                    case 1:
                        holderRecyclable = holderBase instanceof StructureTitleHolder;
                        break;
                    case 2:
                        holderRecyclable = holderBase instanceof StructureItemHolder;
                        break;
                    default:
                        holderRecyclable = false;
                        break;
                    }
                }
                else
                {
                    holderRecyclable = false;
                }
            }
            else
            {
                holderRecyclable = false;
            }
        }
        else
        {
            holderRecyclable = false;
        }

        // create & reuse
        if (!holderRecyclable)
        {
            // 装载设计文件
            final View view = LayoutInflater.from(this.context).inflate(
                    R.layout.contact_item_005_contact_base_with_dept, null);

            // inits holder based on type
            switch (type)
            {
            case 1:
            {
                // Department rows show only the department section and map just its name view.
                final StructureTitleHolder newHolder = new StructureTitleHolder(this);

                // show
                view.findViewById(R.id.layout_dept).setVisibility(View.VISIBLE);
                view.findViewById(R.id.layout_contact).setVisibility(View.GONE);

                // map
                newHolder.titleText = (TextView) view.findViewById(R.id.tvDeptName);

                // attach
                view.setTag(newHolder);
            }

            break;
            case 2:
            {
                // Contact rows hide the department section; in this holder titleText points to the
                // added label view, not a department title.
                final StructureItemHolder newHolder = new StructureItemHolder(this);

                // show
                view.findViewById(R.id.layout_dept).setVisibility(View.GONE);
                view.findViewById(R.id.layout_contact).setVisibility(View.VISIBLE);

                // map
                newHolder.portrait = (XSWPortraitViewSmall) view.findViewById(R.id.portrait);

                // uc_online 图标
                newHolder.icon = (ImageView) view.findViewById(R.id.uc_online);

                // 用户名
                newHolder.nameText = (TextView) view.findViewById(R.id.txt_name);
                // 详情
                newHolder.subtitle = (TextView) view.findViewById(R.id.txt_info);
                // 添加按钮
                newHolder.actionButton = (ImageButton) view.findViewById(R.id.btn_add_contact);
                // 已添加成功按钮
                newHolder.titleText = (TextView) view.findViewById(R.id.txt_added_contact);

                // attach
                view.setTag(newHolder);
            }

            break;
            default:
                break;
            }

            // Only a newly inflated view replaces convertView; a reusable one is rebound in place.
            result = view;
        }

        // binding value
        switch (type)
        {
        case 1:
        {
            // The department section shows the link's URI as its name.
            final StructureTitleHolder holder = (StructureTitleHolder) result.getTag();
            final ContactLink value = (ContactLink) getItem(position);

            holder.titleText.setText(value.getUri());
        }
        break;
        case 2:
        {
            final StructureItemHolder holder = (StructureItemHolder) result.getTag();
            final UcContact value = (UcContact) getItem(position);

            // 获取联系人当前显示名字
            String number = value.uri;
            // The shown name prefers the remark name stored for the contact's uri over value.name,
            // then drops the SIP prefix when ContactUtil.isCnSipUri matches.
            String display = value.name;
            final String remarkName = ContactDataUtil.getContactRemarkName(number);
            if (!TextUtils.isEmpty(remarkName))
            {
                display = remarkName;
            }
            // 去掉小通条加在前面的cn_ 开头
            if (!TextUtils.isEmpty(display) && ContactUtil.isCnSipUri(display))
            {
                display = ContactUtil.stripSipPrefix(display);
            }
            holder.nameText.setText(FaceManager.getInstance(this.context).buildFaceText(display, 1));

            //获取签名
            // 从缓存中取联系人
            ContactNumber contactNumber = ContactCache.getInstance().getPhone(number);
            // The phone lookup tries ContactCache first and falls back to
            // ContactApi.getContactByNumber, putting what it finds back into the cache under the
            // same number.
            if (contactNumber == null)
            {
                contactNumber = ContactApi.getContactByNumber(number);

                ContactCache.getInstance().putPhone(number, contactNumber);
            }
            ContactProfile attribute = null;
            if (contactNumber != null)
            {
                attribute = contactNumber.getAttributes();
            }
            String signature = null;
            if (attribute != null)
            {
                // The signature is profile value 0; a missing number record, profile or value
                // falls back to the default signature string.
                signature = attribute.getValue(0);
            }
            if (signature == null)
            {
                signature = this.context.getString(R.string.str_contact_sign_default_009_001);
            }
            holder.subtitle.setText(FaceManager.getInstance(this.context).buildFaceText(signature, 0));
            //显示在线、离线状态
            int status = 4;
            // status starts at 4, so a contact with no number record gets the offline drawable.
            if (contactNumber != null)
            {
                status = contactNumber.getFlags();
            }
            holder.icon.setVisibility(View.VISIBLE);
            // onlineButton的显示/隐藏
            final boolean mode = this.showOnlineStatus;

            if (mode)
            {
                
                // Flags 0, 1, 2, 3 and 5 pick the online drawable; 4 and any other value pick
                // offline.
                switch (status)
                {
                case 0:
                case 1:
                case 2:
                case 3:
                case 5:
                    // 0, 1.2.3.5代表上线
                    holder.icon.setImageResource(R.drawable.main_002_online);
                    
                    break;
                case 4:
                    // 4代表离线
                    holder.icon.setImageResource(R.drawable.main_002_offline);
                    break;
                default:
                    holder.icon.setImageResource(R.drawable.main_002_offline);
                    
                    break;
                }


                LogHelper.logDebug("ADA_EnterpriseStructure", "contact.account = " + value.account
                        + ",state code=" + value.status + ",******,0 meaning online;4 meaning offline,9527 sign");
            }
            else
            {

                // With showOnlineStatus false every contact gets the offline drawable.
                holder.icon.setImageResource(R.drawable.main_002_offline);
                LogHelper.logDebug("ADA_EnterpriseStructure", "contact.account = " + value.account
                        + ",state code=" + value.status + ",******,0 meaning online;4 meaning offline,9527 sign");
            }

            // 获取头像
            Bitmap avatar;

            // containsKey is used rather than a null check, so any value already stored for a
            // number, null included, is reused without calling getAvatar again.
            if (this.bitmapCache.containsKey(number))
            {
                avatar = (Bitmap) this.bitmapCache.get(number);
            }
            else
            {
                avatar = ContactInfoUtil.getAvatar(this.context, number, R.drawable.main_002_default_contact_head);
                this.bitmapCache.put(number, avatar);
            }

            holder.portrait.setImageBitmap(avatar);

            // 用户点击头像事件
            holder.portrait.setOnClickListener(new StructurePortraitClickListener(this, position));
            // 等于1或者等于2显示已经添加，否则，显示加号
            if (value.friendRelation == 2 || value.friendRelation == 1) {
                // friendRelation 1 or 2 hides the add button and shows the added label with the
                // signature as subtitle; any other value shows the add button and puts the
                // department in the subtitle instead.
                holder.actionButton.setVisibility(View.INVISIBLE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.subtitle.setText(FaceManager.getInstance(this.context).buildFaceText(signature, 0));
            }else {
                holder.actionButton.setVisibility(View.VISIBLE);
                // Listeners are rebuilt on each bind with the current position, so a recycled row
                // keeps no earlier position.
                holder.actionButton.setOnClickListener(new StructureButtonClickListener(this, position));
                holder.titleText.setVisibility(View.INVISIBLE);
                holder.subtitle.setText(value.department);
            }

            // Display modes 2 and 3 hide both the add button and the added label whatever
            // friendRelation is.
            if (this.displayMode == 3
                    || this.displayMode == 2)
            {
                holder.actionButton.setVisibility(View.INVISIBLE);
                holder.titleText.setVisibility(View.INVISIBLE);
            }
            // If the subtitle ended up empty, for example from an empty department, the account
            // without its country code is shown, provided the account is not empty.
            if (TextUtils.isEmpty(holder.subtitle.getText().toString()))
            {
                if (!TextUtils.isEmpty(value.account))
                {
                    number = ContactDataUtil.stripCountryCode(value.account);
                    holder.subtitle.setText(number);
                }

            }
            // 隐藏在线状态图标
            holder.icon.setVisibility(View.GONE);
        }

        break;
        default:
            break;
        }

        return result;
    }

    /**
     * 通知监听者
     * @param action  事件说明
     * @param position 位置
     */
    protected final void dispatchAction(String action, int position)
    {
        if (this.host != null)
        {
            final Intent notify = new Intent(action);
            // The row position goes in the param_click_position extra so the host can find the
            // item with getItem.
            notify.putExtra("param_click_position", position);
            this.host.onIntentReceived(notify);
        }
    }
}
