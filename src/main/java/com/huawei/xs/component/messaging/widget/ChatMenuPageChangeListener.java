/*
 * Keeps a chat menu's page flags in step with a ViewPager by passing the selected page index to
 * updateFlags.
 */
package com.huawei.xs.component.messaging.widget;

final class ChatMenuPageChangeListener
	implements android.support.v4.view.ViewPager.OnPageChangeListener
{

	ChatMenuPageChangeListener(XSPChatMenu cm)
	{
		super();
		chatMenu = cm;
	}

	final XSPChatMenu chatMenu;

	public final void onPageScrollStateChanged(int state)
	{
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	public final void onPageSelected(int position)
	{
		// Only pages 0 and 1 update the flags; any other index, and all scroll callbacks, are
		// ignored.
		switch (position)
		{
		default:
			break;

		case 0:
			chatMenu.updateFlags(0);
			break;

		case 1:
			chatMenu.updateFlags(1);
			break;
		}
	}
}
