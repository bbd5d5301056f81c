/*
 * Shows a full-screen, focusable popup that asks the user to confirm a delete, with a delete
 * button and a cancel button. The constructor inflates the layout, wires both buttons and a touch
 * listener on the root view to helper listener objects that are given this window, and sizes the
 * window to fill its parent over a translucent backdrop. The confirm callback is stored only by
 * setConfirmListener. The index, callback and layout fields are package-visible, so same-package
 * classes such as those listeners can reach them.
 */
package com.huawei.xs.component.contact.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

/**
 * 确认删除的窗口类，用于删除群组的确认
 * 
 */
public class XSConfirmPopupWindow extends PopupWindow {

    /**
     * Starts at -1, and nothing in this class changes it.
     */
    int index = -1;

    /**
     * Stays null until setConfirmListener is called.
     */
    PopupConfirmCallback confirmListener;

    LinearLayout confirmLayout;

    private Button deleteButton;

    private Button cancelButton;

    /**
     * Field initializers run before the constructor body, so these listener objects already exist
     * when the constructor attaches them to the views.
     */
    private View.OnClickListener deleteClickListener = new ConfirmClickListener(
            XSConfirmPopupWindow.this);

    private View.OnClickListener cancelClickListener = new CancelClickListener(
            XSConfirmPopupWindow.this);

    private View.OnTouchListener touchListener = new ConfirmPopupTouchListener(
            this);

    /**
     * 构造方法
     * 
     * @param context
     * @param attrs
     */
    public XSConfirmPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater m = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the popup gets the view only through setContentView
        // below.
        View uiView = m.inflate(LayoutResources.group_delete_confirm, null);
        uiView.setOnTouchListener(touchListener);

        confirmLayout = (LinearLayout) uiView
                .findViewById(ResourceIds.confirm_linearlayout);
        deleteButton = (Button) uiView.findViewById(ResourceIds.delete_button);
        deleteButton.setOnClickListener(deleteClickListener);
        cancelButton = (Button) uiView.findViewById(ResourceIds.delete_cancel);
        cancelButton.setOnClickListener(cancelClickListener);
        setContentView(uiView);
        // MATCH_PARENT in both directions makes the popup cover its whole window, so the backdrop
        // dims everything behind the buttons.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // ColorDrawable takes an ARGB value, and alpha 0x50 gives a partly transparent black.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        // A focusable popup receives key input while it is shown.
        setFocusable(true);
    }

    /**
     * 设置确定的回调事件
     * 
     * @param listener
     *            确定事件监听
     */
    public final void setConfirmListener(PopupConfirmCallback listener) {
        this.confirmListener = listener;
    }

    /**
     * 构造函数
     * 
     * @param context
     */
    public XSConfirmPopupWindow(Context context) {
        this(context, null);
    }

}
