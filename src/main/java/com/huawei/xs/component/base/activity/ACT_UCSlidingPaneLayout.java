/*
 * Main screen built on a SlidingPaneLayout. initViews sizes the left menu frame to 80% of screen
 * width, initListeners registers a callback with ServiceManager, and initData fills the content
 * and menu frames with the tab-frame and left-menu fragments.
 */
package com.huawei.xs.component.base.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.service.ServiceManager;
import com.huawei.xs.widget.base.util.DensityUtil;

/**
 * 主页面
 * 
 */
public class ACT_UCSlidingPaneLayout extends ACT_Base
{

	SlidingPaneLayout slidingPane;

	/**
	 * 左侧导航菜单
	 */
	private FrameLayout leftMenuFrame;

	/**
	 * 加载主界面
	 */
	@Override
	protected final void initViews()
	{
		this.setContentView(LayoutResources.main_sliding_pane);
		this.slidingPane = (SlidingPaneLayout) this.findViewById(ResourceIds.sliding_pane_layout);
		this.leftMenuFrame = (FrameLayout) this.findViewById(ResourceIds.left_menu_frame);

		// If the layout has no pane, the menu frame keeps the width set in the layout.
		if (this.slidingPane != null)
		{
			this.slidingPane.setSliderFadeColor(Color.TRANSPARENT);

			// 左侧导航菜单宽度为屏幕宽度的80%
			final double width = 0.8;
			ViewGroup.LayoutParams params = this.leftMenuFrame.getLayoutParams();
			// Example: a 1080-pixel screen gives 864; the cast drops any fraction.
			params.width = (int) (DensityUtil.getScreenWidth((this.activity)) * width);
			this.leftMenuFrame.setLayoutParams(params);
		}

	}

	@Override
	protected final void initListeners()
	{
		// Registers a callback holding this activity with the process-wide ServiceManager.
		ServiceManager.getInstance().addListener(new SlidingPaneCallback(this));
	}

	/**
	 * 数据初始化
	 */
	@Override
	protected final void initData()
	{
		FragmentManager fragmentManager = this.getSupportFragmentManager();

		// Two separate transactions; commitAllowingStateLoss lets them commit even after state is
		// saved, and each creation replaces whatever fragments the frames held.
		fragmentManager.beginTransaction().replace(ResourceIds.content_frame, new FRA_UCMainCustomTabFrame()).commitAllowingStateLoss();
		fragmentManager.beginTransaction().replace(ResourceIds.left_menu_frame, new FRA_UCMainLeftMenu()).commitAllowingStateLoss();
	}

}
