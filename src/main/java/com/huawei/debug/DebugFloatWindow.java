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
    static LinearLayout floatLayout = null;
    static LinearLayout menuLayout;
    static Button floatButton = null;
    static PopupWindow menuPopup;
    private static BroadcastReceiver errorReceiver = new ErrorCodeReceiver();

    /**
     * The first call builds the hidden floating button and its menu. Later calls only hide it
     * again.
     */
    public static void show(Context context, boolean bIsLogEnabled, String sTempPath)
    {

    	// Any exception during setup is logged, and an incomplete first build is undone.
    	try
    	{
            String email = com.huawei.debug.LogEmailPage.readSavedEmail();
            // A null or empty saved address clears the recipient.
            if(email != null && email.length() > 0)
            {
            	com.huawei.debug.LogMailer.setRecipient(email);
            } else
            {
            	com.huawei.debug.LogMailer.setRecipient(null);
            }
            if(floatLayout != null && floatButton != null)
            {
            	setFloatVisible(false);
            } else
            {
            	// The receiver is registered only once, when the window is first built.
            	com.huawei.rcs.log2.UpLogApi.setErrorNotify(true);
                IntentFilter intentfilter = new IntentFilter();
                intentfilter.addAction("com.huawei.rcs.log.LOG_ERRORCODE");
                android.support.v4.content.LocalBroadcastManager.getInstance(context).registerReceiver(errorReceiver, intentfilter);

            	menuLayout = new LinearLayout(context);
                menuLayout.setOrientation(1);
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, -2);
                menuLayout.setLayoutParams(layoutparams);
                ViewGroup.LayoutParams layoutparams2 = new LinearLayout.LayoutParams(-2, -2);
                // Menu entries share this size: 100x42 dp, e.g. 200x84 px at density 2.0.
                layoutparams2.width = dpToPx(context, 100F);
                layoutparams2.height = dpToPx(context, 42F);
                TextView textview = new TextView(context);
                textview.setText("  ViewError");
                textview.setGravity(Gravity.CENTER_VERTICAL);
                textview.setTextColor(0xffff0000);
                textview.setBackgroundColor(0xff000000);
                textview.setOnClickListener(new ViewErrorClickListener(context));
                menuLayout.addView(textview, layoutparams2);
                TextView textview3 = new TextView(context);
                textview3.setText("  SendMail");
                textview3.setGravity(Gravity.CENTER_VERTICAL);
                textview3.setTextColor(0xff00ff00);
                textview3.setBackgroundColor(0xff444444);
                textview3.setOnClickListener(new SendMailClickListener(context));
                menuLayout.addView(textview3, layoutparams2);
                TextView textview2 = new TextView(context);
                textview2.setText("  Setting");
                textview2.setGravity(Gravity.CENTER_VERTICAL);
                textview2.setTextColor(0xff000000);
                textview2.setBackgroundColor(0xff888888);
                textview2.setOnClickListener(new SettingClickListener(context));
                menuLayout.addView(textview2, layoutparams2);
                TextView textview6 = new TextView(context);
                textview6.setText("  Ping");
                textview6.setGravity(Gravity.CENTER_VERTICAL);
                textview6.setTextColor(0xff000000);
                textview6.setBackgroundColor(0xffcccccc);
                textview6.setOnClickListener(new PingMenuEntryClickListener(context));
                menuLayout.addView(textview6, layoutparams2);
                TextView textview4 = new TextView(context);
                textview4.setText("  Hide");
                textview4.setGravity(Gravity.CENTER_VERTICAL);
                textview4.setTextColor(0xff000000);
                textview4.setBackgroundColor(Color.parseColor("#DDDDDD"));
                textview4.setOnClickListener(new HideClickListener());
                menuLayout.addView(textview4, layoutparams2);

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                WindowManager windowManager = (WindowManager)context.getSystemService("window");
                Log.i("DEBUG", "---createFloatView---");
                // TYPE_PHONE draws over other apps and needs the overlay permission.
                // FLAG_NOT_FOCUSABLE keeps key input with the app underneath.
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
                params.format = PixelFormat.RGBA_8888;
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                // With TOP|LEFT gravity, x and y are pixel offsets from the screen's top-left
                // corner.
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.x = 100;
                params.y = 200;
                params.width = dpToPx(context, 60F);
                params.height = dpToPx(context, 42F);
                // float layout
                floatLayout = new LinearLayout(context);
                // The window is attached hidden; setFloatVisible(true) is what shows it.
                floatLayout.setVisibility(View.INVISIBLE);
                floatLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -2);
                floatLayout.setLayoutParams(params2);
                windowManager.addView(floatLayout, params);

                // float button
                floatButton = new Button(context);
                floatButton.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-2, -2);
                floatButton.setText("eCaaS");
                floatButton.setTextSize(12.0f);
                floatLayout.addView(floatButton, params3);
                // Measuring with UNSPECIFIED specs gives the button a measured size before any
                // layout pass. DragTouchListener centres the window with that size.
                floatLayout.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, 0), android.view.View.MeasureSpec.makeMeasureSpec(0, 0));

                floatButton.setOnTouchListener(new DragTouchListener(params, windowManager));
                floatButton.setOnClickListener(new MenuClickListener(context));
            }
            return;
    	}catch(Exception excep)
    	{
            Log.e("DEBUG", "createFloatView failed", excep);
            if(floatButton == null)
            {
                android.support.v4.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(errorReceiver);
                floatLayout = null;
            }
            return;
    	}
    }
    
    /**
     * Null-checked so it can be called before show has built anything.
     */
    public static void setFloatVisible(boolean bVisible)
    {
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
    
    /**
     * Adds 0.5 before truncating to round, e.g. 42 dp at density 1.5 gives 63 px.
     */
    private static int dpToPx(Context context, float f)
    {
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        return (int)(0.5F + f * displaymetrics.density);
    }
}
