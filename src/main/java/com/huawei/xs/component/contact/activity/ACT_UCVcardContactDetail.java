/*
 * Shows the details of a contact received as a vCard message: name, phone number, portrait and an
 * add-to-contacts button. initData reads the VCardMessage from the intent extra and fills the
 * views. When the card is not already in the contacts, it starts a VcardExistenceCheckTask keyed
 * on the card's phone number. startLoadTask cancels any earlier task before starting a new one,
 * and onDestroy cancels the last. onResume hides a visible add button and rechecks, and a
 * RESULT_OK return hides the button when the card is addable.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.VCardMessage;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.BitmapUtils;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWPortraitViewMiddle;
import com.huawei.xs.component.contact.widget.XSPContactPhones;
import com.huawei.xs.widget.base.util.FrameBitmapHolder;

/**
 * 名片详情页
 */
public class ACT_UCVcardContactDetail extends ACT_Base
{
	// VCard check task
	private VcardExistenceCheckTask loadTask;

	// Title bar
	private XSPTitlebarView titleBar;

	// Portrait view
	private XSWPortraitViewMiddle portraitView;

	// Contact name
	private TextView nameText;

	// Contact information
	private TextView infoText;

	// Phone numbers
	private XSPContactPhones phonesView;

	XSPAlertDialog callDialog;

	/**
	 * Tag handed to the select dialog; the field is static, so every instance shares it.
	 */
	public static String callDialogTag = "NATIVE_CONTACT_CALL_DIALOG";

	/** Show the dialog to choose between a direct call and a UC call. */
	static void showCallDialog(ACT_UCVcardContactDetail detail)
	{
		// A new dialog is built on each call and kept in callDialog; the direct-call item fires
		// directCallListener and the UC item fires ucCallListener.
		detail.callDialog = new XSPAlertDialog(detail);
		String title = detail.getString(ComponentResourceIds.str_call_action_call_select_002_008);
		String call = detail.getString(ComponentResourceIds.str_call_action_direct_call_002_001);
		String chat = detail.getString(ComponentResourceIds.str_call_action_uc_call_002_002);
		detail.callDialog.showSelectDialogWith2Items(callDialogTag, title, call, detail.directCallListener, chat,
				detail.ucCallListener);
	}

	/**
	 * Both listeners are created during field initialisation, so they already exist when
	 * showCallDialog reads them.
	 */
	View.OnClickListener directCallListener = new VcardLinkClickListener(this);
	View.OnClickListener ucCallListener = new VcardCopyClickListener(this);

	// Add to contact button
	Button addToContactButton;

	// Vcard message
	VCardMessage vcardMessage;

	@Override
	protected final void initViews()
	{
		// Set theme
		setContentView(LayoutResources.contact_activity_003_vcard_contact_detail);

		// Title bar
		titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);

		// Portrait view
		portraitView = (XSWPortraitViewMiddle) findViewById(ResourceIds.middle_portrait);

		// Contact name
		nameText = (TextView) findViewById(ResourceIds.txt_name);

		// Contact information
		infoText = (TextView) findViewById(ResourceIds.txt_info);

		// Phone number list
		phonesView = (XSPContactPhones) findViewById(ResourceIds.xSPContactNumbers1);

		// Add to contact button
		addToContactButton = (Button) findViewById(ResourceIds.btn_add_to_contact);
	}

	@Override
	protected final void initListeners()
	{
		// Title bar listener
		titleBar.setOnTitleBarClickEvent(new VcardDetailBarListener(this));

		// Phone numbers listener
		phonesView.setEventNty(new VcardEventListener(this));

		// Add to contact button listener
		addToContactButton.setOnClickListener(new VcardAddToContactsListener(this));

	}

	/** {@inheritDoc} */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// vcardMessage is assigned in initData, so this relies on initData having run before any
		// result arrives.
		if (vcardMessage.isAddable() && resultCode == RESULT_OK)
		{
			addToContactButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected final void initData()
	{
		// Title bar
		titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_vcard_detail_001_015));
		// Contact information
		infoText.setVisibility(View.GONE);

		// Vcard message
		Intent intent = getIntent();
		vcardMessage = (VCardMessage) intent
				.getSerializableExtra("EXTRA_PARAM_VCARD_MESSAGE");

		// Contact name
		if (TextUtils.isEmpty(vcardMessage.getName()))
		{
			nameText.setText(ComponentResourceIds.str_contact_type_unknown_name_002_001);
		}
		else
		{
			nameText.setText(vcardMessage.getName());
		}

		// Phone numbers
		if (!TextUtils.isEmpty(vcardMessage.getPhoneNumber()))
		{
			// Numbers are bound only when the card carries one; an empty number leaves the phone
			// list unbound.
			phonesView.bindContact(0L, vcardMessage.getPhoneNumber());
		}

		// Photo
		ContactInfo2 contact = ContactApi.getContactByLookupKey(vcardMessage.getPhoneNumber());
		// The card's id picks a default frame image; it is shown when no stored contact matches
		// the phone number or the match has no photo, and otherwise the stored photo is shown made
		// circular.
		long pic = vcardMessage.getId();
		if (contact == null)
		{
			portraitView.setImageResource(FrameBitmapHolder.frameIdFor(pic));
		}
		else
		{
			Bitmap photo = contact.getPhoto();
			if (photo == null)
			{
				portraitView.setImageResource(FrameBitmapHolder.frameIdFor(pic));
			}
			else
			{
				portraitView.setImageBitmap(BitmapUtils.makeCircular(photo));
			}
		}

		// Start load task
		if (!vcardMessage.isInContacts())
		{
			// Cards already in the contacts skip the existence check.
			startLoadTask();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Returning with the add button visible hides it and reruns the existence check against
		// the same phone number.
		if (addToContactButton.getVisibility() == View.VISIBLE)
		{
			addToContactButton.setVisibility(View.INVISIBLE);
			startLoadTask();
		}
	}

	/** Start the load task. */
	private void startLoadTask()
	{
		// Cancel existing load task
		cancelTask(loadTask);

		// Create new load task
		loadTask = new VcardExistenceCheckTask(this);
		String lookupKey = vcardMessage.getPhoneNumber();
		// The card's phone number, which may be empty, is the task's single parameter.
		loadTask.execute(new String[] { lookupKey });
	}

	/** {@inheritDoc} */
	@Override
	protected void onDestroy()
	{
		// Stop load task
		cancelTask(loadTask);

		super.onDestroy();
	}

	/** Cancel task */
	private static void cancelTask(AsyncTask<?, ?, ?> task)
	{
		// A null task, before any check has started, is skipped.
		if (task != null)
		{
			try
			{
				// cancel(true) may interrupt work still running in the background; exceptions are
				// only logged so that teardown continues.
				task.cancel(true);
			}
			catch (Exception e)
			{
				LogHelper.logDebug("ACT_UCVcardContactDetail", e.getMessage());
			}
		}
	}
}
