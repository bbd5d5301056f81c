/*
 * A label that turns into an editable field while it has focus. Gaining focus hides the TextView,
 * shows the EditText seeded with the label's text and opens the keyboard. Losing focus copies the
 * edited text back into the label and hides the keyboard. setText writes to whichever of the two
 * views is active at the time.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

public class XSPEditTextView extends LinearLayout
  implements View.OnFocusChangeListener
{
  /**
   * Last text shown in the label; on focus loss it takes the EditText's content, so edits are
   * kept.
   */
  private String cachedText;
  private Context context;
  private View contentView;
  private EditText editText;
  private String editedText;
  private boolean editing = false;
  private XSEditTextViewStatusChangedListener statusChangedListener;
  private TextView textView;

  public XSPEditTextView(Context context)
  {
    this(context, null);
  }

  public XSPEditTextView(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
    this.context = context;
    this.contentView = LayoutInflater.from(this.context).inflate(LayoutResources.base_xsp_view_001_edit_text, this, true);
    this.textView = ((TextView)findViewById(ResourceIds.text));
    this.editText = ((EditText)findViewById(ResourceIds.edit));
    this.editText.setVisibility(View.GONE);
    this.editText.setOnFocusChangeListener(this);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    InputMethodManager inputMethodManager = (InputMethodManager)this.context.getSystemService("input_method");
    if (hasFocus)
    {
      this.textView.setVisibility(View.GONE);
      this.editText.setVisibility(View.VISIBLE);
      // The EditText is made visible before the keyboard is requested for it and before its text
      // and cursor are set.
      inputMethodManager.showSoftInput(this.editText, 2);
      this.editing = true;
      this.cachedText = this.textView.getText().toString();
      this.editText.setText(this.cachedText);
      // Cursor goes to the end, for example position 5 for "Hello", so typing appends.
      this.editText.setSelection(this.cachedText.length());
      this.editedText = this.editText.getText().toString();
      if (this.statusChangedListener != null);
    }
    else
    {
      this.editing = false;
      // The EditText's content is copied before it is hidden, so it becomes the label's text.
      this.cachedText = this.editText.getText().toString();
      inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
      this.editing = false;
      this.editText.setVisibility(View.GONE);
      this.textView.setVisibility(View.VISIBLE);
      this.textView.setText(this.cachedText);
    }
  }

  /**
   * While editing, only the EditText changes; the label picks the value up when focus leaves,
   * since cachedText is taken from the EditText at that point.
   */
  public void setText(String text)
  {
    if (this.editing)
    {
      this.editedText = text;
      this.editText.setText(this.editedText);
    }
    else
    {
      this.cachedText = text;
      this.textView.setText(this.cachedText);
    }
  }

  public void setXSEditTextViewStatusChangedListener(XSEditTextViewStatusChangedListener listener)
  {
    this.statusChangedListener = listener;
  }
}
