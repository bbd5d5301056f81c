/*
 * Shows one contact's details: a portrait, the name and info lines, a personal-info fragment, and
 * buttons for messaging, audio calls and video. initData takes the contact from the intent, either
 * as an EAB Contact wrapped in UcContact or as a UcContact, then derives contactUri and fills the
 * views. The listeners built here receive the activity and reach its package-level fields. The
 * static helpers also receive the activity: getDialNumber and showNumberOptions pick numbers from
 * the EabApi record, and copyToClipboard copies the name and account. Contacts whose contactType
 * is 1 count as UC contacts, and several branches below differ for them.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWPortraitViewMiddle;
import com.huawei.xs.component.contact.util.ContactUtil;

import java.io.Serializable;

/**
 * UC联系人界面
 */
public class ACT_UCContactDetail extends ACT_Base
{
    
    private XSPTitlebarView titleBar;
    
    private XSWPortraitViewMiddle portraitView;
    
    /**
     * Read from an intent extra in initViews; when true, the title bar gets a right-hand icon.
     */
    private boolean titleRightState = false;
    
    /**
     * Holds the contact's uri; for non-UC contacts, initData converts it to a URI unless
     * ContactUtil.isCnSipUri already accepts it.
     */
    public String contactUri = null;
    
    public String groupId = null;
    
    /**
     * Set from the EXTRA_READ_ONLY extra; when true, functionView is hidden and the flag is passed
     * on to the fragment.
     */
    private boolean readOnly = false;
    
    TextView nameText;
    
    TextView infoText;
    
    private TextView imButton;
    
    private TextView audioCallButton;
    
    private TextView videoCallButton;
    
    private View functionView;
    
    FRA_UCContactPersonalInfo personalInfoFragment;
    
    UcContact contact;
    
    /**
     * Read from an intent extra in initViews, and 0 when that extra is absent; resetClickType sets
     * it back to 0.
     */
    private int clickType;

    void resetClickType()
    {
        clickType = 0;
    }
    
    XSPAlertDialog alertDialog;
    
    /** 剪贴板 */
    ClipboardManager clipboard;
    
    /**
     * Intent key that initData reads to set readOnly.
     */
    public static String EXTRA_READ_ONLY = "isReadOnly";

    public static String EXTRA_USE_PORTRAIT_CACHE = "usePortraitCache";
    
    View.OnClickListener clickListener = new ContactDetailDeleteClickListener(this);
    
    /** 获取联系人的呼叫号码，优先使用sip号码 */
    static String getDialNumber(ACT_UCContactDetail detail)
    {
        // Non-UC contacts are dialled at contactUri unchanged.
        String number = detail.contactUri;
        if (isUcContact(detail.contact))
        {
            // Looks the contact up again in EabApi by contactUri to read its stored numbers.
            Contact eabContact = EabApi.getContact(detail.contactUri);
            String sipUri = eabContact.getUri();
            if (!TextUtils.isEmpty(sipUri))
            {
                // A SIP URI is preferred; a doubled country prefix is collapsed, so
                // "sip:+86+86123" becomes "sip:+86123".
                number = sipUri.replace("sip:+86+86", "sip:+86");
            }
            else
            {
                // Without a SIP URI, the first non-empty value among mobile, fixed, home and other
                // phone is used, and contactUri again when all four are empty.
                number = eabContact.getMobilePhone();
                if (TextUtils.isEmpty(number))
                {
                    number = eabContact.getFixedPhone();
                    if (TextUtils.isEmpty(number))
                    {
                        number = eabContact.getHomePhone();
                        if (TextUtils.isEmpty(number))
                        {
                            number = eabContact.getOtherPhone();
                            if (TextUtils.isEmpty(number))
                            {
                                number = detail.contactUri;
                            }
                        }
                    }
                }
            }
        }
        return number;
    }
    
    /** 联系人不是自己时，弹出号码选择对话框 */
    static void showNumberOptions(ACT_UCContactDetail detail)
    {
        // Options appear only when contactUri does not contain the signed-in user's own number in
        // URI form; for one's own entry nothing happens.
        String selfUri = NumberUtils.toUri(LoginApi.getCurrentNumber());
        if (!detail.contactUri.contains(selfUri))
        {
            Contact eabContact = EabApi.getContact(detail.contactUri);
            // Uses the same mobile, fixed, home, other fallback as getDialNumber, but ends in an
            // empty string instead of contactUri.
            String mobilePhone = eabContact.getMobilePhone();
            if (TextUtils.isEmpty(mobilePhone))
            {
                mobilePhone = eabContact.getFixedPhone();
                if (TextUtils.isEmpty(mobilePhone))
                {
                    mobilePhone = eabContact.getHomePhone();
                    if (TextUtils.isEmpty(mobilePhone))
                    {
                        mobilePhone = eabContact.getOtherPhone();
                        if (TextUtils.isEmpty(mobilePhone))
                        {
                            mobilePhone = "";
                        }
                    }
                }
            }
            // The account entry uses contactUri, or for a UC contact its privateAccount, falling
            // back to its mobilePhone when privateAccount is empty.
            String account = detail.contactUri;
            if (isUcContact(detail.contact))
            {
                if (!TextUtils.isEmpty(detail.contact.privateAccount))
                {
                    account = detail.contact.privateAccount;
                }
                else
                {
                    account = detail.contact.mobilePhone;
                }
            }
            XSPAlertDialog dialog = new XSPAlertDialog(detail);
            String title = detail.getResources().getString(ComponentResourceIds.str_contact_alert_008_013);
            LogHelper.logDebug("ACT_UCContactDetail",
                "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0461\ufffd\ufffd      mobilePhone = " + mobilePhone);
            // Three layouts follow. With no phone, only the 008_015 entry for the account is
            // shown. With a phone and a UC contact lacking privateAccount, only the 008_014 entry
            // for the phone is shown, because the account would then come from
            // contact.mobilePhone. Otherwise both entries are shown, phone first.
            if (TextUtils.isEmpty(mobilePhone))
            {
                dialog.showListDialog(title,
                    new Integer[] {Integer.valueOf(ComponentResourceIds.str_contact_alert_008_015)},
                    new View.OnClickListener[] {new ConfirmCallListener(detail, dialog, account)}, null);
            }
            else
            {
                ContactDetailConfirmListener mobileListener = new ContactDetailConfirmListener(detail, dialog, mobilePhone);
                ContactDeleteConfirmListener accountListener = new ContactDeleteConfirmListener(detail, dialog, account);
                if (isUcContact(detail.contact) && TextUtils.isEmpty(detail.contact.privateAccount))
                {
                    dialog.showListDialog(title,
                        new Integer[] {Integer.valueOf(ComponentResourceIds.str_contact_alert_008_014)},
                        new View.OnClickListener[] {mobileListener}, null);
                }
                else
                {
                    dialog.showListDialog(title,
                        new Integer[] {Integer.valueOf(ComponentResourceIds.str_contact_alert_008_014),
                            Integer.valueOf(ComponentResourceIds.str_contact_alert_008_015)},
                        new View.OnClickListener[] {mobileListener, accountListener}, null);
                }
            }
        }
    }
    
    /** 拷贝联系人姓名和账号到剪贴板 */
    static void copyToClipboard(ACT_UCContactDetail detail)
    {
        // Does nothing when the clipboard service or the contact is missing.
        if (detail.clipboard != null && detail.contact != null)
        {
            // Joins the name and the account with a newline and skips an empty part: name "Li"
            // with account "100" gives "Li\n100", the name alone gives "Li\n", and neither gives
            // an empty string.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(detail.contact.name))
            {
                builder.append(detail.contact.name).append("\n");
            }
            if (!TextUtils.isEmpty(detail.contact.account))
            {
                builder.append(detail.contact.account);
            }
            String text = TextUtils.isEmpty(builder.toString()) ? "" : builder.toString();
            detail.clipboard.setText(text);
        }
    }
    
    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.contact_activity_002_uc_contact_detail);
        titleBar = (XSPTitlebarView)this.findViewById(ResourceIds.titleLayout);
        // The caller decides the title bar's right state; it is false when the extra is missing.
        titleRightState = getIntent().getBooleanExtra(".component.contact.activity.EXTRA_PARAM_CONTACT_DETAIL_TITLE_RIGHT_STATE", false);
        if (titleRightState)
        {
            titleBar.setRightIcon(DrawableResourceIds.main_selector_008_more);
        }
        portraitView = (XSWPortraitViewMiddle)this.findViewById(ResourceIds.middle_portrait);
        
        nameText = (TextView)this.findViewById(ResourceIds.txt_name);
        infoText = (TextView)this.findViewById(ResourceIds.txt_info);
        
        imButton = (TextView)this.findViewById(ResourceIds.buttonIM);
        audioCallButton = (TextView)this.findViewById(ResourceIds.buttonAudioCall);
        videoCallButton = (TextView)this.findViewById(ResourceIds.buttonVideoCall);
        
        functionView = this.findViewById(ResourceIds.view_fuction);
        
        // The fragment is created here but attached only in initData, and only when a contact with
        // a uri was passed.
        personalInfoFragment = new FRA_UCContactPersonalInfo();
        
        String from = getIntent().getStringExtra(".component.contact.activity.EXTRA_PARAM_FROM_WHERE");
        clickType = getIntent().getIntExtra(".component.contact.activity.EXTRA_PARAM_CLICK", 0);
        
        // The caller's from-where extra becomes the fragment's source tag, and may be null.
        personalInfoFragment.setSourceTag(from);
        
        FRA_UCContactPersonalInfo.doNothing();
    }
    
    /** 长按拷贝事件 */
    private View.OnLongClickListener longClickListener = new ContactDetailLongClickListener(this);
    
    @Override
    protected final void initListeners()
    {
        titleBar.setOnTitleBarClickEvent(new ContactDetailDialogListener(this));
        nameText.setOnLongClickListener(longClickListener);
        infoText.setOnLongClickListener(longClickListener);
        imButton.setOnClickListener(new ContactDetailMessageListener(this));
        audioCallButton.setOnClickListener(new ContactDetailCallListener(this));
        videoCallButton.setOnClickListener(new ContactDetailSendListener(this));
    }
    
    /** 判断此联系人是否为UC联系人 */
    static boolean isUcContact(UcContact contact)
    {
        // A null contact counts as non-UC.
        if (contact != null && 1 == contact.contactType)
        {
            return true;
        }
        
        return false;
    }
    
    @Override
    protected final void initData()
    {
        alertDialog = new XSPAlertDialog(activity);
        
        // Kept for copyToClipboard, which skips copying when this is null.
        clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        
        // Accepts either contact type. Any other or missing extra leaves contact null; then none
        // of the setup below runs, and title, portrait and fragment stay unset.
        Serializable data = getIntent().getSerializableExtra(".component.contact.activity.EXTRA_PARAM_CONTACT");
        if (data instanceof Contact)
        {
            contact = new UcContact((Contact)data);
        }
        else if (data instanceof UcContact)
        {
            contact = (UcContact)data;
        }
        
        if (contact != null && contact.uri != null)
        {
            // Only UC contacts get the edit label on the right of the title bar.
            if (isUcContact(contact))
            {
                titleBar.setRightLabel(getString(ComponentResourceIds.edit));
            }
            
            contactUri = contact.uri;
            
            titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_uc_contact_detail_001_002));
            
            readOnly = getIntent().getBooleanExtra(EXTRA_READ_ONLY, false);
            
            // Non-UC values that isCnSipUri does not accept are converted with NumberUtils.toUri;
            // the cache lookup below and the dial helpers use the converted value.
            if (!isUcContact(contact) && !ContactUtil.isCnSipUri(contactUri))
            {
                /** 非UC联系人，转换为uri格式 */
                contactUri = NumberUtils.toUri(contactUri);
            }
            
            // This group id key has no package-style prefix, unlike the other extras read here.
            groupId = getIntent().getStringExtra("EXTRA_PARAM_GROUP_ID");
            
            LogHelper.logDebug("UCContactDetail", "mContact params = " + contact.toString());
            
            // A cached photo for the number is shown when present; otherwise the default middle
            // avatar is used.
            ContactNumber cn = ContactCache.getInstance().getPhone(contactUri);
            Bitmap myPortrait = cn == null ? null : cn.getPhoto();
            if (myPortrait != null)
            {
                portraitView.setImageBitmap(myPortrait);
            }
            else
            {
                portraitView.setImageResource(DrawableResourceIds.main_002_middle_avatar);
            }
            
            FragmentManager fm = getSupportFragmentManager();
            // commitAllowingStateLoss lets the transaction run even after the activity state was
            // saved, at the cost that the change may not be restored later.
            fm.beginTransaction()
                .replace(ResourceIds.fragment_personal_info, personalInfoFragment)
                .commitAllowingStateLoss();
            
            // The fragment receives the contact, the read-only flag and a handler that holds this
            // activity.
            personalInfoFragment.loadContact(contact, readOnly, new ContactDetailIntentHandler(this));
            
            if (readOnly)
            {
                // In read-only mode the whole functionView is removed from the layout.
                functionView.setVisibility(View.GONE);
            }
        }
    }
    
    public final XSPTitlebarView getTitleBar()
    {
        return titleBar;
    }
}
