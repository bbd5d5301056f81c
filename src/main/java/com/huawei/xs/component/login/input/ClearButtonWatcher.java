/*
 * Keeps a clear button in step with an EditText: the button shows only while the field has focus
 * and holds text, and tapping it empties the field. Nothing happens until attach() is called, and
 * setListener adds an optional callback that receives the field's full text after every change.
 */
package com.huawei.xs.component.login.input;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public final class ClearButtonWatcher implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener
{
    private EditText editText;
    private ImageButton clearButton;
    private TextChangeListener listener;
    
    public ClearButtonWatcher(EditText editText, ImageButton clearButton)
    {
        this.editText = editText;
        this.clearButton = clearButton;
    }
    
    /**
     * Registers all three callbacks only when both views are non-null; otherwise nothing is wired,
     * which is why the callbacks below use both fields without null checks.
     */
    public void attach()
    {
        boolean cancache = true;
        if ((editText == null) || (clearButton == null))
        {
            cancache = false;
        }
        
        if (cancache)
        {
            editText.setOnFocusChangeListener(this);
            editText.addTextChangedListener(this);
            clearButton.setOnClickListener(this);
        }
    }
    
    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            String text = editText.getText().toString();
            // Gaining focus on an empty field leaves the button as it is; afterTextChanged hides
            // it once the text becomes empty.
            if (!TextUtils.isEmpty(text))
            {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            clearButton.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
    
    @Override
    public void afterTextChanged(Editable editable)
    {
        boolean cancache = false;
        if (!TextUtils.isEmpty(editable))
        {
            cancache = true;
        }
        // Example: typing the first letter into a focused, empty field shows the button, and
        // deleting that letter hides it again.
        clearButton.setVisibility((cancache && editText.hasFocus()) ? View.VISIBLE : View.GONE);
        // The field's selected state follows whether it holds text.
        editText.setSelected(cancache);
        if (listener != null)
        {
            listener.onTextChanged(editable.toString());
        }
    }
    
    @Override
    public void onClick(View v)
    {
        // Setting empty text fires afterTextChanged, which hides the button, clears the selected
        // state and passes an empty string to the listener.
        editText.setText("");
    }
    
    public void setListener(TextChangeListener listener)
    {
        this.listener = listener;
    }
}
