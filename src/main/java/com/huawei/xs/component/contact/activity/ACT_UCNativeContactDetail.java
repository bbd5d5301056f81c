/*
 * Shows one native contact's details (name, portrait, phone numbers and emails), found either by a
 * contact id from the intent or by a peer number. initViews finds the widgets, initListeners
 * attaches handlers to them and initData resolves the contact and fills the widgets in, so the
 * views must be found before either of the other two runs. When no positive id can be resolved,
 * the page falls back to lookups by number and shows the two add buttons if no name is known for
 * that number. showCallDialog offers a two-item choice wired to the listeners built in the
 * constructor, and a return with request code 1 closes the page.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.ContactServiceDelegate;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWPortraitViewMiddle;
import com.huawei.xs.component.contact.widget.XSPContactPhones;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.List;

public class ACT_UCNativeContactDetail extends ACT_Base {
    /**
     * Intent extra key read in initData; a missing extra yields 0, which starts the search by peer
     * number.
     */
    public static String CONTACT_ID_EXTRA = "contact_id";

    /**
     * Tag handed to the selection dialog each time showCallDialog runs.
     */
    public static String DIALOG_TAG = "NATIVE_CONTACT_CALL_DIALOG";

    private XSPTitlebarView titleBar;

    private XSWPortraitViewMiddle portraitView;

    private TextView nameView;

    private TextView infoView;

    private XSPContactPhones phoneNumbersView;

    private XSPContactPhones emailView;

    private Button addToNativeButton;

    private Button addToUcButton;

    private ContactInfo2 contact;

    private XSContactPortraitLoader portraitLoader;

    /**
     * Only positive values count as a resolved contact; 0 means none was passed or found.
     */
    private long contactId = 0;

    /**
     * Number from the intent, used to search for a contact id and, when none is found, to fill the
     * page directly.
     */
    String peerNumber = null;

    String peerUri = null;

    /**
     * Holds the most recent dialog; each showCallDialog call replaces it with a new instance.
     */
    XSPAlertDialog callDialog;

    View.OnClickListener directCallListener;

    View.OnClickListener ucCallListener;

    /**
     * The listeners are built here with this activity, so they exist before showCallDialog passes
     * them to a dialog.
     */
    public ACT_UCNativeContactDetail() {
        directCallListener = new NativeContactCopyListener(this);
        ucCallListener = new NativeContactSendListener(this);
    }

    // Asks whether to place a direct call or a UC call
    final void showCallDialog() {
        callDialog = new XSPAlertDialog(this);
        String title = getString(ComponentResourceIds.str_call_action_call_select_002_008);
        String directCallText = getString(ComponentResourceIds.str_call_action_direct_call_002_001);
        String ucCallText = getString(ComponentResourceIds.str_call_action_uc_call_002_002);
        // The first item text is paired with directCallListener and the second with
        // ucCallListener.
        callDialog.showSelectDialogWith2Items(DIALOG_TAG, title, directCallText, directCallListener, ucCallText, ucCallListener);
    }

    @Override
    protected final void initViews() {

        setContentView(LayoutResources.contact_activity_003_native_contact_detail);

        titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);
        portraitView = (XSWPortraitViewMiddle) findViewById(ResourceIds.middle_portrait);

        nameView = (TextView) findViewById(ResourceIds.txt_name);

        infoView = (TextView) findViewById(ResourceIds.txt_info);

        phoneNumbersView = (XSPContactPhones) findViewById(ResourceIds.xSPContactNumbers1);
        emailView = (XSPContactPhones) findViewById(ResourceIds.xSPContactEmail);
        addToNativeButton = (Button) findViewById(ResourceIds.btn_add_to_nativecontact);
        addToUcButton = (Button) findViewById(ResourceIds.btn_add_to_uccontact);
    }

    @Override
    protected final void initListeners() {
        titleBar.setOnTitleBarClickEvent(new NativeContactDetailListener(this));

        phoneNumbersView.setEventNty(new NativeContactDetailIntentHandler(this));

        addToNativeButton.setOnClickListener(new AddToNativeContactsListener(this));
        addToUcButton.setOnClickListener(new NativeContactAddCustomListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 is handled, and it closes the page whatever the result code or
        // returned data.
        if (1 == requestCode) {
            finish();
        }
    }

    @Override
    protected final void initData() {
        // The loader is only used on the by-number path, to draw the portrait.
        portraitLoader = new XSContactPortraitLoader(activity);
        titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_native_contact_detail_001_003));
        infoView.setVisibility(View.GONE);

        contactId = getIntent().getLongExtra(CONTACT_ID_EXTRA, 0);
        peerNumber = getIntent().getStringExtra(".component.contact.activity.EXTRA_PARAM_PEER_NUM");
        // With no id, search by number: a single match is taken directly; with several, the first
        // whose presence note equals the peer number is taken. Example: three results where the
        // second note equals peerNumber gives the second contact's id; with no equal note
        // contactId stays 0.
        if (contactId <= 0) {
            List<ContactSummary> list = ContactServiceDelegate.getInstance().searchContacts(activity, peerNumber);
            ContactSummary temp = null;
            if ((null != list) && (0 != list.size())) {
                if (1 == list.size()) {
                    temp = list.get(0);
                } else {
                    for (int i = 0, j = list.size(); i < j; i++) {
                        if (list.get(i).getPresenceNote().equals(peerNumber)) {
                            temp = list.get(i);
                            break;
                        }
                    }
                }
            }

            if (temp != null) {
                contactId = temp.getContactId();
            }

        }

        // Id path: name and photo come from the contact record, and the default avatar is used
        // when it has no photo. The number and email widgets are bound by id with a null number
        // even when the record lookup returned null.
        if (contactId > 0) {
            contact = ContactApi.getContact(contactId);
            if (contact != null) {

                setDisplayName(contact.getDisplayName());
                if (contact.getPhoto() == null) {
                    LogHelper.logError("UCNativeDetails", "url is invalid");
                    portraitView.setImageResource(DrawableResourceIds.main_002_middle_avatar);
                } else {
                    LogHelper.logError("UCNativeDetails", "url is valid");
                    portraitView.setImageBitmap(contact.getPhoto());
                }
            }
            phoneNumbersView.bindContact(contactId, null);
            emailView.bindPhoneList(contactId, null);

        } else {
            // Number path runs only for a non-empty number; with neither an id nor a number the
            // widgets keep their layout defaults.
            if (peerNumber != null && peerNumber.length() > 0) {
                String displayname = ContactInfoUtil.getDisplayNameOrNull(peerNumber);
                setDisplayName(displayname);
                // The add buttons appear only when no display name is known for the number.
                if (TextUtils.isEmpty(displayname)) {
                    addToNativeButton.setVisibility(View.VISIBLE);
                    addToUcButton.setVisibility(View.VISIBLE);
                }
                ContactNumber cn = ContactApi.getContactByNumber(peerNumber);

                if (cn != null) {
                    portraitView.setImageBitmap(portraitLoader.getPortrait(cn));
                } else {
                    portraitView.setImageResource(DrawableResourceIds.main_002_middle_avatar);
                }

                // Bound with id 0 and the number, the mirror of the id path's (id, null) calls.
                phoneNumbersView.bindContact(0, peerNumber);
                emailView.bindPhoneList(0, peerNumber);

            }
        }
    }

    /**
     * Null or empty names show the unknown-name string instead of a blank label.
     */
    private void setDisplayName(String name) {
        if (TextUtils.isEmpty(name)) {
            nameView.setText(ComponentResourceIds.str_contact_type_unknown_name_002_001);
        } else {
            nameView.setText(name);
        }
    }
}
