/*
 * Search bar view that inflates its own layout of a text field with clear and cancel buttons. It
 * wires helper listeners that reach back into its package-private fields. showSearch registers the
 * bar's callback under type 1, shows the cancel button and opens the keyboard. closeSearch
 * unregisters the callback, hides the keyboard, empties the field and notifies the action
 * listener.
 */
package com.huawei.unico.map;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.unico.LayoutResources;
import com.huawei.unico.ViewIds;

public class XSWSearchBar extends RelativeLayout {
    /**
     * These fields are package-private so the helper listener classes can read and change them
     * directly.
     */
    EditText searchEdit;
    ImageButton clearButton;
    ActionChangedListener actionListener;
    TextView.OnEditorActionListener editorActionListener;

    private ImageButton cancelButton;
    private InputMethodManager inputMethodManager;
    private ListenerRegistry registry;
    private Context context;

    /**
     * Field initializers run before the constructor body, so these helpers already exist when the
     * constructor wires them.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);
    private SearchCallback searchCallback = new SearchListenerAdapter(this);
    private TextView.OnEditorActionListener editorActionHandler = new SearchEditorActionHandler(this);

    public XSWSearchBar(Context context) {
        this(context, null);
    }

    public XSWSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Lets the bar itself take focus, which closeSearch uses to pull focus off the text field.
        setFocusable(true);
        ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                LayoutResources.base_xsw_search_bar, this);
        // These lookups must follow the inflate, which attaches the layout under this view.
        searchEdit = (EditText) findViewById(ViewIds.search_edit);
        clearButton = (ImageButton) findViewById(ViewIds.search_clear);
        cancelButton = (ImageButton) findViewById(ViewIds.search_cancel);
        searchEdit.addTextChangedListener(textWatcher);
        clearButton.setOnClickListener(new ClearClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        searchEdit.setOnEditorActionListener(editorActionHandler);
        inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        registry = ListenerRegistry.getInstance();
    }

    public void setOnActionChangedListener(ActionChangedListener listener) {
        actionListener = listener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editorActionListener = listener;
    }

    public final void showSearch() {
        // Registering type 1 again replaces the earlier entry, so repeated calls keep one
        // registration.
        registry.register(1, searchCallback);
        cancelButton.setVisibility(VISIBLE);
        if (searchEdit != null) {
            // Focus comes first because the soft keyboard is shown for the focused field.
            searchEdit.requestFocus();
        }
        if (inputMethodManager != null && searchEdit != null) {
            inputMethodManager.showSoftInput(searchEdit, 0);
        }
    }

    public final void closeSearch() {
        registry.unregister(Integer.valueOf(1));
        requestFocus();
        hideKeyboard();
        // Emptying the text also makes the watcher hide the clear button.
        searchEdit.setText("");
        if (actionListener != null) {
            actionListener.onActionChanged();
        }
    }

    public void setSearchHint(String hint) {
        if (searchEdit != null) {
            searchEdit.setHint(hint);
        }
    }

    final void hideKeyboard() {
        if (inputMethodManager != null && inputMethodManager.isActive() && searchEdit != null) {
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
