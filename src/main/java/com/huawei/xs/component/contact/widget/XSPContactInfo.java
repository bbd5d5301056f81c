/*
 * Shows one party's name, number and portrait, taken either from an address-book contact id or
 * from a raw peer number. The constructor inflates the layout named by the styled page_layout
 * attribute, or a default one, and finds the three child views by tag; any of them may be absent
 * and is then skipped. Each setter stores its value and calls updateView, which always prefers a
 * positive contactId over peerNum. For example, after setContactId(5), a later setPeerNum still
 * shows contact 5.
 */
package com.huawei.xs.component.contact.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.Styleables;

/**
 * 联系人信息：显示联系人名称、号码和头像
 * 
 */
public class XSPContactInfo extends RelativeLayout {

    private Context context;

    /**
     * Used only while contactId is not positive, and it keeps this default if setContactId is
     * called without setPeerNum.
     */
    private String peerNum = "1234567890";

    /**
     * Zero or negative tells updateView that there is no address-book contact, so it uses peerNum
     * instead.
     */
    private long contactId = 0;

    private ContactInfo2 contact;

    private TextView nameView;

    private TextView numView;

    private XSWPhonePortraitImageView portraitView;

    /**
     * 联系人信息
     * 
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     */
    public XSPContactInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray ba = context.obtainStyledAttributes(attrs,
                Styleables.page);
        // Falls back to the default contact-info layout when the attribute is not set.
        int layoutId = ba.getResourceId(Styleables.page_layout,
                LayoutResources.contact_view_007_contact_info);
        // The TypedArray is released once the id has been read into a local, and it must not be
        // used after this.
        ba.recycle();
        LayoutInflater.from(this.context).inflate(layoutId, this, true);
        // Views are found by tag, so a custom layout must tag its views with these exact strings;
        // a missing tag gives null, and updateView and showName check for that.
        nameView = (TextView) findViewWithTag("call_contact_name");
        numView = (TextView) findViewWithTag("call_contact_num");
        portraitView = (XSWPhonePortraitImageView) findViewWithTag("call_contact_icon");
    }

    /**
     * 设置对端号码
     * 
     * @param peerNum
     *            对端号码
     */
    public void setPeerNum(String peerNum) {
        this.peerNum = peerNum;
        updateView();
    }

    /**
     * 设置通讯录联系人Id
     * 
     * @param contactId
     *            通讯录联系人Id
     */
    public void setContactId(long contactId) {
        this.contactId = contactId;
        updateView();
    }

    /**
     * @param context
     *            Context
     */
    public XSPContactInfo(Context context) {
        this(context, null);
    }

    /**
     * 更新 ui
     */
    private void updateView() {
        String name = null;
        if (contactId > 0) {
            // Contact branch: the name comes from the contact's display name, the number view is
            // hidden and the portrait is loaded by id.
            contact = ContactApi.getContact(contactId);
            name = contact.getDisplayName();
            showName(name);
            if (numView != null) {
                numView.setVisibility(View.GONE);
            }
            if (portraitView != null) {
                portraitView.setContactIdMiddle(contactId);
            }
        }
        else {
            // Number branch: the name shown is the lookup's normalized number, and an empty one
            // becomes null so showName falls back to the unknown-name text. The raw peerNum always
            // goes into the number view.
            ContactNumber number = ContactApi.getContactByNumber(peerNum);
            if (number != null) {
                name = number.getNormalizedNumber();
                if (TextUtils.isEmpty(name)) {
                    name = null;
                }
            }
            showName(name);
            if (numView != null) {
                numView.setText(peerNum);
                numView.setVisibility(View.VISIBLE);
            }
            if (portraitView != null) {
                portraitView.setPeerNumMiddle(peerNum);
            }
        }
    }

    /**
     * A null or empty name shows the unknown-name string resource; any other name is shown as
     * given.
     */
    private void showName(String displayName) {
        if (TextUtils.isEmpty(displayName)) {
            if (nameView != null) {
                nameView.setText(ComponentResourceIds.str_contact_type_unknown_name_002_001);
            }
        }
        else {
            if (nameView != null) {
                nameView.setText(displayName);
            }
        }
    }
}
