/*
 * Builds the ping tool screen: a host field, four buttons that run ping with different options,
 * and a scrolling output area. All four button listeners share the one EditText and reset output.
 * PingRunnable's results come back through handler, so the text view is only touched on the
 * handler's thread. The host field is prefilled from LoginApi configuration.
 */
package com.huawei.debug;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.rcs.login.LoginApi;

public final class PingPage extends DebugPage {
	/**
	 * Null until attach; each ping listener resets it to a header and PingHandler appends the
	 * result.
	 */
	TextView output;
	/**
	 * Created with the page. Handler's no-argument constructor binds to the current thread's
	 * Looper, and DebugActivity creates pages in onCreate, so messages are handled on the main
	 * thread.
	 */
	Handler handler = new PingHandler(this);

	@Override
	public final void attach(Activity activity) {
		super.attach(activity);
		
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		LinearLayout page_linearLayout = new LinearLayout(activity);
		page_linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		this.activity.setContentView(page_linearLayout, ll);
		
		LinearLayout.LayoutParams fillWrapParamsFill = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		// title
		TextView title = new TextView(activity);
		title.setText(" ");
		page_linearLayout.addView(title, fillWrapParamsFill);
		
		// prompt
		TextView prompt = new TextView(activity);
		prompt.setText("Please input ip: ");
		prompt.setTextColor(Color.BLACK);
		page_linearLayout.addView(prompt, fillWrapParamsFill);

		// The label beside the field and the four buttons wrap their content, so each sits side by
		// side in its horizontal row.
		LinearLayout.LayoutParams wrapParamsFill = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LinearLayout ping_input_linearLayout = new LinearLayout(activity);
		ping_input_linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		page_linearLayout.addView(ping_input_linearLayout, fillWrapParamsFill);

		TextView ping_input_title = new TextView(activity);
		ping_input_title.setText("  ping  ");
		ping_input_title.setHeight(90);
		ping_input_linearLayout.addView(ping_input_title, wrapParamsFill);

		final EditText ping_input = new EditText(activity);
		ping_input.setHeight(90);

		// If configuration item 0 reads "0", the field is prefilled with item 3, otherwise with
		// item 1; it stays editable either way.
		String ctrlIP = LoginApi.getConfig(0,
				Integer.MAX_VALUE);
		if ("0".equals(ctrlIP)) {
			ctrlIP = LoginApi.getConfig(3, Integer.MAX_VALUE);
		} else {
			ctrlIP = LoginApi.getConfig(1,
					Integer.MAX_VALUE);
		}

		ping_input.setText(ctrlIP);
		ping_input_linearLayout.addView(ping_input, fillWrapParamsFill);

		LinearLayout ping_linearLayout = new LinearLayout(activity);
		ping_linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		page_linearLayout.addView(ping_linearLayout, fillWrapParamsFill);

		Button ping_button = new Button(activity);
		ping_button.setText("Ping");
		ping_button.setHeight(90);
		ping_linearLayout.addView(ping_button, wrapParamsFill);

		ping_button.setOnClickListener(new PingClickListener(this, ping_input));

		Button ping_ttl_button = new Button(activity);
		ping_ttl_button.setText("Ping TTL");
		ping_ttl_button.setHeight(90);
		ping_linearLayout.addView(ping_ttl_button, wrapParamsFill);

		ping_ttl_button.setOnClickListener(new PingTtlClickListener(this, ping_input));

		Button ping_tos_button = new Button(activity);
		ping_tos_button.setText("Ping TOS");
		ping_tos_button.setHeight(90);
		ping_linearLayout.addView(ping_tos_button, wrapParamsFill);

		ping_tos_button.setOnClickListener(new PingTosClickListener(this, ping_input));

		Button ping_mtu_button = new Button(activity);
		ping_mtu_button.setText("Ping MTU(1460)");
		ping_mtu_button.setHeight(90);
		ping_linearLayout.addView(ping_mtu_button, wrapParamsFill);

		ping_mtu_button.setOnClickListener(new PingMtuClickListener(this, ping_input));

		// Added last, the scroll area takes the space below the buttons, and output inside it
		// grows with the ping text.
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setLayoutParams(ll);
		page_linearLayout.addView(scrollView);

		LinearLayout result_linearLayout = new LinearLayout(activity);
		result_linearLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(result_linearLayout, fillWrapParamsFill);

		this.output = new TextView(activity);
		result_linearLayout.addView(output, fillWrapParamsFill);
	}
	
	@Override
	public final void detach() {	
		super.detach();
	}
}
