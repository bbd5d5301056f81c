/*
 * Runs a full-screen, three-page swipe guide with a row of three indicator dots and a start button
 * that appears on the last page. initViews binds the pager, the dots and the button, and inflates
 * the three pages. initData loads the dot animations and puts the pages in a list, and only then
 * attaches the adapter. initListeners wires up the page-change listener and the start button. The
 * two static helpers take the activity and a page index from 0 to 2: one moves the highlight from
 * the dot at currentPage to the new dot, and the other reveals the start button on page index 2.
 * Pressing back finishes the screen with RESULT_OK.
 */
package com.huawei.xs.component.setting.activity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.setting.AnimResources;
import com.huawei.xs.component.setting.DrawableResources;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;

import java.util.ArrayList;
import java.util.List;

public class ACT_UCWelcomePages extends ACT_Base
{
    /**
     * Tag for debug logs, taken from the runtime class name.
     */
    private final String TAG = this.getClass().getName();
    
	private ViewPager viewPager;

    ImageView welcomeImage;

    ImageView favoriteImage;

    ImageView dropMenuImage;

    Button startButton;

    /**
     * Holds the three inflated pages in swipe order. It is filled in initData just before the
     * adapter is set.
     */
    List pages;

    Animation pointMinifyAnim = null;

    Animation pointMagnifyAnim = null;

    Animation pointNullAnim = null;

	private View firstPage;

	private View secondPage;

	private View thirdPage;

	/**
	 * Index of the dot that is currently highlighted. Its start value of 0 matches the first dot
	 * being enlarged in initData.
	 */
	int currentPage = 0;

	/**
	 * ViewPager加载资源所使用的Adapter
	 */
	private PagerAdapter pagerAdapter = new WelcomePagerAdapter(this);

	/**
	 * 翻页事件的监听，用于设置小圆点的显示状态
	 */
	private OnPageChangeListener pageChangeListener = new WelcomePageChangeListener(
	        this);

	/**
	 * 选中position位置的小圆点，还原currentPage位置的小圆点
	 */
	static void updatePointViews(ACT_UCWelcomePages activity, int position)
	{
		// Dot order 0, 1, 2 matches page order, so position must be between 0 and 2 or the array
		// access throws.
		ImageView[] points = {activity.welcomeImage, activity.favoriteImage, activity.dropMenuImage};
		points[position].setEnabled(false);
		points[position].startAnimation(activity.pointMagnifyAnim);
		points[position].setImageResource(DrawableResources.main_005_guide_cur_point);
		// currentPage is read here but never changed, so the caller must set it to position
		// afterwards, or the next call will shrink the wrong dot. If position equals currentPage,
		// these later writes win, and that dot ends up enabled, shrunk and showing the plain
		// image.
		points[activity.currentPage].setEnabled(true);
		points[activity.currentPage].startAnimation(activity.pointMinifyAnim);
		points[activity.currentPage].setImageResource(DrawableResources.main_005_guide_point);
		// Dots that are neither the new one nor the previous one get pointNullAnim and the plain
		// image, so every dot not involved in this change is reset as well.
		for (int i = 0; i < 3; i++)
		{
			if (i != position && i != activity.currentPage)
			{
				points[i].setAnimation(activity.pointNullAnim);
				points[i].setImageResource(DrawableResources.main_005_guide_point);
			}
		}
	}

	/**
	 * 翻到最后一页时显示开始按钮
	 */
	static void showStartButtonOnLastPage(ACT_UCWelcomePages activity, int position)
	{
		// Only page index 2 shows the button; nothing here hides it again when the user swipes
		// back.
		if (2 == position)
		{
			activity.startButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final void initViews()
	{
		LogHelper.logDebug(TAG, "initViews()");
        // requestWindowFeature must come before setContentView, because Android rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(SettingLayouts.setting_activity_010_welcome_pages);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        viewPager = (ViewPager)findViewById(SettingResourceIds.view_pager);

        welcomeImage = (ImageView)findViewById(SettingResourceIds.welcome_image);
        favoriteImage = (ImageView)findViewById(SettingResourceIds.favorite_image);
        dropMenuImage = (ImageView)findViewById(SettingResourceIds.drop_menu_image);
        startButton = (Button)findViewById(SettingResourceIds.start_button);
        // Hidden at the start, so it only becomes visible through showStartButtonOnLastPage.
        startButton.setVisibility(View.GONE);

		LayoutInflater li = getLayoutInflater();
		// The pages are inflated without a parent, so they are attached to nothing until they are
		// added to a container.
		firstPage = li.inflate(
		        SettingLayouts.setting_activity_010_welcome_pages_branch_001,
		        null);
		secondPage = li.inflate(
		        SettingLayouts.setting_activity_010_welcome_pages_branch_002,
		        null);
		thirdPage = li.inflate(
		        SettingLayouts.setting_activity_010_welcome_pages_branch_003,
		        null);
	}

	@Override
	protected final void initListeners()
	{
		viewPager.setOnPageChangeListener(pageChangeListener);
        startButton.setOnClickListener(new WelcomeDoneListener(this));
	}

	@Override
	protected final void initData()
	{
        pointMinifyAnim = AnimationUtils.loadAnimation(this,
                AnimResources.base_anim_set_006_scale_point_minify);
        // fillAfter keeps each dot at its final scale after its animation ends, instead of
        // snapping back.
        pointMinifyAnim.setFillAfter(true);

        pointMagnifyAnim = AnimationUtils.loadAnimation(this,
                AnimResources.base_anim_set_005_scale_point_magnify);
        pointMagnifyAnim.setFillAfter(true);

        pointNullAnim = AnimationUtils.loadAnimation(this,
                AnimResources.base_anim_set_007_scale_point_null);
        pointNullAnim.setFillAfter(true);

        // This initial state matches currentPage 0: the first dot is enlarged and the other two
        // get the neutral animation.
        welcomeImage.startAnimation(pointMagnifyAnim);
        favoriteImage.startAnimation(pointNullAnim);
        dropMenuImage.startAnimation(pointNullAnim);

		pages = new ArrayList();
		pages.add(firstPage);
		pages.add(secondPage);
		pages.add(thirdPage);

		// Set last, once the pages list has been filled.
		viewPager.setAdapter(pagerAdapter);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = true;
	    // Back is consumed: the result is set to RESULT_OK and the screen closes. Every other key
	    // is passed to the base class.
	    if (KeyEvent.KEYCODE_BACK == keyCode)
	    {
            setResult(Activity.RESULT_OK);
            // 调用finish直接返回上级界面
            finish();
	    }
	    else
	    {
	    	handled = super.onKeyDown(keyCode, event);
	    }
	    return handled;
	}

}
