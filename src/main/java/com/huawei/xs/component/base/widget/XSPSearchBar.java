/*
 * Builds a search bar by inflating a layout into this RelativeLayout, then finding its edit field
 * and clear button. The constructor reads an optional hint attribute and recycles the TypedArray
 * before inflating. It looks views up only after inflation. Both the text watcher and the
 * clear-button click handler receive this bar, which gives them access to the package-visible
 * searchEdit, clearButton and textListener fields.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.Styleables;

/**
 * 描述： 搜索条
 */
public class XSPSearchBar extends RelativeLayout {
    
    /**
     * Package-private, like clearButton and textListener, so other classes in this package can
     * reach it directly.
     */
    EditText searchEdit;
    
    private String hint;//hint值
    
    private Context context;//上下文
    
    ImageButton clearButton;//清除
    
    /**
     * 构造XSPSearchBar<br/>
     * 描述：搜索栏构造函数
     * @param context 上下文
     */
    public XSPSearchBar(Context context) {
        this(context, null);
    }

    /**
     * 构造XSPSearchBar<br/>
     * 描述：搜索栏构造函数
     * @param context 上下文
     * @param attrs 自定义属性
     */
    public XSPSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.page);
        // getString yields null when the attribute is absent, which the emptiness check below
        // handles.
        hint = a.getString(Styleables.page_hint);
        a.recycle();
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children directly to the bar, so the
        // findViewById calls below search them.
        inflater.inflate(LayoutResources.contact_view_002_search_bar, this);
        searchEdit = (EditText) findViewById(ResourceIds.search_edit);
        // An empty or missing hint leaves whatever hint the layout itself declares.
        if (!TextUtils.isEmpty(hint)) {
            searchEdit.setHint(hint);
        }
        clearButton = (ImageButton) findViewById(ResourceIds.search_clear);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new ClearClickListener(this));
    }
    
    /**
     * Assigned only through setTextListener and never read in this class.
     */
    TextChangeListener textListener;
    
    /**
     * 描述：清除焦点
     */
    @Override
    public void clearFocus() {
       requestFocus();
    }
    
    public final EditText getSearchEdit() {
        return searchEdit;
    }


    /**
     * 描述：设置文本监听器
     * @param textListener 文本监听器
     */
    public void setTextListener(TextChangeListener textListener) {
        this.textListener = textListener;
    }

    
    /**
     * 描述：设置提示文字
     * @param hint 提示文字
     */
    public void setHint(String hint) {
        // Unlike the constructor, this applies the value even when it is null or empty, replacing
        // the layout's hint.
        this.hint = hint;
        searchEdit.setHint(hint);
    }

    
    
}
