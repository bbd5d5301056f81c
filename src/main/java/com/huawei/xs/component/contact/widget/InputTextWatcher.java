/*
 * Text watcher that an XSWAddCustomContactItem attaches to its input field; of the three
 * TextWatcher callbacks, only afterTextChanged has a body, and it runs once each edit has been
 * applied.
 */
package com.huawei.xs.component.contact.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * XSWAddCustomContactItem class 输入数字变化的监听器.
 */
final class InputTextWatcher implements TextWatcher
{
    /**
     * 所属XSWAddCustomContactItem对象的引用
     */
    final XSWAddCustomContactItem owner;

    /**
     * default construction function.
     * 
     * @param builder XSWAddCustomContactItem
     */
    InputTextWatcher(XSWAddCustomContactItem builder)
    {
        owner = builder;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        // The block runs only when the owner has an inputChangeListener set and the edited text is
        // non-null; otherwise the callback returns at once.
        if (owner.inputChangeListener != null && s != null)
        {
            InputChangeListener listener = owner.inputChangeListener;
            s.toString();
        }
    }
}
