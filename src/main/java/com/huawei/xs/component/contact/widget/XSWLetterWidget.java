/*
 * Vertical letter index bar that draws the 27 entries A to Z and # in equal bands. Touches are
 * mapped to a band, and the band's letter is reported to the registered LetterChangeListener.
 * Touch handling, background reset, visibility on size changes and selectLetter all act on
 * linkedWidget, which setOnTouchingLetterChangedListener sets; the index classes pass the widget
 * itself. Until that setter runs, touches are refused and size changes are ignored.
 */
package com.huawei.xs.component.contact.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.Dimens;

import java.util.Arrays;

public class XSWLetterWidget extends View {
	/** A-Z, # */
	String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
			"Y", "Z", "#" };
	/**
	 * 当前的字符索引编号
	 */
	int selectedIndex = -1;

	/**
	 * 画笔
	 */
	Paint letterPaint = new Paint(); // 画笔
	Paint highlightPaint = new Paint();

	/**
	 * 触摸某个字符后，编号改变的回调接口
	 */
	LetterChangeListener listener;

	/**
	 * 随触摸和尺寸变化更新背景与可见性的控件
	 */
	XSWLetterWidget linkedWidget;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public XSWLetterWidget(Context context) {
		super(context);
	}

	public XSWLetterWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XSWLetterWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 在这里画字符
	 */
	@SuppressLint("DrawAllocation")
    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float x = 0;
		int y = 0;
		
		int fullH = getHeight();
		int fullW = getWidth();
		// 平均高度
		int letterHeight = fullH / letters.length;
		/**
		 * 所有的列表项放置进行绘制
		 */
		for (int i = 0; i < letters.length; i++) {
			// 每一个用线性显示, 获取每个字符的放置的坐标
			letterPaint.setColor(getResources().getColor(ColorResources.gray));// 画笔颜色
			letterPaint.setTextSize(getResources().getDimension(Dimens.font_size1));// 字符大小
			letterPaint.setAntiAlias(true);
			
			// 水平居中
			x = fullW / 2 - letterPaint.measureText(letters[i]) / 2.0F;
			// 平均的高度
			y = (letterHeight) * i + letterHeight;
			canvas.drawText(letters[i], x, y, letterPaint);// 字符放置到父视图

			// 全部重置，方便下一次重复使用添加效果
			letterPaint.reset();
		 }
	}

	/**
	 * 事件分发：根据触摸位置选中字母并回调
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		
		if(linkedWidget == null)
		{
			return false;
		}
		int action = event.getAction();
		float y = event.getY();
		int oldSelectedIndex = selectedIndex;
		LetterChangeListener listener = this.listener;
		// 计算比例
		int currentItemID = (int) (y / getHeight() * letters.length);

		switch (action) {
		// UP clears the index without calling the listener; only DOWN
		// and MOVE notify.
		case MotionEvent.ACTION_UP:
			linkedWidget.setBackgroundResource(0);
			selectedIndex = -1;
			invalidate();// 重绘
			break;

		case MotionEvent.ACTION_DOWN:
			linkedWidget.setBackgroundResource(0);
			// The listener is called only when the band differs from the current selection, so a
			// finger resting in one band reports its letter once.
			if (oldSelectedIndex != currentItemID) {

				if (listener != null && currentItemID >= 0
						&& currentItemID < letters.length) {
					listener.onLetterChanged(letters[currentItemID]);
					selectedIndex = currentItemID;// 当前的索引编号
					invalidate();// 重绘
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:
			linkedWidget.setBackgroundResource(0);
			if (oldSelectedIndex != currentItemID) {

				if (listener != null && currentItemID >= 0
						&& currentItemID < letters.length) {
					listener.onLetterChanged(letters[currentItemID]);
					selectedIndex = currentItemID;// 当前的索引编号
					invalidate();// 重绘
				}

			}
			break;
		default:
			break;
		}
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * 提供设置回调的方法
	 * 
	 * @param listener
	 */
	public void setOnTouchingLetterChangedListener(LetterChangeListener listener,
						XSWLetterWidget linkedWidget) {
		this.listener = listener;
		this.linkedWidget= linkedWidget;
	}
	
	/**
     * 设置选择的位置
     */
    private void setSelectedIndex(int index) {
		selectedIndex = index;
		invalidate();
	}
    
    /**
     * 选中指定的字母
     */
    public final void selectLetter(String letter) {
		String actualLetter;
		if (!Arrays.asList(linkedWidget.letters)
				.contains(letter)) {
			actualLetter = linkedWidget.letters[0];
		} else {
			actualLetter = letter;
		}
		if (!Character.isDigit(actualLetter.charAt(0))) {
			int plen = linkedWidget.letters.length;
			for (int i = 0; i < plen; i++) {
				if (linkedWidget.letters[i].equals(letter)) {
					linkedWidget.setSelectedIndex(i);
					break;
				}
			}
		} else {
			linkedWidget.setSelectedIndex(0);
		}
	}

	/**
	 * A height change of at least 150 pixels toggles the linked widget: it is shown when the view
	 * grows and hidden when it shrinks. For example, 1200 to 700 hides it and 700 to 1200 shows it
	 * again, while smaller changes do nothing.
	 */
	@Override
	protected void onSizeChanged(int newX, int newY, int oldX, int oldY) {
		super.onSizeChanged(newX, newY, oldX, oldY);
		
		if(linkedWidget == null)
		{
			return;
		}

		int changedHeight = Math.abs(newY - oldY);
		if (changedHeight >= 150) {
			if ( newY >= oldY) {
				/**
				 * 输入法缩回
				 */
				linkedWidget.setVisibility(VISIBLE);
			} else {
				linkedWidget.setVisibility(INVISIBLE);
			}

		}
	}
}
