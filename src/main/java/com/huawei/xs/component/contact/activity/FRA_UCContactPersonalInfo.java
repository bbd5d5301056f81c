/*
 * Shows one person's contact card in a retained fragment, either another user's entry or the
 * signed-in user's own profile. loadContact normalises the contact URI, stores the contact and
 * posts a refresh task. The static helpers then fill the views: bindContactInfo binds every detail
 * row through bindItem, and a read-only, editable or own-profile view sets the remarks, signature,
 * group and buttons before returnResult hands the contact back to the frame listener. Edits open
 * ACT_UCModifyMyInfo and come back through onActivityResult by request code. Dialogs, the wait
 * dialog and a local broadcast receiver hang off fragment fields that the lifecycle methods create
 * and release.
 */
package com.huawei.xs.component.contact.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactGroup;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.util.StringUtil;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.contact.util.ContactDataUtil;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.XSFragment;

public class FRA_UCContactPersonalInfo extends XSFragment implements
		TimeOutListener {

	private static final String TAG = "FRA_UCContactPersonalInfo";
	/**
	 * Request codes that onActivityResult uses to tell the edit screens apart; any other code
	 * returned with RESULT_OK triggers a reload.
	 */
	private static final int REQUEST_MODIFY_UC_CONTACT_REMARKS_NAME = 3;
	private static final int REQUEST_MODIFY_UC_CONTACT_NATIVE_NAME = 4;
	private static final int REQUEST_MODIFY_UC_CONTACT_SIGNATURE = 5;
	/**
	 * Created during field initialisation, so it posts to the looper of the thread that builds the
	 * fragment; loadContact and onActivityResult defer their work through it.
	 */
	private Handler handler = new Handler();
	/**
	 * Containers for the third, fourth and fifth groups of detail rows, each with a separator;
	 * bindContactInfo hides a whole group when none of its rows has data.
	 */
	LinearLayout threeLayout, foreLayout, fiveLayout;
	View threeLine, foreLine, fiveLine;
	private IntentListener frameListener;
	XSPInfoItemView remarksItem, groupsItem, lvSignatureItem, nativeNameItem,
			sexItem, deptItem, faxItem, postItem, employeeIdItem, allCommItem,
			mobilePhoneItem, telephoneItem, shortNumberItem, emailItem,
			otherPhoneItem, homePhoneItem, addrItem, zipCodeItem,
			remarksTempItem, signatureItem;;
	Button addToFriendButton, deleteContactButton;
	UcContact contact;
	View remarkLine, groupLine, nativeLine, sexLine, deptLine, faxLine,
			postLine, employeeIdLine, otherPhoneLine, homePhoneLine,
			mobilePhoneLine, telephoneLine, addrLine, remarksTempLine,
			allCommLine, editLayout, myInfoEditLayout;
	Contact contactDetail;
	boolean readOnly;
	XSWWaitDialog waitDialog;
	/**
	 * Cached text values: remarksText and signatureText mirror what the remark and signature rows
	 * show, and newNativeName holds the last name read from or written to the profile.
	 */
	String sourceTag, contactUri, remarksText, newNativeName,signatureText;
	XSPAlertDialog deleteDialog, choiceDialog;

	/**
	 * Registered in setListeners for the contact-info-changed local broadcast and unregistered in
	 * onDestroy.
	 */
	BroadcastReceiver infoChangedReceiver = new PersonalInfoContactChangeReceiver(this);

	View.OnClickListener deleteConfirmListener = new PersonalInfoDeleteClickListener(this);

	@SuppressLint("HandlerLeak")
	Handler asyncHandler = new PersonalInfoFinishHandler(this);

	View.OnClickListener deleteCancelListener = new PersonalInfoPopupClickListener(this);

	/**
	 * Offers a single action for a number; nothing happens when the number is empty or the loaded
	 * contact URI contains the signed-in user's own URI. The dialog is built lazily and reused
	 * until onDestroyView clears it.
	 */
	static void showOneOptionDialog(FRA_UCContactPersonalInfo fragment, String number) {
		if (!TextUtils.isEmpty(number)) {
			String ownUri = NumberUtils.toUri(LoginApi.getCurrentNumber());
			// no options on the user's own entry
			if (!fragment.contactUri.contains(ownUri)) {
				if (fragment.choiceDialog == null) {
					fragment.choiceDialog = new XSPAlertDialog(fragment.getActivity());
				}
				// The options and listeners arrays pair up by index: entry 0 of one belongs to
				// entry 0 of the other.
				Integer[] options = {ComponentResourceIds.str_contact_alert_008_011};
				String title = fragment.getResources().getString(ComponentResourceIds.str_contact_alert_008_016);
				View.OnClickListener[] listeners = {new PersonalInfoActionClickListener(fragment, number)};
				fragment.choiceDialog.showListDialog(title, options, listeners, null);
			}
		}
	}

	/**
	 * Like showOneOptionDialog but with two entries: a dial action and a second action, both bound
	 * to the same number.
	 */
	static void showTwoOptionDialog(FRA_UCContactPersonalInfo fragment, String number) {
		if (!TextUtils.isEmpty(number)) {
			String ownUri = NumberUtils.toUri(LoginApi.getCurrentNumber());
			// no options on the user's own entry
			if (!fragment.contactUri.contains(ownUri)) {
				if (fragment.choiceDialog == null) {
					fragment.choiceDialog = new XSPAlertDialog(fragment.getActivity());
				}
				Integer[] options = {ComponentResourceIds.str_contact_alert_008_010,
						ComponentResourceIds.str_contact_alert_008_011};
				String title = fragment.getResources().getString(ComponentResourceIds.str_contact_alert_008_016);
				View.OnClickListener[] listeners = {new PersonalInfoDialClickListener(fragment, number),
						new PersonalInfoAltActionClickListener(fragment, number)};
				fragment.choiceDialog.showListDialog(title, options, listeners, null);
			}
		}
	}

	/**
	 * Builds a fresh dialog on every call and overwrites the field. The message is formatted with
	 * the contact's name, and the cancel text and listener are passed before the confirm pair.
	 */
	static void showDeleteDialog(FRA_UCContactPersonalInfo fragment) {
		fragment.deleteDialog = new XSPAlertDialog(fragment.getActivity());
		String title = fragment.getString(ComponentResourceIds.str_contact_action_delete_contact_004_004);
		String content = fragment.getString(
				ComponentResourceIds.str_contact_action_delete_contact_content_description_004_009,
				fragment.contact.name);
		String confirmText = fragment.getString(ComponentResourceIds.str_base_action_confirm);
		String cancelText = fragment.getString(ComponentResourceIds.str_base_action_cancel);
		fragment.deleteDialog.showTwoButtonDialog(title, content, cancelText, fragment.deleteCancelListener,
				confirmText, fragment.deleteConfirmListener, false);
	}

	/**
	 * Fills every detail row from the loaded contact and returns at once when no contact is
	 * loaded. bindItem hides a row and its separator when the value is empty, so the visible set
	 * depends on the data.
	 */
	static void bindContactInfo(FRA_UCContactPersonalInfo fragment) {
		if (fragment.contact == null) {
			return;
		}
		// Type 1 is the type that loadContact treats as SIP; such contacts get no remark or
		// signature row and no group separator.
		if (fragment.contact.contactType == 1) {
			fragment.remarksItem.setVisibility(View.GONE);
			fragment.remarkLine.setVisibility(View.GONE);
			fragment.lvSignatureItem.setVisibility(View.GONE);
			fragment.groupLine.setVisibility(View.GONE);
		}
		// Each shown row of this first group sets its own bit (1, 8, 0x40, 0x200, 0x1000) so the
		// switch below can tell when exactly one row is visible.
		int shownItems = bindItem(fragment.nativeNameItem, fragment.contact.nativeName,
				fragment.nativeLine) ? 1 : 0;
		// Known English gender values, case-insensitive, and two further literal values are
		// replaced by the localized male or female text. Any other value is shown unchanged, as is
		// every value when the fragment has no activity.
		String gender = fragment.contact.gender;
		if (!TextUtils.isEmpty(gender)) {
			Context activity = fragment.getActivity();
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
			// An empty gender becomes "" so bindItem hides the row.
			gender = "";
		}
		if (bindItem(fragment.sexItem, gender, fragment.sexLine)) {
			shownItems |= 8;
		}
		if (bindItem(fragment.deptItem, fragment.contact.department, fragment.deptLine)) {
			shownItems |= 0x40;
		}
		if (bindItem(fragment.postItem, fragment.contact.title, fragment.postLine)) {
			shownItems |= 0x200;
		}
		if (bindItem(fragment.employeeIdItem, fragment.contact.workId, fragment.employeeIdLine)) {
			shownItems |= 0x1000;
		}
		// hide the divider when only one item of this group is shown
		switch (shownItems) {
		case 1:
			fragment.nativeLine.setVisibility(View.GONE);
			break;
		case 8:
			fragment.sexLine.setVisibility(View.GONE);
			break;
		case 64:
			fragment.deptLine.setVisibility(View.GONE);
			break;
		case 512:
			fragment.postLine.setVisibility(View.GONE);
			break;
		case 4096:
			fragment.employeeIdLine.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		String account;
		// Removes the "sip:+86" prefix and everything from the first "@", so "sip:+861234@host" is
		// shown as "1234". A null account stays null and an account that becomes empty keeps its
		// raw value.
		if (fragment.contact.privateAccount != null
				&& !TextUtils.isEmpty(account = fragment.contact.privateAccount.replace("sip:+86", ""))) {
			int atIndex = account.indexOf("@");
			if (-1 != atIndex) {
				account = account.substring(0, atIndex);
			}
		} else {
			account = fragment.contact.privateAccount;
		}
		boolean hasAccount = bindItem(fragment.allCommItem, account, fragment.allCommLine);
		// bindItem is called before the ||, so every row is still bound even after an earlier row
		// turned the flag true. Swapping the operands would let short-circuiting skip binding
		// later rows.
		boolean hasMobile = bindItem(fragment.mobilePhoneItem, fragment.contact.mobilePhone,
				fragment.mobilePhoneLine) || hasAccount;
		boolean hasTelephone = bindItem(fragment.telephoneItem, fragment.contact.fixedPhone,
				fragment.mobilePhoneLine) || hasMobile;
		boolean showThree = bindItem(fragment.shortNumberItem, fragment.contact.extension,
				fragment.telephoneLine) || hasTelephone;
		// The third group stays visible when any of account, mobile, fixed phone or extension has
		// text.
		fragment.threeLayout.setVisibility(showThree ? View.VISIBLE : View.GONE);
		fragment.threeLine.setVisibility(showThree ? View.VISIBLE : View.GONE);
		// The same chaining decides the fourth group from email, fax, other phone and home phone.
		boolean hasEmail = bindItem(fragment.emailItem, fragment.contact.email, fragment.faxLine);
		boolean hasFax = bindItem(fragment.faxItem, fragment.contact.fax, fragment.faxLine) || hasEmail;
		boolean hasOtherPhone = bindItem(fragment.otherPhoneItem, fragment.contact.otherPhone,
				fragment.otherPhoneLine) || hasFax;
		boolean showFore = bindItem(fragment.homePhoneItem, fragment.contact.homePhone,
				fragment.homePhoneLine) || hasOtherPhone;
		fragment.foreLayout.setVisibility(showFore ? View.VISIBLE : View.GONE);
		fragment.foreLine.setVisibility(showFore ? View.VISIBLE : View.GONE);
		// The same chaining decides the fifth group from address, zip code and remarks.
		boolean hasAddress = bindItem(fragment.addrItem, fragment.contact.address, fragment.addrLine);
		boolean hasZipCode = bindItem(fragment.zipCodeItem, fragment.contact.zipcode,
				fragment.addrLine) || hasAddress;
		boolean showFive = bindItem(fragment.remarksTempItem, fragment.contact.remarks,
				fragment.remarksTempLine) || hasZipCode;
		fragment.fiveLayout.setVisibility(showFive ? View.VISIBLE : View.GONE);
		fragment.fiveLine.setVisibility(showFive ? View.VISIBLE : View.GONE);
	}

	/**
	 * Removes the remark row's click handler and arrow so the remark cannot be edited. For a
	 * friend it fills remarks, signature and the name of the first group and shows the edit area;
	 * both buttons are always hidden.
	 */
	static void showReadOnlyInfo(FRA_UCContactPersonalInfo fragment) {
		fragment.remarksItem.setOnInfoItemClickEvent(null);
		fragment.remarksItem.getArrowView().setVisibility(View.GONE);
		if (fragment.contact.isFriend) {
			fragment.bindRemarks();
			fragment.bindSignature();
			// Only the first group in groupList is shown, and only when it exists and is not null.
			if (fragment.contact.groupList != null && fragment.contact.groupList.size() > 0
					&& fragment.contact.groupList.get(0) != null) {
				fragment.groupsItem.setContentTxt(((ContactGroup) fragment.contact.groupList.get(0)).getGroupName());
			}
			fragment.editLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.editLayout.setVisibility(View.GONE);
		}
		fragment.deleteContactButton.setVisibility(View.GONE);
		fragment.addToFriendButton.setVisibility(View.GONE);
		fragment.returnResult();
	}

	/**
	 * Starts from a non-friend state with only the add button shown. The edit area and delete
	 * button replace it only for a friend whose first group entry is present, so a friend without
	 * a group keeps the add button.
	 */
	static void showEditableInfo(FRA_UCContactPersonalInfo fragment) {
		fragment.editLayout.setVisibility(View.GONE);
		fragment.deleteContactButton.setVisibility(View.GONE);
		fragment.addToFriendButton.setVisibility(View.VISIBLE);
		if (fragment.contact.isFriend) {
			fragment.bindRemarks();
			fragment.bindSignature();
			if (fragment.contact.groupList != null && fragment.contact.groupList.size() > 0
					&& fragment.contact.groupList.get(0) != null) {
				fragment.groupsItem.setContentTxt(((ContactGroup) fragment.contact.groupList.get(0)).getGroupName());
				fragment.editLayout.setVisibility(View.VISIBLE);
				fragment.deleteContactButton.setVisibility(View.VISIBLE);
				fragment.addToFriendButton.setVisibility(View.GONE);
			}
		}
		fragment.returnResult();
	}

	/**
	 * Shows the signed-in user's own profile. Attribute 0 is taken as the signature and attribute
	 * 1 as the native name; only the signature is put on screen.
	 */
	static void showMyInfo(FRA_UCContactPersonalInfo fragment) {
		fragment.addToFriendButton.setVisibility(View.GONE);
		fragment.editLayout.setVisibility(View.GONE);
		fragment.myInfoEditLayout.setVisibility(View.VISIBLE);
		MyProfile myInfo = ContactApi.getMyInfo();
		fragment.signatureText = myInfo.getAttributes().getValue(0);
		fragment.newNativeName = myInfo.getAttributes().getValue(1);
		fragment.signatureItem.setContentTxt(fragment.signatureText);
		fragment.returnResult();
	}

	/**
	 * Each call starts a separate new thread.
	 */
	static void startLoadThread(FRA_UCContactPersonalInfo fragment) {
		new PersonalInfoDelayedMessageThread(fragment).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The fragment instance survives activity re-creation, so the loaded contact, dialogs and
		// cached texts stay in the fields across it.
		setRetainInstance(true);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected final int getLayoutId() {
		return LayoutResources.contact_fragment_001_contact_info;
	}

	/**
	 * Finds every row, separator, layout and button in the inflated view. The bind methods use
	 * these fields without null checks, so each id must exist in the layout.
	 */
	@Override
	protected final void initViews(View bg, Bundle savedInstanceState) {
		remarksItem = (XSPInfoItemView) bg.findViewById(ResourceIds.remarks);
		groupsItem = (XSPInfoItemView) bg.findViewById(ResourceIds.groups);
		lvSignatureItem = (XSPInfoItemView) bg
				.findViewById(ResourceIds.lv_signature);
		nativeNameItem = (XSPInfoItemView) bg
				.findViewById(ResourceIds.native_name);
		sexItem = (XSPInfoItemView) bg.findViewById(ResourceIds.sex);
		deptItem = (XSPInfoItemView) bg.findViewById(ResourceIds.dept);
		postItem = (XSPInfoItemView) bg.findViewById(ResourceIds.post);
		employeeIdItem = (XSPInfoItemView) bg
				.findViewById(ResourceIds.employeeID);
		allCommItem = (XSPInfoItemView) bg.findViewById(ResourceIds.allcommnum);
		mobilePhoneItem = (XSPInfoItemView) bg
				.findViewById(ResourceIds.mobilePhone);
		telephoneItem = (XSPInfoItemView) bg.findViewById(ResourceIds.telephone);
		shortNumberItem = (XSPInfoItemView) bg
				.findViewById(ResourceIds.short_number);
		emailItem = (XSPInfoItemView) bg.findViewById(ResourceIds.email);
		faxItem = (XSPInfoItemView) bg.findViewById(ResourceIds.fax);
		otherPhoneItem = (XSPInfoItemView) bg
				.findViewById(ResourceIds.otherPhone);
		homePhoneItem = (XSPInfoItemView) bg.findViewById(ResourceIds.homephone);
		addrItem = (XSPInfoItemView) bg.findViewById(ResourceIds.addr);
		zipCodeItem = (XSPInfoItemView) bg.findViewById(ResourceIds.zip_code);
		remarksTempItem = (XSPInfoItemView) bg
				.findViewById(ResourceIds.remarks_temp);
		signatureItem = (XSPInfoItemView) bg.findViewById(ResourceIds.sign);

		addToFriendButton = (Button) bg
				.findViewById(ResourceIds.btn_add_contact_to_friend);
		deleteContactButton = (Button) bg
				.findViewById(ResourceIds.btn_delete_contact);
		remarkLine = bg.findViewById(ResourceIds.remark_line);
		groupLine = bg.findViewById(ResourceIds.group_line);

		editLayout = bg.findViewById(ResourceIds.layout_edit);
		myInfoEditLayout = bg.findViewById(ResourceIds.layout_myinfo_edit);

		threeLayout = (LinearLayout) bg
				.findViewById(ResourceIds.lv_layout_three);
		threeLine = bg.findViewById(ResourceIds.lv_layout_three_line);
		foreLayout = (LinearLayout) bg.findViewById(ResourceIds.lv_layout_fore);
		foreLine = bg.findViewById(ResourceIds.lv_layout_fore_line);
		fiveLayout = (LinearLayout) bg
				.findViewById(ResourceIds.lv_layout_five);
		fiveLine = bg.findViewById(ResourceIds.lv_layout_five_line);

		nativeLine = bg.findViewById(ResourceIds.native_line);
		sexLine = bg.findViewById(ResourceIds.sex_line);
		deptLine = bg.findViewById(ResourceIds.dept_line);
		faxLine = bg.findViewById(ResourceIds.fax_line);
		postLine = bg.findViewById(ResourceIds.post_line);
		employeeIdLine = bg.findViewById(ResourceIds.employeeID_line);
		otherPhoneLine = bg.findViewById(ResourceIds.otherPhone_line);
		homePhoneLine = bg.findViewById(ResourceIds.homephone_line);
		mobilePhoneLine = bg.findViewById(ResourceIds.mobilePhone_line);
		telephoneLine = bg.findViewById(ResourceIds.telephone_line);
		addrLine = bg.findViewById(ResourceIds.addr_line);
		remarksTempLine = bg.findViewById(ResourceIds.remarks_temp_line);
		allCommLine = bg.findViewById(ResourceIds.allcommnum_line);

	}

	/**
	 * Wires the click handlers for the copy, edit, add, delete and number rows. Each handler gets
	 * this fragment and works on its fields.
	 */
	@Override
	protected final void loadData() {

		emailItem.setOnInfoItemClickEvent(new PersonalInfoCopyCallback(this));

		remarksItem
				.setOnInfoItemClickEvent(new PersonalInfoModifyRemarkCallback(
						this));
		signatureItem
				.setOnInfoItemClickEvent(new PersonalInfoRefreshCallback(this));

		addToFriendButton.setOnClickListener(new  PersonalInfoRequestClickListener(this));

		deleteContactButton.setOnClickListener(new PersonalInfoReloadClickListener(this));

		allCommItem.setOnClickListener(new PersonalInfoAllCommClickListener(this));
		mobilePhoneItem.setOnClickListener(new PersonalInfoMobilePhoneClickListener(this));
		telephoneItem.setOnClickListener(new PersonalInfoTelephoneClickListener(this));
		shortNumberItem
				.setOnClickListener(new PersonalInfoShortNumberClickListener(this));
		faxItem.setOnClickListener(new PersonalInfoFaxClickListener(this));
		otherPhoneItem.setOnClickListener(new PersonalInfoOtherPhoneClickListener(this));
		homePhoneItem.setOnClickListener(new PersonalInfoHomePhoneClickListener(this));
		lvSignatureItem.setContentHeightAdapterWhenClk();
	}

	/**
	 * Opens the edit screen with the current signature and a limit of 40; the result comes back in
	 * onActivityResult under REQUEST_MODIFY_UC_CONTACT_SIGNATURE.
	 */
	public final void editSignature() {
		String editTitle = getResources().getString(ComponentResourceIds.str_contact_action_edit_signature004_017);
		Intent intent = new Intent(getActivity(), ACT_UCModifyMyInfo.class);
		intent.putExtra("title", editTitle);
		intent.putExtra("text", signatureText);
		intent.putExtra("max_limit", 40);
		startActivityForResult(intent, REQUEST_MODIFY_UC_CONTACT_SIGNATURE);
	}

	/**
	 * Sets placeholder hints, starts listening for contact changes and prepares a non-cancelable
	 * wait dialog whose timeout calls onTimeOut on this fragment.
	 */
	@Override
	protected final void setListeners() {

		remarksItem.getContentTextView().setHint(ComponentResourceIds.str_contact_input_none_001);
		lvSignatureItem.getContentTextView().setHint(ComponentResourceIds.str_contact_sign_default_009_001);


		IntentFilter filter = new IntentFilter();
		filter.addAction("EVENT_EAB_CONTACT_INFO_CHANGED");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
				infoChangedReceiver, filter);

		waitDialog = new XSWWaitDialog(getActivity());
		waitDialog.setCancelable(false);
		waitDialog.setWaitText(ComponentResourceIds.str_base_show_wait);
		waitDialog.setTimeOutListener(this);
		waitDialog.setOwnerTag(TAG);
	}

	public final Contact getContactDetail() {
		return this.contactDetail;
	}

	public final void setSourceTag(String sourceTag) {
		this.sourceTag = sourceTag;
	}

	@Override
	public void onDestroyView() {
		// The option dialog belongs to the current activity window, so a new one is built later.
		if (choiceDialog != null && choiceDialog.isShowing()) {
			choiceDialog.dismissDialog();
		}
		choiceDialog = null;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		if (choiceDialog != null && choiceDialog.isShowing()) {
				choiceDialog.dismissDialog();
		}
		// Pairs with the registration in setListeners, which runs once per instance.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(infoChangedReceiver);
		super.onDestroy();
	}

	public static void doNothing()
	{

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled; a cancelled edit leaves every field and view as it
		// was.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case REQUEST_MODIFY_UC_CONTACT_REMARKS_NAME: {
				remarksText = data.getStringExtra("text");
				if (TextUtils.isEmpty(remarksText)) {
					remarksItem.setContentTxt(getString(ComponentResourceIds.str_contact_input_none_001));
				} else {
					// Non-empty remarks are passed through FaceManager's face formatting before
					// display; empty ones show the placeholder text.
					remarksItem.setContentTxt(FaceManager.getInstance(context).formatFaceText(remarksText, 0)
							.toString());
				}
				break;
			}
			case REQUEST_MODIFY_UC_CONTACT_NATIVE_NAME: {
				newNativeName = data.getStringExtra("text");
				ContactApi.getMyInfo();
				// Stores the new name under key 1, the same index that showMyInfo reads as the
				// native name.
				MyProfile.setContactValue(getActivity(), 1L, newNativeName);

				break;
			}
			case REQUEST_MODIFY_UC_CONTACT_SIGNATURE: {
				signatureText = data.getStringExtra("text");
				signatureItem.setContentTxt(signatureText);
			    break;
			}
			default: {
				// Any other request code returned with RESULT_OK posts a reload task instead of
				// updating a single row.
				handler.post(new PersonalInfoReloadTask(this));
				break;
			}

			}
		}
	}

	/**
	 * Ignores a null contact or a contact without a URI. For a non-SIP contact whose URI fails
	 * ContactUtil.isCnSipUri, the URI is converted with NumberUtils.toUri and written back into
	 * the given contact object. The views are then filled later by the posted refresh task, not
	 * during this call.
	 */
	public final void loadContact(UcContact contact, boolean readOnly,
			IntentListener frameListener) {
		if (contact == null || contact.uri == null) {
			return;
		}
		LogHelper.logDebug(TAG, "isReadOnly ==> " + readOnly);
		this.frameListener = frameListener;
		this.contactUri = contact.uri;
		boolean isSip = (1 == contact.contactType);

		if (!isSip && !ContactUtil.isCnSipUri(contactUri)) {
			this.contactUri = NumberUtils.toUri(contactUri);
		}
		this.contact = contact;
		this.contact.uri = this.contactUri;
		this.readOnly = readOnly;
		handler.post(new PersonalInfoRefreshTask(this, readOnly));
	}

	/**
	 * Passes the current contact to the frame listener in an Intent under "UC_CONTACT"; without a
	 * listener this does nothing. Each of the three show methods calls it after binding.
	 */
	final void returnResult() {
		if (frameListener != null) {
			Intent intent = new Intent();
			intent.putExtra("UC_CONTACT", contact);
			frameListener.onIntentReceived(intent);
		}
	}

	/**
	 * Returns true only when the text is non-empty; it then shows the row with that text and its
	 * separator. A null or empty text hides both, and a null separator is skipped.
	 */
	private static boolean bindItem(XSPInfoItemView item, String txt, View div) {
		boolean exist = false;
		if (TextUtils.isEmpty(txt)) {
			item.setVisibility(View.GONE);
			if (div != null) {
				div.setVisibility(View.GONE);
			}
		} else {
			exist = true;
			item.setVisibility(View.VISIBLE);
			item.setContentTxt(txt);
			if (div != null) {
				div.setVisibility(View.VISIBLE);
			}
		}
		return exist;
	}

	/**
	 * Looks up the remark by contactUri, so loadContact must have set it first. The stored text
	 * has HTML entities decoded; an empty remark shows the placeholder.
	 */
	final void bindRemarks() {
		remarksText = ContactDataUtil.getContactRemarkName(contactUri);
		if (TextUtils.isEmpty(remarksText)) {
			remarksItem.setContentTxt(getString(ComponentResourceIds.str_contact_input_none_001));
		} else {
			remarksItem.setContentTxt(StringUtil.decodeHtmlEntities(remarksText));
		}
	}

	/**
	 * Shows the contact's alias from ContactDataUtil in the signature row, decoded like the
	 * remark, or the default-signature text when it is empty.
	 */
	final void bindSignature() {
		String signatureStr = ContactDataUtil.getContactAlias(contactUri);
		if (TextUtils.isEmpty(signatureStr)) {
			lvSignatureItem
					.setContentTxt(getString(ComponentResourceIds.str_contact_sign_default_009_001));
		} else {
			lvSignatureItem.setContentTxt(StringUtil.decodeHtmlEntities(signatureStr));
		}
	}

	/**
	 * Runs when the wait dialog times out: the dialog is dismissed if still showing, and the
	 * timeout toast appears only while the fragment is attached, since getActivity and getString
	 * need that.
	 */
	@Override
	public final void onTimeOut(int type) {

		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
		if (this.isAdded()) {
			Toast.makeText(getActivity(),
					getString(ComponentResourceIds.str_network_timeout_003_008),
					Toast.LENGTH_LONG).show();
		}
	}
}
