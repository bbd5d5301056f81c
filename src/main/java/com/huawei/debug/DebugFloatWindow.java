/*
 * Builds and manages a draggable debug button that floats above app windows in its own window,
 * plus the popup menu it opens. On the first call, show builds the window, the menu and the error
 * receiver; on later calls, once both views exist, it only hides them. The views start invisible,
 * so setFloatVisible(true) is what makes them appear. The static fields are shared state:
 * DragTouchListener and HideClickListener use floatLayout and floatButton, MenuClickListener
 * builds menuPopup around menuLayout, and every menu entry's listener dismisses menuPopup.
 */
package com.huawei.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class DebugFloatWindow
{
    /**
     * Root of the floating window; show treats floatLayout and floatButton both being non-null as
     * "already built".
     */
    static LinearLayout floatLayout = null;
    /**
     * Content of the popup menu, built once in show and reused by each PopupWindow that
     * MenuClickListener creates.
     */
    static LinearLayout menuLayout;
    static Button floatButton = null;
    /**
     * Current menu popup; null until the button is first tapped, and replaced on every tap.
     */
    static PopupWindow menuPopup;
    /**
     * A single shared instance, so the unregister in show's failure path matches the instance that
     * was registered.
     */
    private static BroadcastReceiver errorReceiver = new ErrorCodeReceiver();

    public static void show(Context context, boolean bIsLogEnabled, String sTempPath)
    {

    	// Any exception during setup is logged, and an incomplete first build is undone.
    	try
    	{
            // A non-empty saved address becomes the mail recipient; a null or empty one sets the
            // recipient to null.
            String email = com.huawei.debug.LogEmailPage.readSavedEmail();
            if(email != null && email.length() > 0)
            {
            	com.huawei.debug.LogMailer.setRecipient(email);
            } else
            {
            	com.huawei.debug.LogMailer.setRecipient(null);
            }
            // When both views exist, nothing is rebuilt or registered again, and the call only
            // hides the views.
            if(floatLayout != null && floatButton != null)
            {
            	setFloatVisible(false);
            } else
            {
            	// Error codes arrive as local broadcasts, and ErrorCodeReceiver stores each one in
            	// ErrorLogView.
            	com.huawei.rcs.log2.UpLogApi.setErrorNotify(true);
                IntentFilter intentfilter = new IntentFilter();
                intentfilter.addAction("com.huawei.rcs.log.LOG_ERRORCODE");
                android.support.v4.content.LocalBroadcastManager.getInstance(context).registerReceiver(errorReceiver, intentfilter);

            	menuLayout = new LinearLayout(context);
                menuLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                menuLayout.setLayoutParams(menuParams);
                // One params object sizes all five entries at 100 x 42 dp, which is 200 x 84 px at
                // density 2.0.
                ViewGroup.LayoutParams entryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                entryParams.width = dpToPx(context, 100F);
                entryParams.height = dpToPx(context, 42F);
                TextView viewErrorEntry = new TextView(context);
                viewErrorEntry.setText("  ViewError");
                viewErrorEntry.setGravity(Gravity.CENTER_VERTICAL);
                viewErrorEntry.setTextColor(0xffff0000);
                viewErrorEntry.setBackgroundColor(0xff000000);
                viewErrorEntry.setOnClickListener(new ViewErrorClickListener(context));
                menuLayout.addView(viewErrorEntry, entryParams);
                TextView sendMailEntry = new TextView(context);
                sendMailEntry.setText("  SendMail");
                sendMailEntry.setGravity(Gravity.CENTER_VERTICAL);
                sendMailEntry.setTextColor(0xff00ff00);
                sendMailEntry.setBackgroundColor(0xff444444);
                sendMailEntry.setOnClickListener(new SendMailClickListener(context));
                menuLayout.addView(sendMailEntry, entryParams);
                TextView settingEntry = new TextView(context);
                settingEntry.setText("  Setting");
                settingEntry.setGravity(Gravity.CENTER_VERTICAL);
                settingEntry.setTextColor(0xff000000);
                settingEntry.setBackgroundColor(0xff888888);
                settingEntry.setOnClickListener(new SettingClickListener(context));
                menuLayout.addView(settingEntry, entryParams);
                TextView pingEntry = new TextView(context);
                pingEntry.setText("  Ping");
                pingEntry.setGravity(Gravity.CENTER_VERTICAL);
                pingEntry.setTextColor(0xff000000);
                pingEntry.setBackgroundColor(0xffcccccc);
                pingEntry.setOnClickListener(new PingMenuEntryClickListener(context));
                menuLayout.addView(pingEntry, entryParams);
                TextView hideEntry = new TextView(context);
                hideEntry.setText("  Hide");
                hideEntry.setGravity(Gravity.CENTER_VERTICAL);
                hideEntry.setTextColor(0xff000000);
                hideEntry.setBackgroundColor(Color.parseColor("#DDDDDD"));
                hideEntry.setOnClickListener(new HideClickListener());
                menuLayout.addView(hideEntry, entryParams);

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                WindowManager windowManager = (WindowManager)context.getSystemService("window");
                Log.i("DEBUG", "---createFloatView---");
                // TYPE_PHONE places the window above app windows, and FLAG_NOT_FOCUSABLE lets key
                // input go to the window behind it. With top-left gravity, x and y are pixel
                // offsets, so the window starts at (100, 200).
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
                params.format = PixelFormat.RGBA_8888;
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.x = 100;
                params.y = 200;
                // At density 1.5 this gives 60*1.5+0.5 = 90.5, truncated to 90 px wide, and
                // 42*1.5+0.5 = 63.5, truncated to 63 px tall.
                params.width = dpToPx(context, 60F);
                params.height = dpToPx(context, 42F);
                // float layout
                floatLayout = new LinearLayout(context);
                // Starts invisible like the button, and setFloatVisible(true) shows both.
                floatLayout.setVisibility(View.INVISIBLE);
                floatLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams floatLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                floatLayout.setLayoutParams(floatLayoutParams);
                windowManager.addView(floatLayout, params);

                // float button
                floatButton = new Button(context);
                floatButton.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams floatButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                floatButton.setText("eCaaS");
                floatButton.setTextSize(12.0f);
                floatLayout.addView(floatButton, floatButtonParams);
                // Measuring with unspecified specs (mode 0) gives floatButton a measured size at
                // once, and DragTouchListener uses that size to center the window on the finger.
                floatLayout.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, 0), android.view.View.MeasureSpec.makeMeasureSpec(0, 0));

                // The drag listener returns false, so taps still reach the click listener that
                // opens the menu.
                floatButton.setOnTouchListener(new DragTouchListener(params, windowManager));
                floatButton.setOnClickListener(new MenuClickListener(context));
            }
            return;
    	}catch(Exception excep)
    	{
            Log.e("DEBUG", "createFloatView failed", excep);
            // A null floatButton means the build stopped partway. Unregistering the receiver and
            // clearing floatLayout makes the next show call rebuild from scratch.
            if(floatButton == null)
            {
                android.support.v4.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(errorReceiver);
                floatLayout = null;
            }
            return;
    	}
    }
    
    public static void setFloatVisible(boolean bVisible)
    {
		// Both views are set because show creates each one invisible. Null views, which occur
		// before show or after a failed build, are skipped.
		if(bVisible)
		{
	        if(floatLayout != null)
	        {
	            floatLayout.setVisibility(View.VISIBLE);
	        }
	        if(floatButton != null)
	        {
	            floatButton.setVisibility(View.VISIBLE);
	        }
		}else
		{
			if(floatLayout != null)
			{
				floatLayout.setVisibility(View.INVISIBLE);
			}
			if(floatButton != null)
			{
				floatButton.setVisibility(View.INVISIBLE);
			}
		}

    }
    
    private static int dpToPx(Context context, float dp)
    {
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncation rounds to the nearest pixel: 100 dp at density 2.625 is
        // 262.5 + 0.5 = 263 px.
        return (int)(0.5F + dp * displaymetrics.density);
    }
}
