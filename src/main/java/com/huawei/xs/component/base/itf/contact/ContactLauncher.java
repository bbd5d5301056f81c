/*
 * Opens contact-module screens, pickers and meeting entry points by firing implicit intents whose
 * actions are string constants. Every public method checks ActivityNavigator.hasActionHandler for
 * its action first and does nothing when that is false, then builds the intent through
 * createIntent so all of them carry FLAG_ACTIVITY_SINGLE_TOP. Pickers use startActivityForResult,
 * so the chosen data returns to the caller's onActivityResult tagged with the given request code;
 * most detail and meeting screens use plain startActivity and return nothing. Several methods
 * share one action and differ only in extras, so the receiving screen must tell cases apart by
 * which extras are present.
 */
package com.huawei.xs.component.base.itf.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.message.VCardMessage;
import com.huawei.xs.component.base.util.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ContactLauncher {

	/**
	 * Launches the single EAB contact picker with no extras; the pick arrives in the activity's
	 * onActivityResult under requestCode.
	 */
	public static void selectSingleEabContact(Activity activity,int requestCode) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_SELECT_SINGLE_EAB_CONTACT")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_SELECT_SINGLE_EAB_CONTACT");
            activity.startActivityForResult(intent, requestCode);
        }
    }
    
    public static void selectSingleUcContact(Activity activity, int requestCode) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_SELECT_SINGLE_UCCONTACT")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_SELECT_SINGLE_UCCONTACT");
            // The receiver matches this "forword" key and its value by exact spelling, so both
            // strings must stay as written.
            intent.putExtra("forword", "FORWORD_SINGLE_UC_CONATCTS");
            activity.startActivityForResult(intent, requestCode);
        }   
    }
    
    /**
     * The result returns to the fragment's own onActivityResult because the fragment starts the
     * activity; the host activity is used only for the handler check.
     */
    public static void selectMultiEabContacts(Fragment fragment, List<Contact> selectedContactsList, int requestCode) {
        if (ActivityNavigator.hasActionHandler(fragment.getActivity(), ".component.contact.activity.ACTION_SELECT_MULTI_EAB_CONTACT")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_SELECT_MULTI_EAB_CONTACT");
            // The cast requires a Serializable list implementation such as ArrayList; any other
            // List type throws ClassCastException here.
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", (Serializable)selectedContactsList);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
    
    /**
     * setFlags replaces the flags rather than adding to them, so each intent carries only
     * SINGLE_TOP: if the target activity is already on top of the task, it gets the intent through
     * onNewIntent instead of a new instance.
     */
    private static Intent createIntent(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
    
    /**
     * Uses the same action as selectAccountsForGroup but sends no accounts extra; that extra is
     * the only difference the screen sees between the two.
     */
    public static void selectForCreateGroup(Activity activity, int requestCode){
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_SELECT_FOR_CREATE_GROUP")) {
            activity.startActivityForResult(createIntent(".component.contact.activity.ACTION_SELECT_FOR_CREATE_GROUP"), requestCode);
        }
    }
    
    /**
     * Shares the group-creation action with selectForCreateGroup; the passed account list rides
     * along under EXTRA_PARAM_SELECTED_ACCOUNTS.
     */
    public static void selectAccountsForGroup(Activity activity, ArrayList<String> accountsList, int reqeustCode) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_SELECT_FOR_CREATE_GROUP")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_SELECT_FOR_CREATE_GROUP");
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS", accountsList);
            activity.startActivityForResult(intent, reqeustCode);
        }
    }
    
    /**
     * One of five launchers for ACTION_CONTACT_DETAIL; this one sends an EAB Contact plus the
     * right-state flag and a group id, and expects a result under requestCode.
     */
    public static void openContactDetail(Activity activity, Contact contact, boolean isRightStateShown, int requestCode, String groupId) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_CONTACT_DETAIL")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_CONTACT_DETAIL");
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT_DETAIL_TITLE_RIGHT_STATE", isRightStateShown);
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT", contact);
            intent.putExtra("EXTRA_PARAM_GROUP_ID", groupId);
            activity.startActivityForResult(intent, requestCode);
        }
    }
    
    /**
     * Same action as openContactDetail, sending fromWhere in place of the flag and the group id.
     */
    public static void openContactDetailFromWhere(Activity activity, Contact contact, String fromWhere, int reqeustCode) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_CONTACT_DETAIL")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_CONTACT_DETAIL");
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_FROM_WHERE", fromWhere);
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT", contact);
            activity.startActivityForResult(intent, reqeustCode);
        }
    }
    
    /**
     * Differs from openContactDetailFromWhere only in passing a UcContact instead of a Contact
     * under the same EXTRA_PARAM_CONTACT key, so the detail screen has to check the type of that
     * extra.
     */
    public static void openContactDetailForResult(Activity activity, UcContact contact, String fromWhere, int reqeustCode) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_CONTACT_DETAIL")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_CONTACT_DETAIL");
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_FROM_WHERE", fromWhere);
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT", contact);
            activity.startActivityForResult(intent, reqeustCode);
        }
    }
    
    
    /**
     * Counterpart of openContactDetailForResult with the same extras, but started with
     * startActivity, so no result comes back.
     */
    public static void startContactDetail(Activity activity, UcContact contact, String mFromWhere) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_CONTACT_DETAIL")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_CONTACT_DETAIL");
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_FROM_WHERE", mFromWhere);
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT", contact);
            activity.startActivity(intent);
        }
    }
    
    /**
     * Takes a plain Context instead of an Activity, and also tells the detail screen whether the
     * request came from chat.
     */
    public static void startContactDetailFromContext(Context context, UcContact contact, boolean isFromChat) {
        if (ActivityNavigator.hasActionHandler(context, ".component.contact.activity.ACTION_CONTACT_DETAIL")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_CONTACT_DETAIL");
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT", contact);
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_IS_FROM_CHAT", isFromChat);
            context.startActivity(intent);
        }
    }
    
    /**
     * Opens native-contact detail keyed by a phone number rather than by a contact object.
     */
    public static void openNativeContactDetail(Activity activity, String peerNum) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_NATIVE_CONTACT_DETAIL")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_NATIVE_CONTACT_DETAIL");
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_PEER_NUM", peerNum);
            activity.startActivity(intent);
        }
    }
    
    /**
     * The VCardMessage goes under a key without the ".component.contact.activity." prefix that
     * most other extras use.
     */
    public static void openVcardContactDetail(Activity activity, VCardMessage message) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_VCARD_CONTACT_DETAIL")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_VCARD_CONTACT_DETAIL");
            intent.putExtra("EXTRA_PARAM_VCARD_MESSAGE", message);
            activity.startActivity(intent);
        }
    }
    
    /**
     * The caller's Bundle is nested as one extra, so the receiver must unpack it from that key
     * rather than from the intent's top-level extras.
     */
    public static void startMeetingContactDetail(Activity activity, Bundle bundle) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_START_CONTACT_DETAIL_FOR_MEETING")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_START_CONTACT_DETAIL_FOR_MEETING");
            intent.putExtra(".component.contact.activity.EXTRA_START_CONTACT_DETAIL_FOR_MEETING", bundle);
            activity.startActivity(intent);
        }
    }
    
    public static void selectSingleNativeContact(Activity activity, int requestCode) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_SELECT_SINGLE_NATIVE_CONTACT")) {
            activity.startActivityForResult(createIntent(".component.contact.activity.ACTION_SELECT_SINGLE_NATIVE_CONTACT"), requestCode);
        }
    }
    
    /**
     * The contact is named by its URI string; the chosen group returns through onActivityResult
     * under requestCode.
     */
    public static void selectGroupForContact(Activity activity, String contactUri, int requestCode) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_SELECT_GROUP_FOR_CONTACT")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_SELECT_GROUP_FOR_CONTACT");
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT_URI", contactUri);
            activity.startActivityForResult(intent, requestCode);
        }
    }
    
    public static void startInstantMeeting(Activity activity) {
        if (ActivityNavigator.hasActionHandler(activity, ".component.contact.activity.ACTION_START_INSTANT_MEETING")) {
            Intent intent = createIntent(".component.contact.activity.ACTION_START_INSTANT_MEETING");
            intent.putExtra("intent_param_selected_contact_to_instant_meeting", true);
            activity.startActivity(intent);
        }
    }
    
    /**
     * Opens the participant picker; the selection returns under reqeustCode.
     */
    public static void selectParticipantForMeeting(Activity activity, int reqeustCode) {
        if (ActivityNavigator.hasActionHandler(activity,".component.contact.activity.ACTION_ADD_PARTICIPANT_IN_MEETING")){
            activity.startActivityForResult(createIntent(".component.contact.activity.ACTION_ADD_PARTICIPANT_IN_MEETING"), reqeustCode);
        }
    }
}
