/*
 * Search bar widget that inflates its own layout into a RelativeLayout and wires the edit text and
 * the clear and cancel buttons to the listener classes beside it. open and close work as a pair.
 * open registers a marker with ListenerRegistry under key 1 and shows the keyboard. close removes
 * that key, hides the keyboard, clears the text and notifies the action callback. Outer code plugs
 * in through setOnActionChangedListener and setOnEditorActionListener, and the internal listeners
 * consult these.
 */
package com.huawei.unico.huaweibaidumap;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.resources.LayoutIds;
import com.huawei.rcs.resources.ResourceIds;
import com.huawei.xs.widget.base.service.ListenerMarker;
import com.huawei.xs.widget.base.service.ListenerRegistry;

public class XSWSearchBar extends RelativeLayout {
	SearchActionCallback actionListener;
	TextView.OnEditorActionListener editorActionListener;
	EditText editText;
	ImageButton clearButton;
	private Context context;
	private InputMethodManager inputMethodManager;
	private ListenerRegistry searchService;
	private ImageButton cancelButton;
	/**
	 * Field initialisers run after super() and before the constructor body, so these listeners
	 * already exist when the constructor attaches them.
	 */
	private TextWatcher textWatcher = new SearchTextWatcher(this);
	private ListenerMarker serviceListener = new SearchServiceListener(this);
	private TextView.OnEditorActionListener editorListener = new SearchEditorActionListener(this);

	public XSWSearchBar(Context context) {
		this(context, null);
	}

	public XSWSearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setFocusable(true);
		LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(LayoutIds.base_xsw_search_bar, this);
		editText = (EditText) findViewById(ResourceIds.search_edit);
		clearButton = (ImageButton) findViewById(ResourceIds.search_clear);
		cancelButton = (ImageButton) findViewById(ResourceIds.search_cancel);
		editText.addTextChangedListener(textWatcher);
		clearButton.setOnClickListener(new ClearClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		editText.setOnEditorActionListener(editorListener);
		inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		searchService = ListenerRegistry.getInstance();
	}

	public void setOnActionChangedListener(SearchActionCallback listener) {
		actionListener = listener;
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
		editorActionListener = listener;
	}

	public final void open() {
		searchService.addListener(1, serviceListener);
		cancelButton.setVisibility(View.VISIBLE);
		if (editText != null){
			editText.requestFocus();
		}
		if (inputMethodManager != null && editText != null){
			inputMethodManager.showSoftInput(editText, 0);
		}
	}

	public final void close() {
		searchService.removeListener(Integer.valueOf(1));
		// Focus moves to the focusable bar itself, so the edit text has lost focus before the
		// keyboard is hidden.
		requestFocus();
		hideSoftInput();
		// Clearing fires SearchTextWatcher, which hides the clear button before the callback runs.
		editText.setText("");
		if (actionListener != null) {
			actionListener.onAction();
		}
	}

	public void setSearchHint(String searchHint) {
		if (editText != null) {
			editText.setHint(searchHint);
		}
	}

	final void hideSoftInput() {
		// isActive skips the call when the input method is not active. HIDE_NOT_ALWAYS keeps a
		// keyboard the user forced open, while the one that open shows with flags 0 does get
		// hidden.
		if (inputMethodManager != null && inputMethodManager.isActive() && editText != null) {
			inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
