/*
 * Builds a blue title bar in code as a RelativeLayout with three parts: a left strip holding the
 * back button and a hidden label, a right strip holding a hidden label and a hidden icon button,
 * and a title placed between them by id rules. Layout attributes are read once in the constructor,
 * and the click handlers are wired after that. Each click is passed to both listener fields, so a
 * page may register either interface, or both. setRightIcon, setRightLabel with a text and
 * setRightBtnTvDrawable each show one of the right label and the icon and hide the other.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.Styleables;
import com.huawei.xs.widget.base.util.DensityUtil;

/**
 * Title bar of the pages: a back button and an optional label on the left, the title in the
 * middle, an icon button and a label on the right. The attributes of Styleables.title set the
 * labels and icons from a layout. Clicks go to the listener set with setOnTitleBarClickEvent:
 * back button -> onBackClick, left label -> onLeftClick, right button or label -> onRightClick.
 */
public class XSPTitlebarView extends RelativeLayout {

    /** Ids of the left and right control groups, that the title lies between. */
    private static final int LEFT_ID = 1;
    /**
     * The two ids must differ, because the title's RIGHT_OF and LEFT_OF rules find the side strips
     * by id among this layout's children.
     */
    private static final int RIGHT_ID = 2;

    private final ImageButton backButton;
    private final TextView leftLabel;
    private final TextView titleView;
    private final ImageButton rightButton;
    private final TextView rightLabel;

    /**
     * Each field is set by its own overload of setOnTitleBarClickEvent, and setting one does not
     * clear the other.
     */
    private TitleBarListener titleBarListener;
    private OnTitleBarClickListener clickListener;

    public XSPTitlebarView(Context context) {
        this(context, null);
    }

    public XSPTitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF1F6FB5);
        // 48dp converted to pixels serves both as the bar's minimum height and as the fixed height
        // of both side strips.
        int height = DensityUtil.dipToPx(context, 48f);
        setMinimumHeight(height);

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.HORIZONTAL);
        left.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageButton(context);
        backButton.setImageResource(DrawableResourceIds.common_title_back_selector);
        backButton.setBackgroundColor(Color.TRANSPARENT);
        // The button shows only an icon, so this description is what accessibility services read
        // aloud.
        backButton.setContentDescription("Back");
        left.addView(backButton);
        leftLabel = newLabel(context);
        leftLabel.setVisibility(View.GONE);
        left.addView(leftLabel);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        // The title's RIGHT_OF rule refers to this id.
        left.setId(LEFT_ID);
        addView(left, leftParams);

        // The title is centred in the room between the left and the right controls, never under them.
        titleView = newLabel(context);
        titleView.setTextSize(18f);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        // When the side strips differ in width, the title is centred in the gap between them, not
        // on the bar. For example, in a 400px bar with a 100px left strip and a 40px right strip,
        // the gap runs from 100 to 360 and the text centres at 230, not 200.
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_VERTICAL);
        titleParams.addRule(RIGHT_OF, LEFT_ID);
        titleParams.addRule(LEFT_OF, RIGHT_ID);
        addView(titleView, titleParams);

        LinearLayout right = new LinearLayout(context);
        // The title's LEFT_OF rule names this id before the right strip is added; this works
        // because RelativeLayout resolves its rules when it measures, not when a child is added.
        right.setId(RIGHT_ID);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightLabel = newLabel(context);
        rightLabel.setVisibility(View.GONE);
        // A text that the code gives the right label shows it.
        rightLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a non-empty text shows the label; clearing the text does not hide it, and
                // the icon button is not touched here.
                if (s.length() > 0) {
                    rightLabel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The label is added before the button, so when both are visible the label sits to the
        // left of the icon.
        right.addView(rightLabel);
        rightButton = new ImageButton(context);
        rightButton.setBackgroundColor(Color.TRANSPARENT);
        rightButton.setVisibility(View.GONE);
        right.addView(rightButton);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(right, rightParams);

        // A bar created from code gets no attributes; it keeps the default back icon, and both
        // labels stay hidden.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.title);
            String text = a.getString(Styleables.title_leftLabel);
            if (text != null) {
                leftLabel.setText(text);
                leftLabel.setVisibility(View.VISIBLE);
            }
            int res = a.getResourceId(Styleables.title_leftIcon, 0);
            if (res != 0) {
                backButton.setImageResource(res);
            }
            text = a.getString(Styleables.title_titleLabel);
            if (text != null) {
                titleView.setText(text);
            }
            res = a.getResourceId(Styleables.title_titleIcon, 0);
            if (res != 0) {
                // The title icon and the right-side values go through the public setters, so the
                // same label/icon rules apply as in calls from code. Because rightIcon is read
                // after rightLabel, a layout that sets both ends up showing the icon and hiding
                // the label.
                setTitleIcon(res);
            }
            text = a.getString(Styleables.title_rightLabel);
            if (text != null) {
                setRightLabel(text);
            }
            res = a.getResourceId(Styleables.title_rightIcon, 0);
            if (res != 0) {
                setRightIcon(res);
            }
            // The TypedArray must be recycled once all values are read; no value may be read from
            // it afterwards.
            a.recycle();
        }

        // Each handler checks both listener fields when the click happens, so listeners set after
        // construction still take effect.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarListener != null) {
                    titleBarListener.onBackClick();
                }
                if (clickListener != null) {
                    clickListener.onBack();
                }
            }
        });
        leftLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarListener != null) {
                    titleBarListener.onLeftClick(v);
                }
                if (clickListener != null) {
                    clickListener.onLeftButtonClick(v);
                }
            }
        });
        // The icon and the label share one handler; the clicked view is passed on, so a listener
        // can tell which of them was used.
        OnClickListener rightClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarListener != null) {
                    titleBarListener.onRightClick(v);
                }
                if (clickListener != null) {
                    clickListener.onRightButtonClick(v);
                }
            }
        };
        rightButton.setOnClickListener(rightClick);
        rightLabel.setOnClickListener(rightClick);
    }

    /**
     * Shared style for all labels: white 16sp text, centred, with 8dp side padding. The title
     * raises its own size to 18sp.
     */
    private static TextView newLabel(Context context) {
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(16f);
        label.setGravity(Gravity.CENTER);
        int pad = DensityUtil.dipToPx(context, 8f);
        label.setPadding(pad, 0, pad, 0);
        return label;
    }

    public void setOnTitleBarClickEvent(TitleBarListener listener) {
        this.titleBarListener = listener;
    }

    public void setOnTitleBarClickEvent(OnTitleBarClickListener listener) {
        this.clickListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleEllipsize(TextUtils.TruncateAt where) {
        titleView.setEllipsize(where);
    }

    public void setTitleIcon(int resId) {
        // This replaces all four compound drawables of the title, so it clears any right drawable
        // set by setTitleRightDrawable, and the reverse.
        titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setTitleRightDrawable(int resId) {
        // An id of 0 or below leaves no drawable, and any title icon on the left is cleared as
        // well.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId > 0 ? resId : 0, 0);
    }

    public void setLeftIcon(int resId) {
        backButton.setImageResource(resId);
    }

    public void setLeftEnable(boolean enabled) {
        // Both left controls are disabled together; a disabled view takes no clicks, so neither
        // listener is called for them.
        backButton.setEnabled(enabled);
        leftLabel.setEnabled(enabled);
    }

    /**
     * Shows an icon on the right in place of the label.
     */
    public void setRightIcon(int resId) {
        rightButton.setImageResource(resId);
        rightButton.setVisibility(View.VISIBLE);
        rightLabel.setVisibility(View.GONE);
    }

    /**
     * Shows a text on the right in place of the icon; null hides the label.
     */
    public void setRightLabel(String label) {
        rightLabel.setText(label);
        rightLabel.setVisibility(label == null ? View.GONE : View.VISIBLE);
        if (label != null) {
            rightButton.setVisibility(View.GONE);
        }
    }

    public void setRightLabelColor(int color) {
        rightLabel.setTextColor(color);
    }

    /**
     * Right label with an icon on its left (-1: none) on the given background.
     */
    public void setRightBtnTvDrawable(int leftDrawable, int background) {
        // -1 is turned into 0, which means no drawable; the background is a resource id and is
        // applied as given. The label is shown even if it has no text.
        rightLabel.setCompoundDrawablesWithIntrinsicBounds(leftDrawable == -1 ? 0 : leftDrawable, 0, 0, 0);
        rightLabel.setBackgroundResource(background);
        rightLabel.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
    }

    public void setRightEnable(boolean enabled) {
        rightButton.setEnabled(enabled);
        rightLabel.setEnabled(enabled);
    }

    public void setRightInvisible() {
        setRightVisibility(View.INVISIBLE);
    }

    public void setRightVisible() {
        setRightVisibility(View.VISIBLE);
    }

    /**
     * Applies to whichever of icon and label is in use.
     */
    public void setRightVisibility(int visibility) {
        // Whether the button is GONE decides which control is active. After setRightLabel("Save")
        // the button is GONE, so setRightInvisible hides the label; after setRightIcon it hides
        // the button. An INVISIBLE button is not GONE, so a later setRightVisible still targets
        // the button.
        if (rightButton.getVisibility() == View.GONE) {
            rightLabel.setVisibility(visibility);
        } else {
            rightButton.setVisibility(visibility);
        }
    }

    public View getRightButton() {
        // This returns the label only while it is VISIBLE, otherwise the button, even when that is
        // hidden. For example, after setRightInvisible has hidden a label, this returns the
        // button.
        return rightLabel.getVisibility() == View.VISIBLE ? rightLabel : rightButton;
    }

    /**
     * getActionButton and getConfirmButton are both other names for getRightButton.
     */
    public View getActionButton() {
        return getRightButton();
    }

    public View getConfirmButton() {
        return getRightButton();
    }

    /**
     * Gives the label itself, whether or not it is the control in use.
     */
    public TextView getRightLabelView() {
        return rightLabel;
    }
}
