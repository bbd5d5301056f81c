/*
 * Shows the details of one meeting participant, read from the fragment arguments. If the contact
 * URI is a SIP URI or has a cached display name, it builds a UcContact from EabApi. That path
 * shows its portrait, name and account and embeds a FRA_UCContactPersonalInfo child fragment.
 * Otherwise it treats the participant number as a native contact lookup key, fills the native
 * layout when a contact is found, and shows a no-detail toast whether or not one was found. In
 * every case the IM, video and audio buttons are disabled and given their pressed images. loadData
 * then attaches the title bar click handler.
 */
package com.huawei.xs.component.contact.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWPortraitViewMiddle;
import com.huawei.xs.component.contact.widget.XSPContactPhones;
import com.huawei.xs.widget.base.frame.XSFragment;

/**
* 联系人详情
*/
public class FRA_UCMeetingParticipantDetail extends XSFragment{
	private static String TAG = "FRA_UCMeetingParticipantDetail";
	private XSWPortraitViewMiddle ivPortraitView;
	TextView tvName;
	TextView tvAccount;
	XSPTitlebarView mTitlebarView;
	private FrameLayout personalInfoLayout;
	
	private FRA_UCContactPersonalInfo mPersonalInfoFra;
	private String mContactName;
	private String numberInMeeting;
	private String fullUri;
	private XSPContactPhones phonesView;
	private ImageButton mBtnIM;
	private ImageButton mBtnVideo;
	private ImageButton mBtnAudio;
	private LinearLayout nativeContactLayout;
	private String userUri;
	UcContact mUcContact;
	
	@Override
	protected final int getLayoutId() {
		return LayoutResources.meeting_fragment_008_participant_detail;
	}

	@Override
	protected final void initViews(View view, Bundle save) {
		ivPortraitView = (XSWPortraitViewMiddle) view
				.findViewById(ResourceIds.middle_portrait);
		tvName = (TextView) view.findViewById(ResourceIds.txt_name);
		tvAccount = (TextView) view.findViewById(ResourceIds.txt_info);
		mTitlebarView = (XSPTitlebarView) view
				.findViewById(ResourceIds.rl_detail_title);
		mTitlebarView.setTitleColor(getResources().getColor(ColorResources.black));
		//个人信息框架
		personalInfoLayout = (FrameLayout) view.findViewById(ResourceIds.fragment_personal_info);
		phonesView = (XSPContactPhones) view.findViewById(ResourceIds.xSPContactNumbers1);
		nativeContactLayout = (LinearLayout) view.findViewById(ResourceIds.ly_local_contact);
		
		 // With no arguments, nothing is filled in, but the action buttons below are still
		 // disabled.
		 Bundle extras = getArguments();
	        if (null != extras) {
	        	mContactName = extras
						.getString(".component.contact.activity.EXTRA_PARAM_CONTACT_NAME");
				numberInMeeting = extras
						.getString(".component.contact.activity.EXTRA_PARAM_PEER_NUM");
				fullUri = extras
						.getString(".component.contact.activity.EXTRA_PARAM_CONTACT_URI");
				userUri = extras
						.getString(".component.contact.activity.EXTRA_PARAM_CONTACT_LAST_NAME");
				UcContact ucContact = null; 
				// ucContact stays null unless one of these two checks passes, and that choice
				// decides which branch runs below.
				if(ContactInfoUtil.isSipUri(fullUri) || ContactCache.getInstance().getDisplayName(fullUri) != null ){
					ucContact = new UcContact(EabApi.getContact(fullUri));
				}
				if (ucContact != null) {// 当前会议中联系人存在
					personalInfoLayout.setVisibility(View.VISIBLE);
					mUcContact = ucContact;
					String accountPhoto = mUcContact.uri;
					// Portrait choice: an empty contact URI gives the default avatar. An empty
					// userUri, or one that differs from the account, gives that account's avatar
					// with the default as fallback. A userUri equal to the account shows the
					// user's own profile photo.
					if (TextUtils.isEmpty(accountPhoto)) {
						ivPortraitView.setImageResource(DrawableResourceIds.main_002_middle_avatar);
					} else if (TextUtils.isEmpty(userUri) || !userUri.equals(mUcContact.account)) {// 不是自己的头像
						ivPortraitView
								.setImageBitmap(ContactInfoUtil.getAvatar(
										FRA_UCMeetingParticipantDetail.this.getActivity(),
										accountPhoto,
										DrawableResourceIds.main_002_middle_avatar));
					} else {// this is myself
						ContactApi.getMyInfo();
						Bitmap contactPhoto = MyProfile
								.getContactPhoto(FRA_UCMeetingParticipantDetail.this
										.getActivity());// 检索自己的头像
						ivPortraitView.setImageBitmap(contactPhoto);
					}
					tvName.setText(mUcContact.name);
					// Only the user part of the account is shown.
					tvAccount.setText(ContactInfoUtil.extractUserPart(mUcContact.account));
					mPersonalInfoFra = new FRA_UCContactPersonalInfo();
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction transaction = fragmentManager
							.beginTransaction();
					transaction.replace(ResourceIds.fragment_personal_info,
							mPersonalInfoFra);
					// commit only schedules the transaction, so loadContact runs on the new child
					// before it is attached.
					transaction.commit();
					mPersonalInfoFra.loadContact(ucContact, true,new ContactDetailArgsHandler(this));
				} else {//当前会议中联系人不存在UC联系人，则找本地联系人
					// The participant number is used as the native contact lookup key.
					String lookupKey = numberInMeeting;
					ContactInfo2 contactInfo = ContactApi
							.getContactByLookupKey(lookupKey);
					if (contactInfo != null) {
						nativeContactLayout.setVisibility(View.VISIBLE);
						tvName.setText(mContactName);
						tvAccount.setText(numberInMeeting);
						long photoId = contactInfo.getPhotoKey();
						// A positive photo key names a contact id: its photo is shown, falling
						// back to the default avatar, and the phones are bound by that id. For a
						// key of 0, the avatar and phones come from the lookup key, with id 0
						// passed.
						if (photoId > 0) {
							ContactInfo2 contactInfoTemp = ContactApi
									.getContact(photoId);
							FRA_UCMeetingParticipantDetail.this.getActivity();
							Bitmap photo = contactInfoTemp.getPhoto();
							if (photo != null) {
								ivPortraitView.setImageBitmap(photo);
							} else {
								ivPortraitView
										.setImageResource(DrawableResourceIds.main_002_middle_avatar);
							}
							phonesView.bindContact(photoId, null);
						} else {
							ivPortraitView
									.setImageBitmap(ContactInfoUtil.getAvatar(
											FRA_UCMeetingParticipantDetail.this.getActivity(),
											lookupKey,
											DrawableResourceIds.main_002_middle_avatar));
							phonesView.bindContact(0L, lookupKey);
						}
					}
					// This toast is outside the contactInfo check, so it also shows when a native
					// contact was found.
					String mess = getString(ComponentResourceIds.str_mmeting_part_no_detail);
					Toast.makeText(FRA_UCMeetingParticipantDetail.this.getActivity(), mess,Toast.LENGTH_SHORT).show();
				}
			}
			mBtnIM = (ImageButton) view.findViewById(ResourceIds.buttonIM);
			mBtnVideo = (ImageButton) view.findViewById(ResourceIds.buttonVideoCall);
			mBtnAudio = (ImageButton) view.findViewById(ResourceIds.buttonAudioCall);

			// The three action buttons are disabled on every path and shown with their pressed
			// images.
			mBtnIM.setEnabled(false);
			mBtnIM.setImageResource(DrawableResourceIds.main_002_message_press);
			mBtnVideo.setEnabled(false);
			mBtnVideo.setImageResource(DrawableResourceIds.main_002_video_press);
			mBtnAudio.setEnabled(false);
			mBtnAudio.setImageResource(DrawableResourceIds.main_002_audio_press);
	}

	@Override
	protected final void loadData() {
		mTitlebarView.setOnTitleBarClickEvent(new ContactDetailActionListener(this));
	}

	@Override
	protected final void setListeners() {
	}

}
