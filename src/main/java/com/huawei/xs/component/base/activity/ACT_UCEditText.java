/*
 * Text-editing page launched for a result. initData fills the box from the "text" extra, cut to
 * the length limit, and shows a remaining-character counter; confirmInput returns the edited value
 * with RESULT_OK only if it differs from the original. An emoji panel is bound to the box unless
 * disabled before initViews, is toggled by toggleFaceInput and is hidden when the user touches
 * inside the box. Touching elsewhere while the box has focus hides the keyboard.
 */
package com.huawei.xs.component.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.NetworkUtil;
import com.huawei.xs.component.base.widget.XSPFaceInput;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

/**
 * 编辑简介界面
 */
public class ACT_UCEditText extends ACT_Base
{

	/**
	 * 启动编辑简介界面，最大长度固定为16，请求码固定为911
	 * @param activity
	 * @param title  页面的标题
	 * @param content  页面编辑框填充的内容
	 * @param maxLen  未使用
	 * @param requsetCode  未使用
	 */
	public static void start(Activity activity, String title, String content, int maxLen, int requsetCode)
	{
		// The result comes back in onActivityResult under request 911, with the edited text in the
		// "text" extra.
		Intent intent = new Intent(activity, ACT_UCEditText.class);

		intent.putExtra("title", title);
		intent.putExtra("text", content);
		intent.putExtra("max_limit", 16);

		activity.startActivityForResult(intent, 911);
	}

	/**
	 * 编辑框确认输入：网络不可用时不做处理；文本有改动时回调onTextConfirmed，否则直接退出
	 */
	static void confirmInput(ACT_UCEditText page)
	{
		// Example: opened with "abc" and sourceText "abd", the page returns "abd"; with sourceText
		// "abc" it just finishes and sets no result. A null sourceText always finishes, and with
		// no network nothing happens and the page stays open.
		if (!NetworkUtil.isNetworkAvailable(page.activity))
		{
			LogHelper.logError(TAG, "The net work is unavailable!");
		}
		else if (page.text == null && page.sourceText != null
				|| page.text != null && page.sourceText != null && !page.text.equals(page.sourceText.toString()))
		{
			page.onTextConfirmed(page.sourceText.toString());
		}
		else
		{
			page.finish();
		}
	}

	/**
	 * 切换表情输入面板的显示状态
	 */
	static void toggleFaceInput(ACT_UCEditText page)
	{
		if (page.faceInput.getVisibility() == View.VISIBLE)
		{
			page.faceInput.setVisibility(View.GONE);
		}
		else
		{
			page.faceInput.setVisibility(View.VISIBLE);
		}
	}

	public final void disableFaceInput(boolean b)
	{
		// Only has effect before initViews, since the flag is read there alone when binding the
		// face panel.
		this.faceInputAvailable = false;
		return;
	};

	private boolean faceInputAvailable = true;

	static final String TAG = ACT_UCEditText.class.getSimpleName();

	/**
	 * 标题栏
	 */
	private XSPTitlebarView titleBar;

	/**
	 * 编辑框
	 */
	protected EditText editText;

	XSPFaceInput faceInput;

	/**
	 * 最大字数限制
	 */
	int maxLength = 150;

	/**
	 * Initial text from the intent, after truncation in initData; confirmInput compares it against
	 * sourceText.
	 */
	String text;

	/**
	 * Read by confirmInput as the value to return.
	 */
	protected CharSequence sourceText;

	/**
	 * 表情图标
	 */
	protected View expressionButton;

	/**
	 * 显示可输入的字符数
	 */
	TextView counterView;

	@Override
	protected void initViews()
	{
		this.setContentView(com.huawei.xs.component.LayoutResources.common_activity_001_edit_text);
		this.titleBar = (XSPTitlebarView) this.findViewById(com.huawei.xs.component.ResourceIds.titleLayout);
		this.editText = (EditText) this.findViewById(com.huawei.xs.component.ResourceIds.edt_content);
		this.counterView = (TextView) this.findViewById(com.huawei.xs.component.ResourceIds.rightNum);
		this.faceInput = (XSPFaceInput) this.findViewById(com.huawei.xs.component.ResourceIds.chatMenu);
		this.expressionButton = this.findViewById(com.huawei.xs.component.ResourceIds.iv_expression);
		if (this.faceInputAvailable) this.faceInput.bindEditText(this.editText);
	}

	@Override
	final protected void initListeners()
	{
		this.editText.addTextChangedListener(new EditTextWatcher(this));
		this.titleBar.setOnTitleBarClickEvent(new EditTextActionListener(this));
		this.expressionButton.setOnClickListener(new EditTextClickListener(this));
	}

	/**
	 * 从传过来的数据中获取title（页面标题）等信息
	 */
	@Override
	protected void initData()
	{
		String title = this.getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(title))
		{
			this.titleBar.setTitle(title);
		}
		else
		{
			this.titleBar.setTitle(
					this.getString(com.huawei.xs.component.ComponentResourceIds.str_base_show_edit_page));
		}

		String format = this.getString(com.huawei.xs.component.ComponentResourceIds.str_base_show_max_input_characters);

		this.text = this.getIntent().getStringExtra("text");

		// 最大长度不超过150字符
		int max = this.getIntent().getIntExtra("max_limit", 150);
		// Caps the limit at 150; start always passes 16, so that path gives a limit of 16, while a
		// missing extra gives 150.
		this.maxLength = (max <= 150) ? max : 150;
		final int defaultLength = this.maxLength;
		this.faceInput.setMaxInputLength(defaultLength);

		int textLen = 0;
		if (!TextUtils.isEmpty(this.text))
		{
			textLen = this.text.length();
			// Example: a 20-character text with limit 16 keeps its first 16 characters, so the
			// counter shows 0.
			if (textLen > defaultLength)
			{
				this.text = this.text.substring(0, defaultLength);
				textLen = defaultLength;
			}
			this.editText.setText(this.text);
		}

		if (textLen > 0)
		{
			// Non-empty text switches the counter from the maximum-characters wording to the
			// remaining-characters wording; both get limit minus length.
			format = this.getString(com.huawei.xs.component.ComponentResourceIds.str_base_show_left);
		}

		String content = String.format(format, defaultLength - textLen);
		
		this.counterView.setText(content);

		// The filter applies the same limit to typing and pasting, and the cursor is placed at the
		// end of the prefilled text.
		this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(defaultLength)});
		this.editText.setSelection(textLen);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * 编辑框确认输入，如果未做修改，则直接退出，否则返回编辑过的数据
	 * @param val  返回的数据
	 */
	protected void onTextConfirmed(String val)
	{
		Intent intent = new Intent();
		intent.putExtra("text", val);
		this.setResult(RESULT_OK, intent);
		this.finish();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			View v = this.getCurrentFocus();
			// judge becomes true only when an EditText has focus and the touch falls outside its
			// on-screen rectangle; with no focus it stays false, so v is not dereferenced below.
			boolean judge = false;;
			if (null != v && v instanceof EditText)
			{
				int[] l = {0, 0};
				v.getLocationInWindow(l);
				int left = l[0], top = l[1];
				int bottom = top + v.getHeight(), right = left + v.getWidth();
				// Strict comparisons mean a touch exactly on the border counts as outside.
				if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)
				{
					// 点击中编辑框区域
					judge = false;
					this.faceInput.setVisibility(View.GONE);
				}
				else
				{
					judge = true;
				}
			}
			if (judge)
			{
				IBinder token = v.getWindowToken();
				ViewGroup.LayoutParams ly = this.editText.getLayoutParams();
				// Fixes the edit box's layout height to its current pixel height before the
				// keyboard is hidden.
				ly.height = this.editText.getHeight();
				this.editText.setLayoutParams(ly);
				// A detached view has no window token, and then the keyboard is left as it is.
				if (token != null)
				{
					InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

					im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
				}

			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
