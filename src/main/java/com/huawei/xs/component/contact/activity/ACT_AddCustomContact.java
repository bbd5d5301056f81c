/*
 * Lets the user create or edit a custom contact (contact type 1) from a form of input items and a
 * gender picker. initViews finds the widgets, initListeners wires the title bar and gender row,
 * and initData fills the form from intent extras, so initData must run after initViews because it
 * writes into those widgets. buildContact copies the form into the shared contact field.
 * startSelectGroup sends that contact on to group selection, and saveEditedContact sends it to a
 * remote update in edit mode. A local broadcast receiver is registered in initData and removed in
 * onDestroy, and the wait dialog exists only in edit mode.
 */
package com.huawei.xs.component.contact.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.eab.Contact;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.ThreadPoolUtil;
import com.huawei.xs.component.base.widget.ListSelectDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.component.contact.widget.XSWAddCustomContactItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加自定义联系人
 */
public class ACT_AddCustomContact extends ACT_Base
{
    /**
     * Used as the owner tag of the wait dialog.
     */
    public static String TAG = ACT_AddCustomContact.class.getSimpleName();

    private final RemoteInvoker remoteInvoker = RemoteInvoker.getInstance(activity);

    private XSPTitlebarView titlebar;

    XSWAddCustomContactItem nameItem;

    private XSWAddCustomContactItem dutyItem;

    private XSWAddCustomContactItem departmentItem;

    XSWAddCustomContactItem commNumItem;

    XSWAddCustomContactItem telephoneItem;

    private XSWAddCustomContactItem fixPhoneItem;

    private XSWAddCustomContactItem faxItem;

    private XSWAddCustomContactItem otherPhoneItem;

    private XSWAddCustomContactItem emailItem;

    private XSWAddCustomContactItem addressItem;

    private XSWAddCustomContactItem zipCodeItem;

    private RelativeLayout genderLayout;

    TextView genderText;

    /**
     * Holds the contact passed in for editing, or one created by buildContact on first use;
     * buildContact overwrites its fields in place and returns this same object.
     */
    Contact contact;

    /**
     * Snapshots of the raw private account and mobile number taken in edit mode; saveEditedContact
     * compares them with the edited values to tell whether the identifying number changed.
     */
    String originalCommNum;

    String originalTelephone;

    private BroadcastReceiver receiver = new AddCustomContactSearchReceiver(this);

    /**
     * True only when the operate type extra is 13 and a contact was passed in the intent.
     */
    boolean isEditMode;

    /**
     * Created only in edit mode, so any path that shows it must be reached in edit mode.
     */
    XSWWaitDialog waitDialog;

    @SuppressLint("HandlerLeak")
    Handler handler = new AddCustomContactHandler(this);

    /**
     * The static helpers take the activity as a parameter and read or call its package-private
     * fields and methods.
     */
    static void updateCustomContact(ACT_AddCustomContact act, Contact contact, List existContacts)
    {
        act.updateContact(contact, existContacts);
    }

    static boolean hasName(ACT_AddCustomContact act)
    {
        // A missing name item counts as no name.
        return !TextUtils.isEmpty((act.nameItem == null) ? null : act.nameItem.getContent());
    }

    static boolean hasPhoneNumber(ACT_AddCustomContact act)
    {
        // The communication number is read with getPhoneNumber, the same value buildContact stores
        // as the private account; a non-empty value in either it or the mobile number is enough.
        String commNum = (act.commNumItem == null) ? null : act.commNumItem.getPhoneNumber();
        String telephone = (act.telephoneItem != null) ? act.telephoneItem.getContent() : null;
        return !TextUtils.isEmpty(commNum) || !TextUtils.isEmpty(telephone);
    }

    static void saveEditedContact(ACT_AddCustomContact act)
    {
        // Builds the contact from the form and uses its groups as the list for updateContact; a
        // null or empty group list makes this method do nothing.
        Contact editedContact = act.buildContact();
        List existContacts = editedContact.getGroups();
        if (null != existContacts && existContacts.size() > 0)
        {
            // Identifying number unchanged: update the contact directly
            if (!TextUtils.isEmpty(act.originalCommNum)
                    && act.originalCommNum.equals(editedContact.getPrivateAccount())
                    || TextUtils.isEmpty(act.originalCommNum)
                    && TextUtils.isEmpty(editedContact.getPrivateAccount())
                    && !TextUtils.isEmpty(act.originalTelephone)
                    && act.originalTelephone.equals(editedContact.getMobilePhone()))
            {
                // Because && binds tighter than ||, this branch runs when the original private
                // account is non-empty and equals the new one, or when both accounts are empty and
                // the original mobile number is non-empty and equal to the new one. Example:
                // original account empty, new account empty, mobile unchanged gives a direct
                // update.
                act.updateContact(editedContact, existContacts);
            }
            else if (!ContactUtil.checkContactExists(act.activity, editedContact)
                    && editedContact.getPrivateAccount() != null)
            {
                // The number changed; only if no matching contact already exists and the new
                // account is non-null is the wait dialog shown and a server query run on the
                // thread pool. If a match exists, nothing happens here.
                act.waitDialog.show();
                ThreadPoolUtil.getInstance().execute(new AddCustomContactQueryRunnable(act, editedContact));
            }
        }
    }

    static void startSelectGroup(ACT_AddCustomContact act)
    {
        Intent intent = new Intent();
        intent.setClass(act, ACT_UCSelectGroup.class);
        // The current form contents travel with the intent; request code 428 is matched in
        // onActivityResult to close this screen once group selection returns RESULT_OK.
        intent.putExtra(".modules.contacts.EXTRA_CUSTOM_CONTACT", act.buildContact());
        act.startActivityForResult(intent, 428);
    }

    static void showGenderDialog(ACT_AddCustomContact act)
    {
        // Male is added before female, so the dialog lists them in that order.
        List<String> genders = new ArrayList<String>();
        genders.add(act.getResources().getString(ComponentResourceIds.str_contact_item_sex_male_005_007));
        genders.add(act.getResources().getString(ComponentResourceIds.str_contact_item_sex_female_005_008));
        new ListSelectDialog(act, genders, new GenderSelectListener(act)).open();
    }

    static void dismissWaitDialog(ACT_AddCustomContact act)
    {
        // The null check is needed because the dialog is created only in edit mode.
        if (act.waitDialog != null && act.waitDialog.isShowing())
        {
            act.waitDialog.dismiss();
        }
    }

    @Override
    protected void initViews()
    {
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(LayoutResources.add_custom_contact);

        titlebar = (XSPTitlebarView)findViewById(ResourceIds.custom_contact_title);
        nameItem = (XSWAddCustomContactItem)findViewById(ResourceIds.input_name);
        dutyItem = (XSWAddCustomContactItem)findViewById(ResourceIds.duty);
        departmentItem = (XSWAddCustomContactItem)findViewById(ResourceIds.department);
        commNumItem = (XSWAddCustomContactItem)findViewById(ResourceIds.allcommnum);
        telephoneItem = (XSWAddCustomContactItem)findViewById(ResourceIds.telephone);
        fixPhoneItem = (XSWAddCustomContactItem)findViewById(ResourceIds.fix_phone);
        faxItem = (XSWAddCustomContactItem)findViewById(ResourceIds.fax);
        otherPhoneItem = (XSWAddCustomContactItem)findViewById(ResourceIds.other_phone);
        emailItem = (XSWAddCustomContactItem)findViewById(ResourceIds.e_mail);
        addressItem = (XSWAddCustomContactItem)findViewById(ResourceIds.address);
        zipCodeItem = (XSWAddCustomContactItem)findViewById(ResourceIds.zip_code);

        genderLayout = (RelativeLayout)findViewById(ResourceIds.gender_item);
        genderText = (TextView)findViewById(ResourceIds.gender);
    }

    @Override
    protected void initListeners()
    {
        titlebar.setOnTitleBarClickEvent(new AddCustomContactListener(this));

        genderLayout.setOnClickListener(new GenderItemClickListener(this));
    }

    void updateContact(final Contact contact, final List<String> existContacts)
    {
        // The buffer holds the first entry of existContacts followed by the contact, in that
        // order; a null or empty list sends no remote call.
        if (null != existContacts && existContacts.size() > 0)
        {
            ValueBuffer valueBuffer = new ValueBuffer();
            valueBuffer.addObject(existContacts.get(0));
            valueBuffer.addObject(contact);
            remoteInvoker.invoke("contact.UpdateCustomCantact", valueBuffer, new AddCustomContactCallback(this));
        }
    }
    
    @Override
    protected void initData()
    {
        Intent intent = getIntent();
        // Defaults to 12 when the extra is absent; only 13 selects edit mode below.
        int operateType = intent.getIntExtra(".modules.contacts.CUSTOM_CONTACT_OPERATE_TYPE", 12);
        String sipNumber = intent.getStringExtra(".modules.contacts.CUSTOM_CONTACT_SIP_NUMBER");
        if (!TextUtils.isEmpty(sipNumber))
        {
            String number;
            // Every "sip:" and "+86" is removed, then everything from the first "@" on is cut.
            // Example: "sip:+861001@host" becomes "1001". If stripping leaves an empty string, as
            // with "sip:+86", the raw extra is shown instead.
            if (null != sipNumber
                    && !TextUtils.isEmpty(number = sipNumber.replace("sip:", "").replace("+86", "")))
            {
                int location = number.indexOf("@");
                if (-1 != location)
                {
                    number = number.substring(0, location);
                }
            }
            else
            {
                number = sipNumber;
            }
            // In edit mode this prefilled number is overwritten by the contact's account below.
            commNumItem.setOriginalContent(number);
        }

        contact = (Contact)intent.getSerializableExtra(".modules.contacts.CUSTOM_CONTACT_URI");
        isEditMode = 13 == operateType && contact != null;
        if (isEditMode)
        {
            titlebar.setRightLabel(getString(ComponentResourceIds.str_base_action_done));
            nameItem.setOriginalContent(contact.getName());
            dutyItem.setOriginalContent(contact.getTitle());
            genderText.setText(contact.getGender());
            departmentItem.setOriginalContent(contact.getDepartment());

            String sipPrefix = "sip:+86";
            String consoleNumber;
            // Here only the combined prefix "sip:+86" is removed, so "sip:1001@host" becomes
            // "sip:1001", while "sip:+861001@host" becomes "1001". A null account, or one that
            // strips to empty, is shown unchanged.
            if (null != contact.getPrivateAccount()
                    && !TextUtils.isEmpty(consoleNumber = contact.getPrivateAccount().replace(sipPrefix, "")))
            {
                int location = consoleNumber.indexOf("@");
                if (-1 != location)
                {
                    consoleNumber = consoleNumber.substring(0, location);
                }
            }
            else
            {
                consoleNumber = contact.getPrivateAccount();
            }
            commNumItem.setOriginalContent(consoleNumber);

            telephoneItem.setOriginalContent(contact.getMobilePhone());
            fixPhoneItem.setOriginalContent(contact.getFixedPhone());
            faxItem.setOriginalContent(contact.getFax());
            otherPhoneItem.setOriginalContent(contact.getOtherPhone());
            emailItem.setOriginalContent(contact.getEmail());
            addressItem.setOriginalContent(contact.getAddress());
            zipCodeItem.setOriginalContent(contact.getZipcode());

            // Stores the raw values rather than the stripped display text, for the comparison in
            // saveEditedContact.
            originalCommNum = contact.getPrivateAccount();
            originalTelephone = contact.getMobilePhone();
            waitDialog = new XSWWaitDialog(activity);
            // Not cancelable, so the user cannot dismiss it while the query runs;
            // dismissWaitDialog closes it.
            waitDialog.setCancelable(false);
            waitDialog.setWaitMessage(ComponentResourceIds.str_base_show_wait);
            waitDialog.setOwnerTag(TAG);
        }

        // The receiver listens only for the server contact search result action.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver,
                                                                     new IntentFilter(
                                                                                      "EVENT_EAB_SEARCH_SERVER_CONTACT_RESULT"));
    }

    final Contact buildContact()
    {
        if (null == contact)
        {
            contact = new Contact();
        }

        // Always marks the contact as type 1 and reads every field from the form, storing null for
        // any item that was not found.
        contact.setContactType(1);
        contact.setName((nameItem == null) ? null : nameItem.getContent());
        contact.setTitle((dutyItem == null) ? null : dutyItem.getContent());
        contact.setGender((genderText == null) ? null : genderText.getText().toString());
        // The private account comes from getPhoneNumber, not getContent.
        contact.setPrivateAccount((commNumItem == null) ? null : commNumItem.getPhoneNumber());
        contact.setDepartment((departmentItem == null) ? null : departmentItem.getContent());
        contact.setMobilePhone((telephoneItem == null) ? null : telephoneItem.getContent());
        contact.setFixedPhone((fixPhoneItem == null) ? null : fixPhoneItem.getContent());
        contact.setFax((faxItem == null) ? null : faxItem.getContent());
        contact.setOtherPhone((otherPhoneItem == null) ? null : otherPhoneItem.getContent());
        contact.setEmail((emailItem == null) ? null : emailItem.getContent());
        contact.setAddress((addressItem == null) ? null : addressItem.getContent());
        contact.setZipcode((zipCodeItem == null) ? null : zipCodeItem.getContent());

        return contact;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from group selection (request 428) closes this screen.
        if (RESULT_OK == resultCode && 428 == requestCode)
        {
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Pairs with the registration in initData.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
        super.onDestroy();
    }

}
