package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.component.Styleables;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.widget.base.util.DensityUtil;

/**
 * One row of a settings or detail page: a note label on the left, the content (a text, or an
 * editor in edit mode) in the middle and an arrow or another view on the right. The attributes of
 * Styleables.infoItem set the labels, the right image and the modes. A click on the row runs the
 * ActionListener.
 */
public class XSPInfoItemView extends LinearLayout {

    private final TextView noteView;
    private final TextView contentView;
    private final EditText editText;
    private final ImageView arrowView;
    private final LinearLayout rightLayout;
    private ActionListener actionListener;
    private boolean showFace = false;

    public XSPInfoItemView(Context context) {
        this(context, null);
    }

    public XSPInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(DensityUtil.dipToPx(context, 48f));
        int pad = DensityUtil.dipToPx(context, 12f);
        setPadding(pad, 0, pad, 0);

        noteView = new TextView(context);
        noteView.setTextColor(Color.BLACK);
        addView(noteView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        contentView.setSingleLine(true);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setPadding(pad, 0, pad, 0);
        addView(contentView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        editText = new EditText(context);
        editText.setVisibility(View.GONE);
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        arrowView = new ImageView(context);
        rightLayout.addView(arrowView);

        boolean jumpMode = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.infoItem);
            String note = a.getString(Styleables.infoItem_noteLabel);
            if (note == null) {
                note = a.getString(Styleables.infoItem_leftSingleLable);
            }
            noteView.setText(note);
            contentView.setText(a.getString(Styleables.infoItem_contentLabel));
            int img = a.getResourceId(Styleables.infoItem_rightImg, 0);
            if (img != 0) {
                arrowView.setImageResource(img);
            }
            jumpMode = a.getBoolean(Styleables.infoItem_jumpMode, true);
            setEditMode(a.getBoolean(Styleables.infoItem_editMode, false));
            if (a.getBoolean(Styleables.infoItem_showSingleLeft, false)) {
                contentView.setVisibility(View.GONE);
            }
            a.recycle();
        }
        if (!jumpMode) {
            arrowView.setVisibility(View.GONE);
        }
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onAction();
                }
            }
        });
    }

    public void setOnInfoItemClickEvent(ActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * With faces enabled, face keys in the content show as face pictures.
     */
    public void setShowFaceEnable(boolean enable) {
        showFace = enable;
    }

    public void setNoteTxt(String note) {
        noteView.setText(note);
    }

    /**
     * Sets the content, in the editor as well when the row is in edit mode.
     */
    public void setContentTxt(String content) {
        contentView.setText(showFace && content != null ? FaceManager.getInstance(getContext()).parse(content, false)
                : content);
        if (editText.getVisibility() == View.VISIBLE) {
            editText.setText(content);
        }
    }

    /**
     * Edit mode shows an editor with the current content in place of the content text.
     */
    public void setEditMode(boolean edit) {
        if (edit) {
            editText.setText(contentView.getText());
        }
        editText.setVisibility(edit ? View.VISIBLE : View.GONE);
        contentView.setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    public void setEditTextInputType(int type) {
        editText.setInputType(type);
    }

    public void setEditTextRequestFocus() {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * The content as shown, or the editor while the row is in edit mode.
     */
    public TextView getContentView() {
        return editText.getVisibility() == View.VISIBLE ? editText : contentView;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public TextView getValueView() {
        return contentView;
    }

    public ImageView getArrowView() {
        return arrowView;
    }

    public ImageView getIndicatorView() {
        return arrowView;
    }

    public void setRightImgBtnInvisible() {
        arrowView.setVisibility(View.INVISIBLE);
    }

    /**
     * Long content wraps onto several lines instead of ending in an ellipsis.
     */
    public void setBigContentTxtView() {
        contentView.setSingleLine(false);
        contentView.setEllipsize(null);
    }

    /**
     * The row grows with its content, so a long value is shown whole after a click.
     */
    public void setContentHeightAdapterWhenClk() {
        contentView.setSingleLine(false);
        contentView.setEllipsize(null);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
    }

    /**
     * Puts the view on the right side in place of the arrow.
     */
    public void setRightLayout(View view, LinearLayout.LayoutParams params) {
        rightLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        rightLayout.addView(view, params);
    }
}
