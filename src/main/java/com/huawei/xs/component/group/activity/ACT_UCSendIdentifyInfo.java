/*
 * Activity where the user types a short text, capped by the "max_limit" extra at 150 characters,
 * under a title taken from the "title" extra or a default. initData also reads the group id, name
 * and admin from the intent and registers a join-response receiver, which onDestroy unregisters.
 * The title bar's right button starts disabled, and a touch outside the focused EditText hides the
 * soft keyboard.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.WaittingDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.ActivityRouter;

public class ACT_UCSendIdentifyInfo extends ACT_Base
{
  static final String TAG = ACT_UCSendIdentifyInfo.class.getSimpleName();
  XSPTitlebarView titleBar;
  private EditText summaryEdit;
  /**
   * Upper bound for the input length; initData never sets it above 150.
   */
  private int maxLength = 150;
  CharSequence inputText;
  String groupId;
  String groupName;
  String groupAdmin;
  WaittingDialog waitDialog;
  ActivityRouter frameManager;
  
  @Override
  protected final void initViews()
  {
    setContentView(LayoutResources.group_activity_008_send_identify_info);
    this.titleBar = ((XSPTitlebarView)findViewById(ResourceIds.titleLayout));
    this.summaryEdit = ((EditText)findViewById(ResourceIds.edit_group_summary));
  }
  
  @Override
  protected final void initListeners() {
    this.summaryEdit.addTextChangedListener(new SendIdentifyTextWatcher(this));
    this.titleBar.setOnTitleBarClickEvent(new SendIdentifyButtonListener(this));
  }
  
  @Override
  protected final void initData() {
    this.summaryEdit.requestFocus();
    this.titleBar.getRightButton().setEnabled(false);
    String title = getIntent().getStringExtra("title");
    if (!TextUtils.isEmpty(title)) {
      this.titleBar.setTitle(title);
    } else {
      this.titleBar.setTitle(getString(ComponentResourceIds.str_base_show_edit_page));
    }
    
    int maxLimit = getIntent().getIntExtra("max_limit", 150);
    // Examples: max_limit 200 gives 150, 80 gives 80, and a missing extra gives 150.
    this.maxLength = (maxLimit > 150 ? 150 : maxLimit);
    
    this.summaryEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(this.maxLength) });
    this.summaryEdit.setSelection(0);
    this.waitDialog = new WaittingDialog(this.activity);
    this.frameManager = ActivityRouter.getInstance();
    this.groupId = getIntent().getStringExtra("groupId");
    this.groupName = getIntent().getStringExtra(".component.contact.activity.EXTRA_PARAM_GROUP_NAME");
    this.groupAdmin = getIntent().getStringExtra("groupAdmin");
    LocalBroadcastManager.getInstance(this).registerReceiver(this.contactChangeReceiver, new IntentFilter("EVENT_PUBGROUP_JOIN_GROUP_RSP"));
  }
  
  @Override
  protected void onDestroy() { super.onDestroy();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.contactChangeReceiver);
  }
  
  /**
   * Created during construction, so it already exists when initData registers it.
   */
  private BroadcastReceiver contactChangeReceiver = new SendIdentifyJoinReceiver(this);
  
  // Hides the soft keyboard when a touch lands outside the focused EditText
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // 0 is MotionEvent.ACTION_DOWN, so the check runs once per gesture.
    if (event.getAction() == 0) {
      boolean isShouldHideInput = false;
      View v = getCurrentFocus();
      if ((v != null) && ((v instanceof EditText))) {
        int[] leftTop = { 0, 0 };
        v.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        // The bounds are strict, so a touch exactly on the field's edge counts as outside and
        // hides the keyboard.
        if ((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom)) {
          isShouldHideInput = false;
        } else {
          isShouldHideInput = true;
        }
      }
      if (isShouldHideInput) {
        // v is non-null here, because isShouldHideInput is only set true inside the EditText
        // branch.
        IBinder token = v.getWindowToken();
        if (token != null) {
          // "input_method" is Context.INPUT_METHOD_SERVICE and flag 2 is
          // InputMethodManager.HIDE_NOT_ALWAYS.
          InputMethodManager im = (InputMethodManager)getSystemService("input_method");
          im.hideSoftInputFromWindow(token, 2);
        }
      }
    }
    // The event is always passed on, so views still receive the touch.
    return super.dispatchTouchEvent(event);
  }
}
