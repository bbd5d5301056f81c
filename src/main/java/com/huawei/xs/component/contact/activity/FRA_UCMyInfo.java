/*
 * Shows one contact's profile, or the user's own, as a column of info items and hides each item
 * whose value is empty. showContact stores the contact, normalises its URI and posts a loader to
 * uiHandler. The static show methods take the fragment as an argument, fill its views, choose
 * which friend buttons appear and hand the contact back through returnResult. Edited remark,
 * native name and signature return through onActivityResult, told apart by request code. The local
 * broadcast receiver and any open delete dialog are released in onDestroy, and a wait dialog
 * timeout ends in a toast.
 */
package com.huawei.xs.component.contact.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactGroup;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.util.StringUtil;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.contact.util.ContactDataUtil;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.XSFragment;

public class FRA_UCMyInfo extends XSFragment implements TimeOutListener {
    LinearLayout threeLayout;
    View threeLayoutLine;
    LinearLayout foreLayout;
    View foreLayoutLine;
    LinearLayout fiveLayout;
    View fiveLayoutLine;
    View remarkLine;
    View groupLine;
    View nativeNameLine;
    View sexLine;
    View deptLine;
    View faxLine;
    View postLine;
    View mobilePhoneLine;
    View telephoneLine;
    View remarksTempLine;
    View otherPhoneLine;
    View homePhoneLine;
    View editLayout;
    View myInfoEditLayout;
    Button addFriendButton;
    Button deleteButton;
    XSWWaitDialog waitDialog;
    XSPAlertDialog alertDialog;
    private IntentListener parentCallback;
    private XSPAlertDialog pendingDialog;
    String sourceTag;
    String contactUri;
    String remarkText;
    String signText;
    String editedNativeName;
    XSPInfoItemView remarksItem;
    XSPInfoItemView groupsItem;
    XSPInfoItemView signatureItem;
    XSPInfoItemView nativeNameItem;
    XSPInfoItemView sexItem;
    XSPInfoItemView deptItem;
    XSPInfoItemView postItem;
    XSPInfoItemView employeeIdItem;
    XSPInfoItemView mobilePhoneItem;
    XSPInfoItemView telephoneItem;
    XSPInfoItemView shortNumberItem;
    XSPInfoItemView emailItem;
    XSPInfoItemView faxItem;
    XSPInfoItemView otherPhoneItem;
    XSPInfoItemView homePhoneItem;
    XSPInfoItemView addressItem;
    XSPInfoItemView zipCodeItem;
    XSPInfoItemView remarksTempItem;
    XSPInfoItemView signItem;
    Contact contactDetail;
    private Handler uiHandler = new Handler();
    View.OnClickListener confirmClickListener = new DeleteContactClickListener(this);
    BroadcastReceiver contactChangeReceiver = new MyInfoChangeReceiver(this);
    @SuppressLint({"HandlerLeak"})
    Handler dataHandler = new FinishHandler(this);
    UcContact contactInfo;
    View.OnClickListener cancelClickListener = new MyInfoEditClickListener(this);
    View addressLine;

    /**
     * The dialog is also kept in pendingDialog so onDestroy can dismiss it if it is still open.
     * The cancel listener is passed before the confirm listener, and the message embeds the
     * contact's name.
     */
    static void showDeleteDialog(FRA_UCMyInfo info) {
        info.alertDialog = new XSPAlertDialog(info.getActivity());
        info.pendingDialog = info.alertDialog;
        String title = info.getString(ComponentResourceIds.str_contact_action_delete_contact_004_004);
        String message = info.getString(ComponentResourceIds.str_contact_action_delete_contact_content_description_004_009,
                info.contactInfo.name);
        String confirmText = info.getString(ComponentResourceIds.str_base_action_confirm);
        String cancelText = info.getString(ComponentResourceIds.str_base_action_cancel);
        info.alertDialog.showTwoButtonDialog(title, message, cancelText, info.cancelClickListener, confirmText, info.confirmClickListener, false);
    }

    /**
     * Returns without change when no contact is set. Items are filled through setItemText, and
     * each group box with its divider shows only when at least one of its items has text.
     */
    static void showContactDetails(FRA_UCMyInfo info) {
        int hasLayoutFive = 1;
        int visible = 0;
        if (info.contactInfo != null) {
            // Contacts of type 1 hide the remarks and signature items along with their divider
            // lines.
            if (info.contactInfo.contactType == 1) {
                info.remarksItem.setVisibility(View.GONE);
                info.remarkLine.setVisibility(View.GONE);
                info.signatureItem.setVisibility(View.GONE);
                info.groupLine.setVisibility(View.GONE);
            }
            // bit flags of the items shown in the first block
            int shownFlags;
            // Each visible item of the first block adds its own bit: native name 1, gender 8,
            // department 0x40, title 0x200, employee id 0x1000.
            if (setItemText(info.nativeNameItem, info.contactInfo.nativeName, info.nativeNameLine)) {
                shownFlags = 1;
            } else {
                shownFlags = 0;
            }
            XSPInfoItemView genderItem = info.sexItem;
            String gender = info.contactInfo.gender;
            // The values male and female, in any letter case, and two further literal spellings
            // are replaced by the localised male or female string. Any other value is shown as it
            // is, and so is every value when there is no activity.
            if (gender != null && !TextUtils.isEmpty(gender)) {
                Context activity = info.getActivity();
                if (activity != null) {
                    if ("male".equalsIgnoreCase(gender)) {
                        gender = activity.getResources()
                                .getString(ComponentResourceIds.str_contact_item_sex_male_005_007);
                    } else if ("female".equalsIgnoreCase(gender)) {
                        gender = activity.getResources()
                                .getString(ComponentResourceIds.str_contact_item_sex_female_005_008);
                    } else if ("\u7537".equals(gender)) {
                        gender = activity.getResources()
                                .getString(ComponentResourceIds.str_contact_item_sex_male_005_007);
                    } else if ("\u5973".equals(gender)) {
                        gender = activity.getResources()
                                .getString(ComponentResourceIds.str_contact_item_sex_female_005_008);
                    }
                }
            } else {
                gender = "";
            }
            if (setItemText(genderItem, gender, info.sexLine)) {
                shownFlags |= 8;
            }
            if (setItemText(info.deptItem, info.contactInfo.department, info.deptLine)) {
                shownFlags |= 0x40;
            }
            if (setItemText(info.postItem, info.contactInfo.title, info.postLine)) {
                shownFlags |= 0x200;
            }
            // when only one item is shown, its separator line is hidden
            switch (setItemText(info.employeeIdItem, info.contactInfo.workId, info.postLine) ? shownFlags | 0x1000 : shownFlags) {
                // Only a flag value with exactly one bit set hits a case. Department alone gives
                // 0x40 = 64 and hides deptLine, while department plus title gives 0x240 and falls
                // to default. Employee id alone (0x1000) has no case; its call has already set
                // postLine, because it shares that line with the title.
                case 1:
                    info.nativeNameLine.setVisibility(View.GONE);
                    break;
                case 8:
                    info.sexLine.setVisibility(View.GONE);
                    break;
                case 64:
                    info.deptLine.setVisibility(View.GONE);
                    break;
                case 512:
                    info.postLine.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Mobile and fixed phone share mobilePhoneLine, so the second call decides that line's
            // visibility. The int flags carry each block's earlier results forward.
            boolean hasMobilePhone = setItemText(info.mobilePhoneItem, info.contactInfo.mobilePhone, info.mobilePhoneLine);
            int hasPhone = !setItemText(info.telephoneItem, info.contactInfo.fixedPhone, info.mobilePhoneLine) && !hasMobilePhone ? 0 : 1;
            int hasLayoutThree;
            if (!setItemText(info.shortNumberItem, info.contactInfo.extension, info.telephoneLine) && hasPhone == 0) {
                hasLayoutThree = 0;
            } else {
                hasLayoutThree = 1;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. The block and its divider show if any of
            // mobile, fixed phone or extension has text.
            info.threeLayout.setVisibility(hasLayoutThree != 0 ? 0 : 8);
            info.threeLayoutLine.setVisibility(hasLayoutThree != 0 ? 0 : 8);
            // Email and fax share faxLine, and the later fax call sets it. The fore block shows if
            // any of email, fax, other phone or home phone has text.
            int hasEmail = setItemText(info.emailItem, info.contactInfo.email, info.faxLine) ? 1 : 0;
            int hasFax = !setItemText(info.faxItem, info.contactInfo.fax, info.faxLine) && hasEmail == 0 ? 0 : 1;
            int hasOtherPhone = !setItemText(info.otherPhoneItem, info.contactInfo.otherPhone, info.otherPhoneLine) && hasFax == 0 ? 0 : 1;
            int hasLayoutFore;
            if (!setItemText(info.homePhoneItem, info.contactInfo.homePhone, info.homePhoneLine) && hasOtherPhone == 0) {
                hasLayoutFore = 0;
            } else {
                hasLayoutFore = 1;
            }
            info.foreLayout.setVisibility(hasLayoutFore != 0 ? 0 : 8);
            info.foreLayoutLine.setVisibility(hasLayoutFore != 0 ? 0 : 8);
            // Address and zip code share addressLine. The five block starts out shown and is
            // hidden only when address, zip code and remarks are all empty.
            boolean hasAddress = setItemText(info.addressItem, info.contactInfo.address, info.addressLine);
            int hasZipCode = !setItemText(info.zipCodeItem, info.contactInfo.zipcode, info.addressLine) && !hasAddress ? 0 : 1;
            if (!setItemText(info.remarksTempItem, info.contactInfo.remarks, info.remarksTempLine) && hasZipCode == 0) {
                hasLayoutFive = 0;
            }
            info.fiveLayout.setVisibility(hasLayoutFive != 0 ? 0 : 8);
            info.fiveLayoutLine.setVisibility(hasLayoutFive == 0 ? 8 : visible);
        }
    }

    /**
     * Removes the remarks click handler and hides its indicator, so remarks cannot be edited from
     * here. Friends get their remark, signature and first group name filled and the edit area
     * shown. Both action buttons are hidden either way, and the contact is then passed back.
     */
    static void showFriendInfo(FRA_UCMyInfo info) {
        info.remarksItem.setOnInfoItemClickEvent(null);
        info.remarksItem.getIndicatorView().setVisibility(View.GONE);
        if (info.contactInfo.isFriend) {
            info.showRemarks();
            info.showSignature();
            // Only the first group's name is shown, and only when the list has a non-null first
            // entry.
            if (info.contactInfo.groupList != null && info.contactInfo.groupList.size() > 0 && info.contactInfo.groupList.get(0) != null) {
                info.groupsItem.setContentTxt(((ContactGroup) info.contactInfo.groupList.get(0)).getGroupName());
            }
            info.editLayout.setVisibility(View.VISIBLE);
        } else {
            info.editLayout.setVisibility(View.GONE);
        }
        info.deleteButton.setVisibility(View.GONE);
        info.addFriendButton.setVisibility(View.GONE);
        info.returnResult();
    }

    /**
     * Reads attribute 0 of the user's own profile as the signature and attribute 1 as the native
     * name. Only the signature is put on screen here; openSignatureEditor later passes signText to
     * the editor.
     */
    static void showMyInfoEdit(FRA_UCMyInfo info) {
        info.addFriendButton.setVisibility(View.GONE);
        info.editLayout.setVisibility(View.GONE);
        info.myInfoEditLayout.setVisibility(View.VISIBLE);
        MyProfile profile = ContactApi.getMyInfo();
        info.signText = profile.getAttributes().getValue(0);
        info.editedNativeName = profile.getAttributes().getValue(1);
        info.signItem.setContentTxt(info.signText);
    }

    /**
     * Starts with only the add button showing. A friend gets remark and signature filled, but the
     * switch to the edit area and delete button happens only when a first group exists. So a
     * friend without groups still shows the add button.
     */
    static void showContactButtons(FRA_UCMyInfo info) {
        info.editLayout.setVisibility(View.GONE);
        info.deleteButton.setVisibility(View.GONE);
        info.addFriendButton.setVisibility(View.VISIBLE);
        if (info.contactInfo.isFriend) {
            info.showRemarks();
            info.showSignature();
            if (info.contactInfo.groupList != null && info.contactInfo.groupList.size() > 0 && info.contactInfo.groupList.get(0) != null) {
                info.groupsItem.setContentTxt(((ContactGroup) info.contactInfo.groupList.get(0)).getGroupName());
                info.editLayout.setVisibility(View.VISIBLE);
                info.deleteButton.setVisibility(View.VISIBLE);
                info.addFriendButton.setVisibility(View.GONE);
            }
        }
        info.returnResult();
    }

    static void startContactQuery(FRA_UCMyInfo info) {
        // Starts DelayedFinishThread with this fragment on a new thread, so the caller does not
        // wait for it.
        new DelayedFinishThread(info).start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Retaining the instance keeps fields such as contactInfo and parentCallback across
        // configuration changes; the flag is set before super.onCreate.
        setRetainInstance(true);
        super.onCreate(bundle);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutResources.contact_fragment_001_my_info;
    }

    @Override
    protected final void initViews(View view, Bundle savedInstanceState) {
        this.remarksItem = (XSPInfoItemView) view.findViewById(ResourceIds.remarks);
        this.groupsItem = (XSPInfoItemView) view.findViewById(ResourceIds.groups);
        this.signatureItem = (XSPInfoItemView) view.findViewById(ResourceIds.lv_signature);
        this.nativeNameItem = (XSPInfoItemView) view.findViewById(ResourceIds.native_name);
        this.sexItem = (XSPInfoItemView) view.findViewById(ResourceIds.sex);
        this.deptItem = (XSPInfoItemView) view.findViewById(ResourceIds.dept);
        this.postItem = (XSPInfoItemView) view.findViewById(ResourceIds.post);
        this.employeeIdItem = (XSPInfoItemView) view.findViewById(ResourceIds.employeeID);
        this.mobilePhoneItem = (XSPInfoItemView) view.findViewById(ResourceIds.mobilePhone);
        this.telephoneItem = (XSPInfoItemView) view.findViewById(ResourceIds.telephone);
        this.shortNumberItem = (XSPInfoItemView) view.findViewById(ResourceIds.short_number);
        this.emailItem = (XSPInfoItemView) view.findViewById(ResourceIds.email);
        this.faxItem = (XSPInfoItemView) view.findViewById(ResourceIds.fax);
        this.otherPhoneItem = (XSPInfoItemView) view.findViewById(ResourceIds.otherPhone);
        this.homePhoneItem = (XSPInfoItemView) view.findViewById(ResourceIds.homephone);
        this.addressItem = (XSPInfoItemView) view.findViewById(ResourceIds.addr);
        this.zipCodeItem = (XSPInfoItemView) view.findViewById(ResourceIds.zip_code);
        this.remarksTempItem = (XSPInfoItemView) view.findViewById(ResourceIds.remarks_temp);
        this.signItem = (XSPInfoItemView) view.findViewById(ResourceIds.sign);
        this.addFriendButton = (Button) view.findViewById(ResourceIds.btn_add_contact_to_friend);
        this.deleteButton = (Button) view.findViewById(ResourceIds.btn_delete_contact);
        this.remarkLine = view.findViewById(ResourceIds.remark_line);
        this.groupLine = view.findViewById(ResourceIds.group_line);
        this.editLayout = view.findViewById(ResourceIds.layout_edit);
        this.myInfoEditLayout = view.findViewById(ResourceIds.layout_myinfo_edit);
        this.threeLayout = (LinearLayout) view.findViewById(ResourceIds.lv_layout_three);
        this.threeLayoutLine = view.findViewById(ResourceIds.lv_layout_three_line);
        this.foreLayout = (LinearLayout) view.findViewById(ResourceIds.lv_layout_fore);
        this.foreLayoutLine = view.findViewById(ResourceIds.lv_layout_fore_line);
        this.fiveLayout = (LinearLayout) view.findViewById(ResourceIds.lv_layout_five);
        this.fiveLayoutLine = view.findViewById(ResourceIds.lv_layout_five_line);
        this.nativeNameLine = view.findViewById(ResourceIds.native_line);
        this.sexLine = view.findViewById(ResourceIds.sex_line);
        this.deptLine = view.findViewById(ResourceIds.dept_line);
        this.faxLine = view.findViewById(ResourceIds.fax_line);
        this.postLine = view.findViewById(ResourceIds.post_line);
        this.otherPhoneLine = view.findViewById(ResourceIds.otherPhone_line);
        this.homePhoneLine = view.findViewById(ResourceIds.homephone_line);
        this.mobilePhoneLine = view.findViewById(ResourceIds.mobilePhone_line);
        this.telephoneLine = view.findViewById(ResourceIds.telephone_line);
        this.addressLine = view.findViewById(ResourceIds.addr_line);
        this.remarksTempLine = view.findViewById(ResourceIds.remarks_temp_line);
    }

    @Override
    protected final void loadData() {
        // Item and button handlers are attached here, after initViews has found the views they
        // belong to.
        this.emailItem.setOnInfoItemClickEvent(new RemarkAction(this));
        this.remarksItem.setOnInfoItemClickEvent(new ModifyRemarkAction(this));
        this.signItem.setOnInfoItemClickEvent(new RefreshAction(this));
        this.addFriendButton.setOnClickListener(new MyInfoSelectGroupClickListener(this));
        this.deleteButton.setOnClickListener(new MyInfoRefreshClickListener(this));
        this.signatureItem.setContentHeightAdapterWhenClk();
    }

    public final void openSignatureEditor() {
        // Opens the edit screen with request code 5, a 40 character limit and the current
        // signText; the result arrives in onActivityResult case 5.
        String string = getResources().getString(ComponentResourceIds.str_contact_action_edit_signature004_017);
        Intent intent = new Intent(getActivity(), ACT_UCModifyMyInfo.class);
        intent.putExtra("title", string);
        intent.putExtra("text", this.signText);
        intent.putExtra("max_limit", 40);
        startActivityForResult(intent, 5);
    }

    @Override
    protected final void setListeners() {
        // These hints appear when the remarks or signature content is empty.
        this.remarksItem.getContentView().setHint(ComponentResourceIds.str_contact_input_none_001);
        this.signatureItem.getContentView().setHint(ComponentResourceIds.str_contact_sign_default_009_001);
        // The receiver for add-contact results and contact info changes is registered here and
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("EVENT_EAB_ADD_CONTACT_RESULT");
        intentFilter.addAction("EVENT_EAB_CONTACT_INFO_CHANGED");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.contactChangeReceiver, intentFilter);
        // The user cannot cancel the wait dialog. On timeout, onTimeOut closes it and shows a
        // toast.
        this.waitDialog = new XSWWaitDialog(getActivity());
        this.waitDialog.setCancelable(false);
        this.waitDialog.setWaitText(ComponentResourceIds.str_base_show_wait);
        this.waitDialog.setTimeOutListener(this);
        this.waitDialog.setOwnerTag("FRA_UCMyInfo");
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered and any open delete dialog dismissed before the base
        // class's onDestroy runs.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.contactChangeReceiver);
        if (this.pendingDialog != null && this.pendingDialog.isShowing()) {
            this.pendingDialog.dismissDialog();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int code, Intent data) {
        // -1 is Activity.RESULT_OK, so any other result code is ignored. Request codes: 3 is the
        // remark, 4 the native name, 5 the signature.
        if (-1 == code) {
            switch (requestCode) {
                case 3:
                    this.remarkText = data.getStringExtra("text");
                    // An empty remark shows the "none" placeholder. Otherwise the text goes
                    // through FaceManager's spannable conversion and is shown as a plain string.
                    if (TextUtils.isEmpty(this.remarkText)) {
                        this.remarksItem.setContentTxt(getString(ComponentResourceIds.str_contact_input_none_001));
                        return;
                    } else {
                        this.remarksItem.setContentTxt(FaceManager.getInstance(this.context).convertToSpannable(this.remarkText, 0).toString());
                        return;
                    }
                case 4:
                    this.editedNativeName = data.getStringExtra("text");
                    ContactApi.getMyInfo();
                    // The new native name is written straight to the user's own profile under key
                    // 1L; no view is updated here.
                    MyProfile.setContactValue(getActivity(), 1L, this.editedNativeName);
                    return;
                case 5:
                    this.signText = data.getStringExtra("text");
                    this.signItem.setContentTxt(this.signText);
                    return;
                default:
                    return;
            }
        }
    }

    public final void showContact(UcContact ucContact, boolean isLocal, IntentListener callback) {
        boolean needsUri = true;
        // Returns at once for a null contact or URI. Type 1 contacts and URIs accepted by
        // ContactUtil.isCnSipUri keep their URI; any other URI is converted with
        // NumberUtils.toUri. The passed contact object gets the new URI and becomes contactInfo.
        // MyInfoLoader is posted to uiHandler, so loading runs after this call returns.
        if (ucContact == null || ucContact.uri == null) {
            return;
        }
        boolean isTypeOne;
        if (1 == ucContact.contactType) {
            isTypeOne = true;
        } else {
            isTypeOne = false;
        }
        LogHelper.logDebug("FRA_UCMyInfo", "isReadOnly ==> " + false);
        this.parentCallback = callback;
        this.contactUri = ucContact.uri;
        if (isTypeOne || ContactUtil.isCnSipUri(this.contactUri)) {
            needsUri = false;
        }
        if (needsUri) {
            this.contactUri = NumberUtils.toUri(this.contactUri);
        }
        this.contactInfo = ucContact;
        this.contactInfo.uri = this.contactUri;
        this.uiHandler.post(new MyInfoLoader(this, false));
    }

    final void returnResult() {
        // Does nothing until showContact has stored a callback; otherwise it sends contactInfo
        // under the key UC_CONTACT.
        if (this.parentCallback != null) {
            Intent intent = new Intent();
            intent.putExtra("UC_CONTACT", this.contactInfo);
            this.parentCallback.onIntentReceived(intent);
        }
    }

    /**
     * Returns whether the item is now shown. Empty or null text hides the item and its divider,
     * and any other text shows both; a null divider is skipped. Callers use the return value to
     * decide whether a block is visible.
     */
    private static boolean setItemText(XSPInfoItemView infoItem, String text, View splitLine) {
        if (TextUtils.isEmpty(text)) {
            infoItem.setVisibility(View.GONE);
            if (splitLine != null) {
                splitLine.setVisibility(View.GONE);
            }
            return false;
        }
        infoItem.setVisibility(View.VISIBLE);
        infoItem.setContentTxt(text);
        if (splitLine != null) {
            splitLine.setVisibility(View.VISIBLE);
        }
        return true;
    }

    final void showRemarks() {
        // The remark name is looked up by contactUri, so showContact must have run first. HTML
        // entities are decoded before display, and an empty value shows the "none" placeholder.
        this.remarkText = ContactDataUtil.getContactRemarkName(this.contactUri);
        if (TextUtils.isEmpty(this.remarkText)) {
            this.remarksItem.setContentTxt(getString(ComponentResourceIds.str_contact_input_none_001));
        } else {
            this.remarksItem.setContentTxt(StringUtil.decodeHtmlEntities(this.remarkText));
        }
    }

    final void showSignature() {
        // The signature comes from the contact alias under contactUri, decoded the same way as the
        // remark, with the default signature text when it is empty.
        String alias = ContactDataUtil.getContactAlias(this.contactUri);
        if (!TextUtils.isEmpty(alias)) {
            this.signatureItem.setContentTxt(StringUtil.decodeHtmlEntities(alias));
        } else {
            this.signatureItem.setContentTxt(getString(ComponentResourceIds.str_contact_sign_default_009_001));
        }
    }

    @Override
    public final void onTimeOut(int type) {
        // The type argument is not used. Any timeout dismisses a showing wait dialog and shows a
        // long network timeout toast.
        if (this.waitDialog != null && this.waitDialog.isShowing()) {
            this.waitDialog.dismiss();
        }
        Toast.makeText(getActivity(), getString(ComponentResourceIds.str_network_timeout_003_008), Toast.LENGTH_LONG).show();
    }

}
