/*
 * Lists a contact's phone numbers as tappable rows and listens for a local phone-info-changed
 * broadcast. Callers start with bindContact or bindPhoneList, which resolve the contact by id or
 * lookup key, find the row container, fill it and register the receiver. refreshPhoneList uses
 * both contact and numberListLayout, so it must not run before a bind. Row clicks go to listener
 * objects that are given this view. initiateCall wraps a number in an EVENT_INITATE_CALL intent
 * for the listener set by setEventNty. The receiver is removed on detach and registered again on
 * attach once a contact is bound.
 */
package com.huawei.xs.component.contact.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.contact.util.ContactImageUtil;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * contact details info phone list
 * 
 * 
 */
public class XSPContactPhones extends RelativeLayout {

    private Context context;

    /**
     * Null until setEventNty is called, and while it is null initiateCall does nothing.
     */
    IntentListener eventListener;

    /**
     * Raw map from type-code string to number string, filled only by bindPhoneList.
     */
    HashMap phoneMap;

    /**
     * Holds the number of the last map entry with a non-empty number that bindPhoneList processed.
     */
    String currentNumber;

    /**
     * Holds the label for the last entry bindPhoneList processed, or null if that entry's type
     * code was not recognized.
     */
    private String currentType;

    private LinearLayout numberListLayout;

    /**
     * Null until a bind. onAttachedToWindow uses null to mean that nothing has been bound yet.
     */
    ContactInfo2 contact;

    private long contactId;

    /**
     * the broadcast receiver for phone info change notifications
     */
    private BroadcastReceiver phoneInfoReceiver = new PhoneChangedReceiver(this);

    /**
     * request a call to the given number through the event listener
     * 
     * @param number
     */
    void initiateCall(String number) {
        // When no listener is set, the call request is dropped without any notice.
        if (eventListener != null) {
            Intent intent = new Intent("EVENT_INITATE_CALL");
            // The listener gets the number unchanged in the PARAM_CALLEE_NUMBER extra.
            intent.putExtra("PARAM_CALLEE_NUMBER", number);
            eventListener.onIntentReceived(intent);
        }
    }

    /**
     * contact phone capability list
     * 
     * @param context
     */
    public XSPContactPhones(Context context) {
        this(context, null);
    }

    /**
     * contact phone capability list
     * 
     * @param context
     * @param attrs
     */
    public XSPContactPhones(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the container, so initLayout can find
        // number_list_layout inside it.
        mInflater.inflate(LayoutResources.contact_view_006_phonelist_container,
                this);
    }

    public void setEventNty(IntentListener listener) {
        this.eventListener = listener;
    }

    /**
     * The order matters: resolve the contact, find the container, then fill it, because
     * refreshPhoneList needs both.
     */
    public final void bindContact(long id, String lookup) {
        resolveContact(id, lookup);
        initLayout();
        refreshPhoneList();
        // Unregistering first stops repeated binds from registering the same receiver twice.
        // LocalBroadcastManager ignores a receiver that is not registered.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(
                phoneInfoReceiver);
        IntentFilter kfaIntent = new IntentFilter(
                "com.huawei.rcs.contact.PHONEINFO_CHANGED");
        LocalBroadcastManager.getInstance(context).registerReceiver(
                phoneInfoReceiver, kfaIntent);

    }

    /**
     * Builds rows from the type-keyed map instead of getNumbers. Rows have no presence icon, the
     * dial image is hidden and each row gets a NumberActionClickListener.
     */
    public final void bindPhoneList(long id, String lookup) {
        resolveContact(id, lookup);
        initLayout();
        // Clears the old rows so that rebinding does not duplicate them.
        numberListLayout.removeAllViews();
        phoneMap = contact.getNumbersByType();
        if (phoneMap != null) {
            Iterator iter = phoneMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                // 遍历号码
                String number = (String) entry.getValue();
                // Entries with an empty number are skipped before their type is read.
                if (!TextUtils.isEmpty(number)) {
                    currentNumber = (String) entry.getValue();
                    // 遍历type
                    String type = (String) entry.getKey();
                    String phoneNumType = null;
                    // Only type codes 1, 4, 2 and 3 map to a label. For example, key "4" gets the
                    // mobile label, while key "7" leaves phoneNumType null.
                    if (!TextUtils.isEmpty(type)) {
                        // 根据type设置类型名称
                        if (type.equals("1")) {
                            // 住宅
                            phoneNumType = getResources()
                                    .getString(
                                            ComponentResourceIds.str_email_number_type_home_003_001);
                        }
                        else if (type.equals("4")) {
                            // 手机
                            phoneNumType = getResources()
                                    .getString(
                                            ComponentResourceIds.str_email_number_type_mobile_003_002);
                        }
                        else if (type.equals("2")) {
                            // 公司
                            phoneNumType = getResources()
                                    .getString(
                                            ComponentResourceIds.str_email_number_type_work_003_003);
                        }
                        else if (type.equals("3")) {
                            // 其他
                            phoneNumType = getResources()
                                    .getString(
                                            ComponentResourceIds.str_email_number_type_other_003_004);
                        }
                    }
                    // 类型有返回，但不属于以上范围则type为null
                    currentType = phoneNumType;
                    // The number is already known to be non-empty, so a row is added only when the
                    // type was recognized. An entry with type "7" and number "555" adds no row.
                    if (!TextUtils.isEmpty(currentNumber)
                            && !TextUtils.isEmpty(currentType)) {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View item = inflater.inflate(
                                LayoutResources.contact_item_013_phone, null);
                        TextView textPhone = (TextView) item
                                .findViewById(ResourceIds.phone);
                        TextView typePhone = (TextView) item
                                .findViewById(ResourceIds.phonetype);
                        ImageView dialBtn = (ImageView) item
                                .findViewById(ResourceIds.imageDialog);
                        dialBtn.setVisibility(GONE);
                        textPhone.setText(currentNumber);
                        typePhone.setText(currentType);
                        // Unlike refreshPhoneList, the click listener here is built from this view
                        // alone, without the row's number.
                        item.setOnClickListener(new NumberActionClickListener(this));
                        numberListLayout.addView(item);
                    }
                }
            }
        }
        // Same unregister-then-register pair as in bindContact, so only one registration ever
        // exists.
        IntentFilter kfaIntent = new IntentFilter(
                "com.huawei.rcs.contact.PHONEINFO_CHANGED");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(
                phoneInfoReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(
                phoneInfoReceiver, kfaIntent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A non-null contact means a bind has happened. The receiver that onDetachedFromWindow
        // removed is registered again here.
        if (contact != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(
                    phoneInfoReceiver);
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    phoneInfoReceiver, new IntentFilter(
                            "com.huawei.rcs.contact.PHONEINFO_CHANGED"));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered on every detach, so a detached view does not receive the broadcast.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(
                phoneInfoReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * A positive id is looked up directly. Zero or a negative id falls back to the lookup key.
     */
    private void resolveContact(long id, String lookup) {
        this.contactId = id;
        if (contactId > 0) {
            contact = ContactApi.getContact(contactId);
        }
        else {
            contact = ContactApi.getContactByLookupKey(lookup);
        }
    }

    private void initLayout() {
        numberListLayout = (LinearLayout) findViewById(ResourceIds.number_list_layout);
    }

    /**
     * Clears and rebuilds every row from contact.getNumbers(). Each non-empty number gets its own
     * row whatever its type.
     */
    final void refreshPhoneList() {
        numberListLayout.removeAllViews();
        List<ContactNumber> list = contact.getNumbers();
        String displayLabel;
        // A null or empty list leaves the container empty, because the old rows were already
        // removed.
        if (list == null || list.size() == 0) {
            return;
        }
        for (ContactNumber phone : list) {
            String number = phone.getNumber();
            if (TextUtils.isEmpty(number)) {
                continue;
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            View item = inflater.inflate(
                    LayoutResources.contact_item_013_phone, null);

            TextView textPhone = (TextView) item
                    .findViewById(ResourceIds.phone);
            TextView typePhone = (TextView) item
                    .findViewById(ResourceIds.phonetype);
            ImageView imagestatusmark = (ImageView) item
                    .findViewById(ResourceIds.imageDialog);
            ContactImageUtil.setPresenceIconForContact(phone, 1L,
                    imagestatusmark);
            LogHelper.logDebug("XSPContactPhones",
                    "phone.number =  " + phone.getNumber() + ",state code="
                            + phone.getRawType()
                            + ",******,0 meaning online;4 meaning offline,9527 sign");
            textPhone.setText(number);
            // Type 2 gets the mobile label and type 1 the home label; every other value, including
            // an unknown one, gets the other label.
            switch (phone.getType()) {
                case 2:
                    displayLabel = getResources()
                            .getString(
                                    ComponentResourceIds.str_call_number_type_mobile_003_002);
                    break;
                case 1:
                    displayLabel = getResources()
                            .getString(
                                    ComponentResourceIds.str_call_number_type_home_003_001);
                    break;
                default:
                    displayLabel = getResources()
                            .getString(
                                    ComponentResourceIds.str_call_number_type_other_003_004);
                    break;
            }
            typePhone.setText(displayLabel);
            // Each row's listener keeps its own number, so a tap calls exactly that row's number.
            item.setOnClickListener(new CallNumberClickListener(this, number));
            numberListLayout.addView(item);
        }
    }

}
