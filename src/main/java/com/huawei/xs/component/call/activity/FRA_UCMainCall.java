/*
 * Runs the dial pad tab: a dial keyboard with an entered-number field, the call log, a contact
 * search list and a no-match hint, plus the dialogs that delete log entries. initViews builds the
 * keyboard, and loadData wires listeners for the log, the search list, the text field and the
 * title bar. setListeners takes the parent tab frame, registers two local broadcast receivers,
 * starts a background HandlerThread for searches and loads the calling preferences. The static
 * helpers take the fragment as an argument and act on its fields. onDestroy dismisses the dialogs,
 * stops the thread and unregisters the receivers.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.FRA_UCMainCustomTabFrame;
import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.call.adapter.ContactSearchAdapter;
import com.huawei.xs.component.call.widget.XSPCallLogList;
import com.huawei.xs.component.call.widget.XSWDialKeyboard;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FRA_UCMainCall extends XSFragment
{
    XSPCallLogList callLogList;
    private ListView callLogListView;
    private final String selectedNumberKey = "SELECTED_NUMBER";
    private final String selectedNumberFlagKey = "SELECTED_NUMBER_FLAG";
    private final int defaultFlag = 1;
    private final String selectedCallWayKey = "SELECTED_CALLWAY";
    private final String callBackPrefName = "DEFAULT_APP_CALL_BACK_PREF";
    private final String callWaysSelectedKey = "CALL_WAYS_ISSELECTED";
    private final String isSelectedKey = "ISSELECTED";
    /**
     * 1 selects the mobile number of the user's own contact for CTD calls; any other value selects
     * the fixed number. It is read in loadCallSettings.
     */
    private int selectedNumberFlag;
    /**
     * Own number, passed as the first argument to UportalApi.ctdCall.
     */
    String selectedNumber;
    /**
     * Call way shown on the keypad, "VoIP" by default; the value "CTD" routes calls through
     * UportalApi.ctdCall.
     */
    String selectedCallWay;
    ListView contactSearchListView;
    ContactSearchAdapter contactAdapter;
    XSWDialKeyboard dialKeyboard;
    TextView enteredNumberView;
    /**
     * Number searched for by pendingRunnable and by onActivityResult.
     */
    String pendingNumber;
    FRA_UCMainCustomTabFrame tabFrame;
    XSPTitlebarView titleBar;
    private String accountNumber;
    boolean isCallLogEmpty;
    /**
     * Count of call log entries, recounted in onResume. The title bar's right button is enabled
     * only when it is positive.
     */
    int callLogCount;
    private View addToContactView;
    private BroadcastReceiver tabClickReceiver = new UCMainKeypadReceiver(this);
    private BroadcastReceiver contextButtonReceiver = new MainCallRefreshReceiver(this);
    List contactResults = new ArrayList();
    View callHintView;
    /**
     * Background thread and its handler, created in setListeners and quit in onDestroy. Work
     * posted to the handler runs off the main thread.
     */
    HandlerThread handlerThread;
    Handler handler;
    boolean isDelayedRemovePending = false;
    Runnable pendingRunnable = new UCMainSearchTask(this);
    XSPAlertDialog ctdDialog;
    private View.OnClickListener addContactClickListener = new UCMainContactAddListener(this);
    private TextWatcher searchWatcher = new UCMainSearchWatcher(this);
    private AbsListView.OnScrollListener scrollListener = new MainCallScrollListener(this);
    private AdapterView.OnItemClickListener contactItemClickListener = new UCMainContactItemClickListener(this);
    private View.OnClickListener ctdCancelListener = new UCMainDialpadClickListener(this);
    private View.OnClickListener ctdContinueListener = new UCMainCallWaysClickListener(this);
    MainCallHandler eventHandler = new MainCallHandler(this);
    private com.huawei.xs.widget.base.frame.IntentListener contactAdapterListener = new UCMainItemEventListener(this);
    private com.huawei.xs.widget.base.frame.IntentListener callLogEventListener = new MainCallEventListener(this);
    String tag = getClass().getName();
    XSPAlertDialog deleteItemDialog;
    XSPAlertDialog deleteAllDialog;
    
    /** Asks the user to confirm clearing the whole call log. */
    static void showDeleteAllDialog(FRA_UCMainCall call)
    {
        // The dialog is created once and reused, while each call rebuilds its texts and both
        // listeners.
        if (call.deleteAllDialog == null)
        {
            call.deleteAllDialog = new XSPAlertDialog(call.getActivity());
        }
        String title = call.getActivity().getString(ComponentResourceIds.str_base_title_tips);
        String message = call.getActivity()
            .getString(ComponentResourceIds.str_messaging_delete_show_confirm_delete_all_016_001);
        String confirmText = call.getActivity().getString(ComponentResourceIds.str_base_action_confirm);
        String cancelText = call.getActivity().getString(ComponentResourceIds.str_base_action_cancel);
        UCMainClearLogListener confirmListener = new UCMainClearLogListener(call);
        UCMainCancelListener cancelListener = new UCMainCancelListener(call);
        call.deleteAllDialog.showTwoButtonDialog(title, message, cancelText, cancelListener, confirmText, confirmListener, false);
    }
    
    /** Offers to delete the call log entry of the given number. */
    static void showDeleteItemDialog(FRA_UCMainCall call, String number)
    {
        // Created once and made cancelable by a touch outside. The delete listener is rebuilt on
        // every call, so it always acts on the number passed in this time.
        if (call.deleteItemDialog == null)
        {
            call.deleteItemDialog = new XSPAlertDialog(call.getActivity());
            call.deleteItemDialog.setDialogCanceledOnTouchOutside(true);
        }
        // A one-item list whose single Delete entry is bound to UCMainDeleteLogListener.
        call.deleteItemDialog.showListDialog(call.getString(ComponentResourceIds.str_base_title_select),
            new Integer[] {Integer.valueOf(ComponentResourceIds.str_base_action_delete)},
            new View.OnClickListener[] {new UCMainDeleteLogListener(call, number)}, null);
    }
    
    /** Shrinks the entered number's text as it gets longer. */
    static void adjustEnteredTextSize(FRA_UCMainCall call, int length)
    {
        // One device model gets its own thresholds: text starts shrinking at 23 characters there
        // and at 19 elsewhere. For example, length 20 on other devices gives 24.0 sp, and any
        // length below 19 resets the text to 27 sp.
        if (Build.MODEL.equalsIgnoreCase("HUAWEI MT1-U06"))
        {
            if (length == 23)
            {
                call.enteredNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.8F);
            }
            else if (length == 24)
            {
                call.enteredNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.5F);
            }
            else if (length >= 25)
            {
                call.enteredNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.5F);
            }
            else
            {
                call.enteredNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.0F);
            }
        }
        else if (length == 19)
        {
            call.enteredNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.2F);
        }
        else if (length == 20)
        {
            call.enteredNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
        }
        else if (length >= 21)
        {
            call.enteredNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.2F);
        }
        else
        {
            call.enteredNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.0F);
        }
    }
    
    static void restoreCallLog(FRA_UCMainCall call)
    {
        // Switches from search results back to the call log. The right button is shown, but
        // enabled only when callLogCount is positive.
        call.titleBar.setRightVisible();
        call.titleBar.setRightEnable(call.callLogCount > 0);
        call.contactSearchListView.setVisibility(View.GONE);
        call.callHintView.setVisibility(View.GONE);
        call.callLogList.setVisibility(View.VISIBLE);
    }
    
    static void hideCallButton(FRA_UCMainCall call)
    {
        call.tabFrame.hideCallAreaWithAnimation();
    }
    
    static void postPendingSearch(FRA_UCMainCall call)
    {
        // Posts only for a non-empty pendingNumber and once the handler exists, which is after
        // setListeners. The runnable then runs on the background thread.
        if (call.pendingNumber != null && call.pendingNumber.length() != 0 && call.handler != null)
        {
            call.handler.post(call.pendingRunnable);
        }
    }
    
    static void showCallButton(FRA_UCMainCall call)
    {
        call.tabFrame.showCallAreaWithAnimation();
    }
    
    private void loadCallSettings()
    {
        // Every read below uses the call-back preference file opened here.
        PrefsHelper.init(context, "DEFAULT_APP_CALL_BACK_PREF");
        // A flag of 1, also the default when unset, prefers the mobile number of the user's own
        // contact; any other flag prefers the fixed number. Either way the number falls back to
        // the stored SELECTED_NUMBER, which may be null.
        selectedNumberFlag = PrefsHelper.getInt("SELECTED_NUMBER_FLAG", 1);
        // The user's account is converted to a URI before it is used to look up the user's own
        // contact.
        accountNumber = NumberUtils.toUri(UportalApi.getUserAccount());
        Contact contact = EabApi.getContact(accountNumber);
        if (selectedNumberFlag == 1)
        {
            if (contact != null && contact.getMobilePhone() != null)
            {
                selectedNumber = contact.getMobilePhone();
            }
            else
            {
                selectedNumber = PrefsHelper.getString("SELECTED_NUMBER", null);
            }
        }
        else if (contact != null && contact.getFixedPhone() != null)
        {
            selectedNumber = contact.getFixedPhone();
        }
        else
        {
            selectedNumber = PrefsHelper.getString("SELECTED_NUMBER", null);
        }
        selectedCallWay = PrefsHelper.getString("SELECTED_CALLWAY", "VoIP");
    }

    @Override
    
    protected final int getLayoutId()
    {
        return LayoutResources.main_fragment_005_call;
    }
    
    @Override
    
    public void onResume()
    {
        super.onResume();
        // A null log list counts as zero entries. isCallLogEmpty and the clear button both follow
        // this count.
        if (callLogList.getCallLogs() != null)
        {
            callLogCount = callLogList.getCallLogs().size();
        }
        else
        {
            callLogCount = 0;
        }
        isCallLogEmpty = callLogCount <= 0;
        updateClearButton();
        // Preferences are reloaded on every resume so the keyboard option added below shows the
        // currently stored call way.
        loadCallSettings();
        if (dialKeyboard != null)
        {
            dialKeyboard.addCallWayOption(ResourceIds.dial_callways_select, selectedCallWay);
        }
    }
    
    @Override
    
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // tabFrame and enteredNumberView must be set by the time super.onCreateView returns. The
        // call area is shown only when a number is already entered.
        showDialKeyboard();
        if (TextUtils.isEmpty(enteredNumberView.getText()))
        {
            tabFrame.hideCallArea();
        }
        else
        {
            tabFrame.showCallArea();
        }
        return view;
    }

    @Override
    
    protected final void loadData()
    {
        callLogList.setEventNty(callLogEventListener);
        callLogListView.setOnScrollListener(scrollListener);
        // The adapter starts with the contactResults list, and onActivityResult later hands it a
        // new list through setContacts.
        contactAdapter = new ContactSearchAdapter(getActivity(), contactResults);
        contactAdapter.setListener(contactAdapterListener);
        contactSearchListView.setOnScrollListener(scrollListener);
        contactSearchListView.setOnItemClickListener(contactItemClickListener);
        contactSearchListView.setAdapter(contactAdapter);
        enteredNumberView.addTextChangedListener(searchWatcher);
        addToContactView.setOnClickListener(addContactClickListener);
        titleBar.setOnTitleBarClickEvent(new UCMainCallActionListener(this));
        dialKeyboard.getInflatedView().setOnTouchListener(new UCMainTouchListener(this));
    }

    @Override
    protected final void setListeners()
    {
        // The parent fragment must be an FRA_UCMainCustomTabFrame, or this cast fails. The keypad
        // and call-area methods all go through it.
        tabFrame = (FRA_UCMainCustomTabFrame)getParentFragment();
        // Tab clicks and context button clicks arrive through these local receivers, which
        // onDestroy unregisters.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tabClickReceiver, new IntentFilter("com.huawei.unico.FrameConstants.EVENT_TAB_CLICK"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(contextButtonReceiver, new IntentFilter("com.huawei.unico.FrameConstants.EVENT_CONTEXT_BUTTON_CLICK"));
        // The handler is bound to the new thread's looper, so pendingRunnable and anything else
        // posted through it runs off the main thread.
        handlerThread = new HandlerThread("FRA_UCMainCall_Thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        loadCallSettings();
    }
    
    final void updateClearButton()
    {
        // An empty log clears the label and disables the button. Otherwise the label needs
        // getActivity, so it is set only while the fragment is attached.
        if (isCallLogEmpty)
        {
            titleBar.setRightLabel(null);
            titleBar.setRightEnable(false);
        }
        else if (isAdded())
        {
            titleBar.setRightLabel(getActivity().getString(ComponentResourceIds.str_messaging_notification_clear));
            titleBar.setRightEnable(true);
        }
    }
    
    @Override
    
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Request code 0 repeats the contact search for pendingNumber. No results invalidate the
        // adapter and show the hint; otherwise the search list is shown.
        if (requestCode == 0)
        {
            contactResults = ContactApi.getContactsBySearch(pendingNumber, 1, true);
            contactAdapter.setContacts(contactResults);
            
            if (contactResults.size() == 0)
            {
                contactAdapter.notifyDataSetInvalidated();
                showEmptyHint();
                return;
            }
            contactAdapter.notifyDataSetChanged();
            showCallLogList();
        }
    }
    
    final void cancelPendingSearch()
    {
        // Clears the delay flag and drops any queued pendingRunnable. Before setListeners has
        // created the handler, only the flag changes.
        isDelayedRemovePending = false;
        if (handler != null)
        {
            handler.removeCallbacks(pendingRunnable);
        }
    }
    
    /**
     * Returns null for an empty number. Otherwise it collects matches from EabApi.filterContacts
     * first, then appends the results of ContactApi's own search.
     */
    public static List findContactsByNumber(String phoneNumber)
    {
        List found = null;

        if (TextUtils.isEmpty(phoneNumber))
        {
            return found;
        }
        List results = new ArrayList();
        found = EabApi.filterContacts(phoneNumber);
        if (found != null)
        {
            Iterator iterator = found.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                ContactSummary contactSummary = (ContactSummary)iterator.next();
                String number = contactSummary.getDisplayName();
                // For contact type 1 the display name is replaced by a number: the cache's value,
                // else the contact's private account, else its mobile phone. A summary that yields
                // none of these is skipped, while other types use the display name directly.
                if (1 == contactSummary.getContactType())
                {
                    number = ContactCache.getInstance().getDisplayName(number);
                    if (number == null)
                    {
                        Contact contact = EabApi.getContact(contactSummary.getDisplayName());
                        if (contact != null)
                        {
                            if (!TextUtils.isEmpty(contact.getPrivateAccount()))
                            {
                                number = contact.getPrivateAccount();
                            }
                            else
                            {
                                number = contact.getMobilePhone();
                            }
                        }
                    }
                    if (number == null)
                    {
                        continue;
                    }
                }
                // Only numbers that ContactApi resolves to a contact are kept.
                ContactNumber contactNumber = ContactApi.getContactByNumber(number);
                if (contactNumber != null)
                {
                    results.add(contactNumber);
                }
            }
            while (true);
        }
        found = ContactApi.getContactsBySearch(phoneNumber, 1, true);

        results.addAll(found);
        found = results;

        return found;
    }
    
    @Override
    
    public void onDestroy()
    {
        // Showing dialogs are dismissed, the queued search is dropped and the thread's looper is
        // quit before the receivers are unregistered. getActivity must still return the activity
        // at that point.
        if (deleteAllDialog != null && deleteAllDialog.isShowing())
        {
            deleteAllDialog.dismissDialog();
        }
        if (deleteItemDialog != null && deleteItemDialog.isShowing())
        {
            deleteItemDialog.dismissDialog();
        }
        cancelPendingSearch();
        if (handlerThread != null)
        {
            handlerThread.getLooper().quit();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tabClickReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(contextButtonReceiver);
        super.onDestroy();
    }
    
    /**
     * Hides the call log and the hint and shows the contact search list, with the title bar's
     * right button hidden.
     */
    final void showCallLogList()
    {
        titleBar.setRightInvisible();
        callLogList.setVisibility(View.GONE);
        callHintView.setVisibility(View.GONE);
        contactSearchListView.setVisibility(View.VISIBLE);
    }
    
    final void showEmptyHint()
    {
        titleBar.setRightInvisible();
        callLogList.setVisibility(View.GONE);
        contactSearchListView.setVisibility(View.GONE);
        callHintView.setVisibility(View.VISIBLE);
    }
    
    public final void showDialKeyboard()
    {
        // The call area animates in only when a number has been entered; otherwise it is left as
        // it was.
        dialKeyboard.setVisibility(View.VISIBLE);
        tabFrame.setKeypadIconDown();
        if (!TextUtils.isEmpty(enteredNumberView.getText()))
        {
            tabFrame.showCallAreaWithAnimation();
            return;
        }
    }
    
    public final void hideDialKeyboard()
    {
        // Hiding the keyboard also hides the call area and flips the tab frame's keypad icon.
        dialKeyboard.setVisibility(View.GONE);
        tabFrame.setKeypadIconUp();
        tabFrame.hideCallAreaWithAnimation();
    }
    
    public final boolean isDialKeyboardVisible()
    {
        return dialKeyboard.getVisibility() == View.VISIBLE;
    }
    
    public final void dialNumber(Context context)
    {
        ctdDialog = new XSPAlertDialog(context);
        // A stored ISSELECTED value of true skips the CTD confirmation and calls at once.
        boolean isSelected = PrefsHelper.getBoolean("ISSELECTED", false);
        if (isSelected)
        {
            callEnteredNumber();
            return;
        }
        if (isAdded())
        {
            // With the CTD call way the user first confirms in a check dialog, whose cancel and
            // continue listeners take over from there. When the fragment is detached, nothing
            // happens.
            if (selectedCallWay.equals("CTD"))
            {
                ctdDialog.showCheckDialog(getResources().getString(ComponentResourceIds.dial_audio_ctd_call), getResources()
                    .getString(ComponentResourceIds.dial_audio_txt_msg_002), getResources().getString(
                    ComponentResourceIds.dial_audio_txt_item), getResources().getString(ComponentResourceIds.dial_audio_call_cancle),
                    ctdCancelListener, getResources().getString(ComponentResourceIds.dial_audio_call_continue), ctdContinueListener, false);
                return;
            }
            else
            {
                callEnteredNumber();
            }
        }
    }
    
    final void callEnteredNumber()
    {
        // An empty field places no call. Otherwise the input is cleared before calling, so the
        // string read here is what gets dialed.
        String toBeDialed = enteredNumberView.getText().toString();
        if (toBeDialed.length() == 0)
        {
            return;
        }
        
        dialKeyboard.clearInput();
        // CTD passes the selected own number and the entered number to UportalApi.ctdCall. Any
        // other call way starts a voice call through CallLauncher.
        if (selectedCallWay.equals("CTD"))
        {
            UportalApi.ctdCall(selectedNumber, toBeDialed);
            return;
        }
        else
        {
            CallLauncher.startVoiceCall(getActivity(), toBeDialed);
        }
    }
    
    @Override
    
    protected final void initViews(View view, Bundle bundle)
    {
        titleBar = (XSPTitlebarView)view.findViewById(ResourceIds.titleLayout);
        callLogList = (XSPCallLogList)view.findViewById(ResourceIds.xSPCallLogList1);
        callLogListView = (ListView)callLogList.findViewById(ResourceIds.calllog_record_list);
        contactSearchListView = (ListView)view.findViewById(ResourceIds.dialContactSearchListView1);
        callHintView = view.findViewById(ResourceIds.dial_call_hint_msg);
        addToContactView = view.findViewById(ResourceIds.dial_call_add_to_exist_contact);
        View keyboardLayout = view.findViewById(ResourceIds.dial_keyboard_layout);
        // The keyboard inflates its layout into keyboardLayout, and the entered-number field is
        // then found through the keyboard rather than through view.
        dialKeyboard = new XSWDialKeyboard(context, LayoutResources.call_xsp_004_dial_keyboard, (ViewGroup)keyboardLayout);
        enteredNumberView = (TextView)dialKeyboard.findDisplayView(ResourceIds.dial_keyboard_entered);
        if (dialKeyboard != null)
        {
            // selectedCallWay holds whatever loadCallSettings last set, and onResume adds the
            // option again with the freshly loaded value.
            dialKeyboard.addCallWayOption(ResourceIds.dial_callways_select, selectedCallWay);
        }
        dialKeyboard.bindBackspaceByTag("dial_backspace_button");
        // Key tags run from zero to nine, then star and sharp.
        String keyTags[] = {
            "dial_button_zero", "dial_button_one", "dial_button_two", "dial_button_three", "dial_button_four", "dial_button_five",
            "dial_button_six", "dial_button_seven", "dial_button_eight", "dial_button_nine", "dial_button_star", "dial_button_sharp"
        };

        dialKeyboard.setKeyTags(keyTags);
    }
    
}
