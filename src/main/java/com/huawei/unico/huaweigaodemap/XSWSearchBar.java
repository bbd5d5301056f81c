/*
 * Compound search widget that inflates an edit field with clear and cancel buttons and wires
 * helper listeners to them. startSearch registers a service listener under key 1, shows the cancel
 * button, focuses the field and opens the keyboard. endSearch undoes this, empties the field and
 * notifies the ActionChangedListener. The text watcher toggles the clear button, and the internal
 * editor listener hides the keyboard before passing submit actions to the caller's listener. The
 * helpers reach the package-private fields clearButton, searchEdit, actionListener and
 * editorActionListener directly.
 */
package com.huawei.unico.huaweigaodemap;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.resources2.LayoutIds;
import com.huawei.rcs.resources2.ViewIds;
import com.huawei.xs.widget.base.service.ListenerMarker;
import com.huawei.xs.widget.base.service.ListenerRegistry;

public class XSWSearchBar extends RelativeLayout {
    private Context context;

    ImageButton clearButton;

    EditText searchEdit;

    private ImageButton cancelButton;

    /**
     * 输入法管理<br/>
     * Input Method Manager
     */
    private InputMethodManager inputMethodManager;

    /**
     * 搜索内容输入框内容改变侦听器<br/>
     * Search content input box content changes listener.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    /**
     * Registered under key 1 in startSearch; endSearch removes whatever is registered under that
     * key.
     */
    private ListenerMarker serviceListener = new SearchServiceListener(this);

    private ListenerRegistry searchService;

    /**
     * 搜索状态变化侦听器<br/>
     * Search status changes listener.
     */
    ActionChangedListener actionListener;

    /**
     * 搜索请求发出<br/>
     * Trigger search request.
     */
    TextView.OnEditorActionListener editorActionListener;

    /**
     * 自定义的搜索发起侦听器，在发起搜索后回调<br/>
     * Custom search triggers the listener, and call it back after initiating a search.
     */
    private TextView.OnEditorActionListener internalEditorListener = new SearchEditorActionListener(
            this);

    public XSWSearchBar(Context ctx)
    {
        // Delegates with null attributes, so both constructors share the inflate-and-wire path.
        this(ctx, null);
    }

    /**
     * Constructor
     *
     * @param ctx
     * @param attrs
     */
    public XSWSearchBar(Context ctx, AttributeSet attrs)
    {
        super(ctx, attrs);
        this.context = ctx;
        setFocusable(true);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this bar as root attaches the layout's children, so the findViewById
        // calls below can find the field and buttons.
        inflater.inflate(LayoutIds.base_xsw_search_bar, this);
        searchEdit = (EditText) findViewById(ViewIds.search_edit);
        clearButton = (ImageButton) findViewById(ViewIds.search_clear);
        cancelButton = (ImageButton) findViewById(ViewIds.search_cancel);
        searchEdit.addTextChangedListener(textWatcher);
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        cancelButton.setOnClickListener(new SearchCancelClickListener(this));
        // A caller's submit listener is only stored; it is reached through this internal one, and
        // only while the bar is shown.
        searchEdit.setOnEditorActionListener(internalEditorListener);
        inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        searchService = ListenerRegistry.getInstance();
    }

    /**
     * 设置搜索状态变化监听
     *
     * @param listener
     */
    public void setOnActionChangedListener(ActionChangedListener listener)
    {
        this.actionListener = listener;
    }

    /**
     * 设置搜索提交监听
     *
     * @param listener
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener)
    {
        this.editorActionListener = listener;
    }

    public final void startSearch()
    {
        searchService.addListener(1, serviceListener);
        setSearchActive(true);
    }

    /**
     * Closes search.<br/>
     * <p>
     * 关闭搜索
     */
    public final void endSearch()
    {
        searchService.removeListener(Integer.valueOf(1));
        // setFocusable(true) in the constructor lets the bar take focus here, pulling it off the
        // edit field.
        requestFocus();
        hideKeyboard();
        setSearchActive(false);
        // Setting empty text fires the text watcher, which hides the clear button.
        searchEdit.setText("");
        if (actionListener != null)
        {
            actionListener.onActionChanged();
        }
    }

    public void setSearchHint(String hint)
    {
        if (searchEdit != null)
        {
            searchEdit.setHint(hint);
        }
    }

    /**
     * 激活或关闭搜索<br/>
     * active or close the search
     *
     * @param active {@code true} - 激活（打开搜索栏） active open search bar;<br/>
     *               {@code false} - 关闭（关闭搜索栏）close (close the search bar).
     */
    private void setSearchActive(boolean active)
    {
        // Closing only hides the cancel button; endSearch handles focus and the keyboard itself.
        cancelButton.setVisibility(active ? VISIBLE : GONE);
        if (active)
        {
            if (searchEdit != null)
            {
                searchEdit.requestFocus();
            }
            if (inputMethodManager != null && searchEdit != null)
            {
                inputMethodManager.showSoftInput(searchEdit, 0);
            }
        }
    }

    final void hideKeyboard()
    {
        if (inputMethodManager != null && inputMethodManager.isActive() && searchEdit != null)
        {
            // HIDE_NOT_ALWAYS leaves a force-shown keyboard open; showSoftInput here passes flags
            // 0, so that keyboard is closed.
            inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
