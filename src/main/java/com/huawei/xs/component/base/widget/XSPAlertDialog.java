/*
 * Builds and shows one styled AlertDialog at a time for the given Context. Each show method except
 * showEditDialog first calls dismissDialog, creates a fresh AlertDialog, shows it, then takes its
 * Window to set the width and content layout before filling in title, message, buttons or rows
 * through the private helpers. Those helpers all read the window field, so they only work between
 * its assignment in a show method and the next dismissDialog, which nulls it. showEditDialog
 * builds its own Dialog and never touches the held fields, and the check dialog's toggle state
 * lives in checked for isChecked to read.
 */
package com.huawei.xs.component.base.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

public class XSPAlertDialog
{
  /**
   * The one dialog this helper owns; null when none is held, which makes display and
   * setDialogCanceledOnTouchOutside do nothing and isShowing return false.
   */
  private AlertDialog alertDialog;
  private Context context;
  /**
   * Window of alertDialog, assigned only after show() in each show method and cleared by
   * dismissDialog; every private helper dereferences it, so calling one while it is null throws
   * NullPointerException.
   */
  private Window window;
  /**
   * State of the check dialog's toggle row; showCheckDialog resets it to false and each tap on the
   * row flips it.
   */
  boolean checked = false;

  /**
   * With auto dismiss on, a click on a list item closes the dialog before its listener runs.
   */
  private boolean autoDismiss = false;

  /**
   * Only listeners wrapped by closing see this flag, and that wrapping happens inside
   * showListDialog, so set it before calling that method.
   */
  public final void setAutoDismiss(boolean autoDismiss)
  {
    this.autoDismiss = autoDismiss;
  }

  /**
   * The flag is read when the wrapper is built, not on click, so changing it later leaves already
   * attached listeners as they were. Null listeners come back as null, and the wrapper dismisses
   * first, so the listener runs with window and alertDialog already null.
   */
  private View.OnClickListener closing(final View.OnClickListener listener)
  {
    if (!this.autoDismiss || listener == null)
      return listener;
    return new View.OnClickListener()
    {
      public void onClick(View view)
      {
        dismissDialog();
        listener.onClick(view);
      }
    };
  }

  public XSPAlertDialog(Context context)
  {
    this.context = context;
  }

  /**
   * Reads the display through the held window, so it needs window set. The show methods scale the
   * result: a 1080 px wide screen gives 972 px at 0.9 or 648 px at 0.6.
   */
  private int getScreenWidth()
  {
    DisplayMetrics metrics = new DisplayMetrics();
    this.window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    return metrics.widthPixels;
  }

  /**
   * The listener is attached as given, so a button click leaves the dialog open unless the
   * listener itself closes it, for example through dismissDialog.
   */
  private void setButton(int buttonId, String text, View.OnClickListener listener)
  {
    Button button = (Button)this.window.findViewById(buttonId);
    button.setText(text);
    button.setOnClickListener(listener);
  }

  /**
   * Only the width is changed; the other attributes are read back and written unchanged.
   */
  private void setDialogWidth(int width)
  {
    WindowManager.LayoutParams attributes = this.window.getAttributes();
    attributes.width = width;
    this.window.setAttributes(attributes);
  }

  private void setMessage(String message)
  {
    ((TextView)this.window.findViewById(ResourceIds.alert_dialog_message)).setText(message);
  }

  /**
   * Each argument is applied only when non-null, so a call with null tag, text and listener leaves
   * the row as the layout defined it. The tag is stored on the row, which is the view the listener
   * receives on click, so the listener can read it back with getTag.
   */
  private void setSelectItem(int layoutId, int textId, Object tag, String text, View.OnClickListener listener)
  {
    LinearLayout layout = (LinearLayout)this.window.findViewById(layoutId);
    TextView textView = (TextView)this.window.findViewById(textId);
    if ((tag != null) && (layout != null))
      layout.setTag(tag);
    if (text != null)
      textView.setText(text);
    if ((listener != null) && (layout != null))
      layout.setOnClickListener(listener);
  }

  /**
   * Only null hides the whole title area; an empty string keeps it visible with blank text.
   */
  private void setSelectTitle(String title)
  {
    View titleLayout = this.window.findViewById(ResourceIds.layout_select_dialog_title);
    TextView titleView = (TextView)this.window.findViewById(ResourceIds.select_dialog_title);
    if (title == null)
      titleLayout.setVisibility(View.GONE);
    else
      titleView.setText(title);
  }

  private void setTitle(String title)
  {
    ((TextView)this.window.findViewById(ResourceIds.layout_dialog_title)).setText(title);
  }

  /**
   * A row is made visible only when its text is non-empty and its listener is non-null; any other
   * row keeps the visibility the layout gives it. The same tag goes on every row that exists,
   * whether shown or not.
   */
  private void showSelectDialogWithItems(Object tag, String title, String text1, View.OnClickListener listener1, String text2, View.OnClickListener listener2, String text3, View.OnClickListener listener3, String text4, View.OnClickListener listener4, String text5, View.OnClickListener listener5, String text6, View.OnClickListener listener6, String text7, View.OnClickListener listener7, String text8, View.OnClickListener listener8, String text9, View.OnClickListener listener9, String text10, View.OnClickListener listener10)
  {
    dismissDialog();
    this.alertDialog = new AlertDialog.Builder(this.context).create();
    // AlertDialog installs its own layout when first shown, so the content view has to be set
    // after show() or it would be replaced.
    this.alertDialog.show();
    setDialogCanceledOnTouchOutside(true);
    this.window = this.alertDialog.getWindow();
    setDialogWidth((int)(0.9D * getScreenWidth()));
    this.window.setContentView(LayoutResources.base_xsp_dialog_004_select);
    if ((!TextUtils.isEmpty(text1)) && (listener1 != null))
      showView(ResourceIds.select_layout_item_1);
    if ((!TextUtils.isEmpty(text2)) && (listener2 != null))
      showView(ResourceIds.select_layout_item_2);
    if ((!TextUtils.isEmpty(text3)) && (listener3 != null))
      showView(ResourceIds.select_layout_item_3);
    if ((!TextUtils.isEmpty(text4)) && (listener4 != null))
      showView(ResourceIds.select_layout_item_4);
    if ((!TextUtils.isEmpty(text5)) && (listener5 != null))
      showView(ResourceIds.select_layout_item_5);
    if ((!TextUtils.isEmpty(text6)) && (listener6 != null))
      showView(ResourceIds.select_layout_item_6);
    if ((!TextUtils.isEmpty(text7)) && (listener7 != null))
      showView(ResourceIds.select_layout_item_7);
    if ((!TextUtils.isEmpty(text8)) && (listener8 != null))
      showView(ResourceIds.select_layout_item_8);
    if ((!TextUtils.isEmpty(text9)) && (listener9 != null))
      showView(ResourceIds.select_layout_item_9);
    if ((!TextUtils.isEmpty(text10)) && (listener10 != null))
      showView(ResourceIds.select_layout_item_10);
    setSelectTitle(title);
    setSelectItem(ResourceIds.select_layout_item_1, ResourceIds.dialog_select_item_1, tag, text1, listener1);
    setSelectItem(ResourceIds.select_layout_item_2, ResourceIds.dialog_select_item_2, tag, text2, listener2);
    setSelectItem(ResourceIds.select_layout_item_3, ResourceIds.dialog_select_item_3, tag, text3, listener3);
    setSelectItem(ResourceIds.select_layout_item_4, ResourceIds.dialog_select_item_4, tag, text4, listener4);
    setSelectItem(ResourceIds.select_layout_item_5, ResourceIds.dialog_select_item_5, tag, text5, listener5);
    setSelectItem(ResourceIds.select_layout_item_6, ResourceIds.dialog_select_item_6, tag, text6, listener6);
    setSelectItem(ResourceIds.select_layout_item_7, ResourceIds.dialog_select_item_7, tag, text7, listener7);
    setSelectItem(ResourceIds.select_layout_item_8, ResourceIds.dialog_select_item_8, tag, text8, listener8);
    setSelectItem(ResourceIds.select_layout_item_9, ResourceIds.dialog_select_item_9, tag, text9, listener9);
    setSelectItem(ResourceIds.select_layout_item_10, ResourceIds.dialog_select_item_10, tag, text10, listener10);
  }

  /**
   * Hides, then dismisses, then drops both references, so later helper calls fail fast and display
   * does nothing. With nothing held the call has no effect, which lets every show method call it
   * unconditionally first.
   */
  public final void dismissDialog()
  {
    if (this.alertDialog != null)
    {
      if (this.alertDialog.isShowing())
        this.alertDialog.hide();
      this.alertDialog.dismiss();
      this.alertDialog = null;
      this.window = null;
    }
  }

  /**
   * Shows again the dialog that the last show method built; does nothing when none is held.
   */
  public final void display()
  {
    if (this.alertDialog != null)
      this.alertDialog.show();
  }

  /**
   * The view is cast to TextView; the only id passed here is the dialog title.
   */
  private void hideView(int viewId)
  {
    ((TextView)this.window.findViewById(viewId)).setVisibility(View.GONE);
  }

  public final boolean isChecked()
  {
    return this.checked;
  }

  public final boolean isShowing()
  {
    return (this.alertDialog != null) && (this.alertDialog.isShowing());
  }

  /**
   * Applies only to the dialog currently held, so calling it before a show method has any effect,
   * or after dismissDialog, changes nothing.
   */
  public final void setDialogCanceledOnTouchOutside(boolean cancel)
  {
    if (this.alertDialog != null)
      this.alertDialog.setCanceledOnTouchOutside(cancel);
  }

  /**
   * Uses the call layout with a message, a tap-to-toggle row and two buttons. The window type is
   * changed before show(), because the window manager rejects a type change once the window has
   * been added. Neither back nor an outside touch cancels this dialog; after a button press the
   * caller reads isChecked for the row's state.
   */
  public final void showCheckDialog(String title, String message, String checkText, String button1Text, View.OnClickListener button1Listener, String button2Text, View.OnClickListener button2Listener, boolean cancelable)
  {
    dismissDialog();
    this.alertDialog = new AlertDialog.Builder(this.context).create();
    this.alertDialog.getWindow().setType(2008);
    // TYPE_TOAST on these models, TYPE_SYSTEM_ALERT elsewhere
    if ((Build.MODEL.equals("OPPO R9 Plus")) || (Build.MODEL.equals("OPPO R9 Plust")) || (Build.MODEL.equals("OPPO R9 Plusm A")) || (Build.MODEL.equals("OPPO R9 Plustm")))
      this.alertDialog.getWindow().setType(2005);
    else
      this.alertDialog.getWindow().setType(2003);
    setDialogCanceledOnTouchOutside(false);
    this.alertDialog.show();
    this.window = this.alertDialog.getWindow();
    setDialogWidth((int)(0.9D * getScreenWidth()));
    this.window.setContentView(LayoutResources.base_xsp_dialog_010_call);
    // A null or empty title hides the title view instead of showing blank text.
    if ((title != null) && (!TextUtils.isEmpty(title)))
      setTitle(title);
    else
      hideView(ResourceIds.layout_dialog_title);
    ((TextView)this.window.findViewById(ResourceIds.textMsg)).setText(message);
    View checkLayout = this.window.findViewById(ResourceIds.select_no_longer_notify);
    TextView checkTextView = (TextView)this.window.findViewById(ResourceIds.select_text);
    final ImageView checkImage = (ImageView)this.window.findViewById(ResourceIds.select_img);
    checkTextView.setText(checkText);
    checkImage.setImageResource(DrawableResourceIds.normal);
    // A new dialog always starts unchecked, matching the normal image set just above.
    this.checked = false;
    checkLayout.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // The image is chosen from the state before the tap, then the state is flipped, so image
        // and field stay in step: unchecked shows the normal image, checked shows the other one.
        if (XSPAlertDialog.this.checked)
          checkImage.setImageResource(DrawableResourceIds.normal);
        else
          checkImage.setImageResource(2130837686);
        XSPAlertDialog.this.checked = !XSPAlertDialog.this.checked;
      }
    });
    setButton(ResourceIds.alert_dialog_button_1, button1Text, button1Listener);
    setButton(ResourceIds.alert_dialog_button_2, button2Text, button2Listener);
    this.alertDialog.setCancelable(false);
  }

  /**
   * The Dialog built here is local and is not stored in alertDialog, so dismissDialog, display and
   * isShowing do not see it and a second call opens a second dialog.
   */
  public final void showEditDialog(String title, String text, final View.OnClickListener listener)
  {
    View view = LayoutInflater.from(this.context).inflate(LayoutResources.base_xsp_dialog_006_edit_text, null);
    final Dialog dialog = new Dialog(this.context);
    ((TextView)view.findViewById(ResourceIds.layout_dialog_title)).setText(title);
    final EditText editText = (EditText)view.findViewById(ResourceIds.edt_new_group_name);
    if (!TextUtils.isEmpty(text))
      editText.setText(text);
    Button confirmButton = (Button)view.findViewById(ResourceIds.dialog_button_confirm);
    Button cancelButton = (Button)view.findViewById(ResourceIds.dialog_button_cancel);
    confirmButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        // The listener receives the EditText rather than the button, so it can read the typed
        // text. With a null listener the confirm button does nothing and the dialog stays open.
        if (listener != null)
        {
          listener.onClick(editText);
          dialog.dismiss();
        }
      }
    });
    cancelButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        dialog.dismiss();
      }
    });
    // A window feature has to be requested before any content is set, otherwise Dialog throws.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(view);
    dialog.show();
  }

  /**
   * Item strings are resolved from resource ids before anything else, so an invalid id throws
   * before any dialog is shown. A tags or listeners array of length one is shared by every row;
   * otherwise it is indexed per row and must be at least as long as the rows filled. Listeners
   * pass through closing, so setAutoDismiss applies here.
   */
  public final void showListDialog(String title, Integer[] itemTextIds, View.OnClickListener[] listeners, Object[] tags)
  {
    String[] itemTexts = new String[itemTextIds.length];
    for (int i = 0; i < itemTexts.length; i++)
      itemTexts[i] = this.context.getResources().getString(itemTextIds[i].intValue());
    dismissDialog();
    if (this.context != null)
    {
      this.alertDialog = new AlertDialog.Builder(this.context).create();
      setDialogCanceledOnTouchOutside(true);
      this.alertDialog.show();
      this.alertDialog.setCancelable(true);
      this.window = this.alertDialog.getWindow();
      setDialogWidth((int)(0.9D * getScreenWidth()));
      this.window.setContentView(LayoutResources.base_xsp_dialog_004_select);
      LinearLayout container = (LinearLayout)this.window.findViewById(ResourceIds.items_container);
      setSelectTitle(title);
      // Rows filled are limited by both the item count and the container size: 3 ids fill children
      // 1 to 3, while 12 ids with 11 children fill only children 1 to 10.
      int childCount = container.getChildCount();
      // child 0 is skipped; text i - 1 goes to child i
      for (int i = 1; (i <= itemTexts.length) && (i < childCount); i++)
      {
        LinearLayout item = (LinearLayout)container.getChildAt(i);
        TextView itemText = (TextView)item.getChildAt(0);
        // A null or empty string skips the row entirely, leaving its text, tag, listener and
        // visibility as the layout defined them.
        if ((itemTexts[(i - 1)] != null) && (!"".equals(itemTexts[(i - 1)])))
        {
          itemText.setText(itemTexts[(i - 1)]);
          if (tags != null)
          {
            if (tags.length == 1)
              item.setTag(tags[0]);
            else
              item.setTag(tags[(i - 1)]);
          }
          if (listeners != null)
          {
            if (listeners.length == 1)
              item.setOnClickListener(closing(listeners[0]));
            else
              item.setOnClickListener(closing(listeners[(i - 1)]));
          }
          item.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * buttonMode 0 gives a single-button dialog: the first button is hidden and the second gets a
   * different background. Any other value shows both, with the first always just dismissing. The
   * second button's listener is attached as given, and cancelable controls only the dialog's
   * cancelable flag.
   */
  public final void showMeetingDialog(String title, String message, String firstButtonText, String secondButtonText, View.OnClickListener secondButtonListener, boolean cancelable, int buttonMode)
  {
    dismissDialog();
    this.alertDialog = new AlertDialog.Builder(this.context).create();
    this.alertDialog.show();
    this.window = this.alertDialog.getWindow();
    this.window.setContentView(LayoutResources.meeting_xsp_dialog_001_base);
    Button firstButton = (Button)this.window.findViewById(ResourceIds.btn_dialog_one);
    Button secondButton = (Button)this.window.findViewById(ResourceIds.btn_dialog_two);
    TextView titleView = (TextView)this.window.findViewById(ResourceIds.tv_dialog_title);
    TextView messageView = (TextView)this.window.findViewById(ResourceIds.tv_dialog_msg);
    if (buttonMode == 0)
    {
      firstButton.setVisibility(View.GONE);
      secondButton.setBackgroundResource(DrawableResourceIds.base_selector_007_alert_dialog_down_selector);
    }
    else
    {
      firstButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          XSPAlertDialog.this.dismissDialog();
        }
      });
      firstButton.setText(firstButtonText);
    }
    secondButton.setText(secondButtonText);
    if (TextUtils.isEmpty(title))
      titleView.setVisibility(View.GONE);
    else
      titleView.setText(title);
    messageView.setText(message);
    secondButton.setOnClickListener(secondButtonListener);
    // Unlike the other show methods, the width is set after the content view is in place, at 0.6
    // of the screen.
    setDialogWidth((int)(0.6D * getScreenWidth()));
    this.alertDialog.setCancelable(cancelable);
  }

  /**
   * Sets the window type before show(), as the check dialog does, without the model branch.
   * cancelable drives both outside-touch cancelling and the back key.
   */
  public final void showOneButtonCallDialog(String title, String message, String buttonText, View.OnClickListener listener, boolean cancelable)
  {
    dismissDialog();
    this.alertDialog = new AlertDialog.Builder(this.context).create();
    this.alertDialog.getWindow().setType(2008);
    this.alertDialog.getWindow().setType(2003);
    setDialogCanceledOnTouchOutside(cancelable);
    this.alertDialog.show();
    this.window = this.alertDialog.getWindow();
    setDialogWidth((int)(0.9D * getScreenWidth()));
    this.window.setContentView(LayoutResources.base_xsp_dialog_011_call);
    if ((title != null) && (!TextUtils.isEmpty(title)))
      setTitle(title);
    else
      hideView(ResourceIds.layout_dialog_title);
    setMessage(message);
    setButton(ResourceIds.alert_dialog_button_1, buttonText, listener);
    this.alertDialog.setCancelable(cancelable);
  }

  /**
   * Plain in-app dialog with no window type change; cancelable drives both outside-touch
   * cancelling and the back key.
   */
  public final void showOneButtonDialog(String title, String message, String buttonText, View.OnClickListener listener, boolean cancelable)
  {
    dismissDialog();
    this.alertDialog = new AlertDialog.Builder(this.context).create();
    setDialogCanceledOnTouchOutside(cancelable);
    this.alertDialog.show();
    this.window = this.alertDialog.getWindow();
    setDialogWidth((int)(0.9D * getScreenWidth()));
    this.window.setContentView(LayoutResources.base_xsp_dialog_002_alert_1_button);
    if ((title != null) && (!TextUtils.isEmpty(title)))
      setTitle(title);
    else
      hideView(ResourceIds.layout_dialog_title);
    setMessage(message);
    setButton(ResourceIds.alert_dialog_button_1, buttonText, listener);
    this.alertDialog.setCancelable(cancelable);
  }

  /**
   * The unused text and listener pairs are passed as null, so rows 2 to 10 stay as the layout
   * defines them, untouched by setSelectItem.
   */
  public final void showSelectDialog(Object tag, String title, String text1, View.OnClickListener listener1)
  {
    showSelectDialogWithItems(tag, title, text1, listener1, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final void showSelectDialogWith2Items(Object tag, String title, String text1, View.OnClickListener listener1, String text2, View.OnClickListener listener2)
  {
    showSelectDialogWithItems(tag, title, text1, listener1, text2, listener2, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final void showSelectDialogWith3Items(Object tag, String title, String text1, View.OnClickListener listener1, String text2, View.OnClickListener listener2, String text3, View.OnClickListener listener3)
  {
    showSelectDialogWithItems(tag, title, text1, listener1, text2, listener2, text3, listener3, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  public final void showSelectDialogWith4Items(Object tag, String title, String text1, View.OnClickListener listener1, String text2, View.OnClickListener listener2, String text3, View.OnClickListener listener3, String text4, View.OnClickListener listener4)
  {
    showSelectDialogWithItems(tag, title, text1, listener1, text2, listener2, text3, listener3, text4, listener4, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  /**
   * The view is cast to LinearLayout; it is only called with the select dialog's row containers.
   */
  private void showView(int viewId)
  {
    ((LinearLayout)this.window.findViewById(viewId)).setVisibility(View.VISIBLE);
  }

  /**
   * Same flow as showOneButtonDialog but with the two-button layout and a narrower width of 0.6 of
   * the screen.
   */
  public final void showTwoButtonDialog(String title, String message, String button1Text, View.OnClickListener button1Listener, String button2Text, View.OnClickListener button2Listener, boolean cancelable)
  {
    dismissDialog();
    this.alertDialog = new AlertDialog.Builder(this.context).create();
    setDialogCanceledOnTouchOutside(cancelable);
    this.alertDialog.show();
    this.window = this.alertDialog.getWindow();
    setDialogWidth((int)(0.6D * getScreenWidth()));
    this.window.setContentView(LayoutResources.base_xsp_dialog_003_alert_2_button);
    if ((title != null) && (!TextUtils.isEmpty(title)))
      setTitle(title);
    else
      hideView(ResourceIds.layout_dialog_title);
    setMessage(message);
    setButton(ResourceIds.alert_dialog_button_1, button1Text, button1Listener);
    setButton(ResourceIds.alert_dialog_button_2, button2Text, button2Listener);
    this.alertDialog.setCancelable(cancelable);
  }

  /**
   * Sets the window type before show() so it can display outside the app's own windows. Neither an
   * outside touch nor the back key cancels it, so one of the two button listeners has to close it.
   */
  public final void showTwoButtonSystemDialog(String title, String message, String button1Text, View.OnClickListener button1Listener, String button2Text, View.OnClickListener button2Listener, boolean cancelable)
  {
    dismissDialog();
    this.alertDialog = new AlertDialog.Builder(this.context).create();
    this.alertDialog.getWindow().setType(2008);
    this.alertDialog.getWindow().setType(2003);
    setDialogCanceledOnTouchOutside(false);
    this.alertDialog.show();
    this.window = this.alertDialog.getWindow();
    setDialogWidth((int)(0.9D * getScreenWidth()));
    this.window.setContentView(LayoutResources.base_xsp_dialog_003_alert_2_button);
    if ((title != null) && (!TextUtils.isEmpty(title)))
      setTitle(title);
    else
      hideView(ResourceIds.layout_dialog_title);
    setMessage(message);
    setButton(ResourceIds.alert_dialog_button_1, button1Text, button1Listener);
    setButton(ResourceIds.alert_dialog_button_2, button2Text, button2Listener);
    this.alertDialog.setCancelable(false);
  }
}
