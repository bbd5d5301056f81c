package com.huawei.xs.component.contact.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.Styleables;

/**
 * 添加自定义联系人 widget XSWAddCustomContactItem 由 note and inputView 两个部分组成 note
 * - 提示标示。 inputView - 联系人 内容输入
 * 
 * 
 */
public class XSWAddCustomContactItem extends RelativeLayout {

    private String note;

    private String inputHint;

    private TextView noteView;

    private TextView contentView;

    InputChangeListener inputChangeListener;

    /**
     * 添加自定义联系人 widget
     * 
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     * @param defStyle
     *            int
     */
    public XSWAddCustomContactItem(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read before inflating. onFinishInflate then applies them when this view
        // is inflated from XML.
        loadAttributes(context, attrs);
        inflateLayout(context);
    }

    /**
     * 添加自定义联系人 widget
     * 
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     */
    public XSWAddCustomContactItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
        inflateLayout(context);
    }

    /**
     * 添加自定义联系人 widget
     * 
     * @param context
     *            Context
     */
    public XSWAddCustomContactItem(Context context) {
        super(context);
        // No attributes, so note and hint stay null. When built in code, onFinishInflate is not
        // called, so the views stay null and the setters below do nothing.
        inflateLayout(context);
    }

    /**
     * 获取 inputView里面的值
     * 
     * @return 内容-不变动
     */
    public final String getContent() {
        // Null when the input view is not bound.
        return (contentView == null) ? null : contentView.getText().toString();
    }

    /**
     * 获取 inputView里面的值，加上+86前缀并转换电话号码格式
     * 
     * @return 内容-得到处理后的电话号码
     */
    public final String getPhoneNumber() {
        String phone = null;
        if (contentView != null) {
            phone = contentView.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                // "+86" is added unless the text already contains it anywhere or starts with "+".
                // For example, "123" becomes "+86123" before the URI conversion.
                if (!phone.contains("+86") && !phone.startsWith("+")) {
                    phone = "+86" + phone;
                }
                phone = NumberUtils.toUri(phone);
            }
        }
        // Null when the view is not bound; empty or blank input returns "" without a prefix.
        return phone;
    }

    /**
     * 该接口提供回调函数来告知inputView的内容发生了变化
     * 
     * @param param
     *            InputChangeListener
     */
    public void setOnInputContentChangeListener(InputChangeListener param) {
        this.inputChangeListener = param;
    }

    /**
     * 设置 noteView里的文字
     * 
     * @param s
     *            input note
     */
    public void setNoteStr(String text) {
        // When noteView is not bound, the new text is dropped and note keeps its old value.
        if (noteView != null) {
            this.note = text;
            noteView.setText(note);
        }
    }

    /**
     * 设置 inputView的提示语
     * 
     * @param s
     *            input hint
     */
    public void setInputHint(String text) {
        // When contentView is not bound, the new hint is dropped.
        if (contentView != null) {
            this.inputHint = text;
            contentView.setHint(inputHint);
        }
    }

    /**
     * 设置 inputView的内容信息
     * 
     * @param original
     *            input view's content
     */
    public void setOriginalContent(String original) {
        if (contentView != null) {
            contentView.setText(original);
        }
    }

    /**
     * load Attributes method
     * 
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ps = context.obtainStyledAttributes(attrs,
                Styleables.customContact);
        note = ps.getString(Styleables.customContact_note);
        inputHint = ps.getString(Styleables.customContact_inputHint);

        ps.recycle();
    }

    /**
     * inflateLayout method
     * 
     * @param context
     *            Context
     */
    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutResources.add_custom_contact_item,
                this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        noteView = (TextView) findViewById(ResourceIds.add_custom_note_text);
        contentView = (TextView) findViewById(ResourceIds.add_custom_edit_content);
        // textWatcher is a field initialiser and has run by the time this is called, so it is not
        // null here.
        contentView.addTextChangedListener(textWatcher);

        // Applies the note and hint read in the constructor; both may be null.
        noteView.setText(note);
        contentView.setHint(inputHint);
    }

    /**
     * 监听
     */
    private TextWatcher textWatcher = new InputTextWatcher(this);
}
