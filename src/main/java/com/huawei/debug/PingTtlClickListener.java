/*
 * Pings the typed host four times with "-t 32"; the header appears first, and PingRunnable runs on
 * a new thread only for a host that passes the check.
 */
package com.huawei.debug;

import android.view.View;
import android.widget.EditText;

final class PingTtlClickListener implements View.OnClickListener {
	private final EditText input;
	final PingPage page;
	
	PingTtlClickListener(PingPage page, EditText input) {
		this.page = page;
		this.input = input;
	}
	@Override
	public final void onClick(View v) {
		String host = this.input.getText().toString().trim();
		String cmd= "ping -t 32 -c 4 " + host;
		this.page.output.setText("------- " + cmd + " ----Wait---\r\n");
		if (!isHostArgument(host)) {
			this.page.output.append("Ping Fail, invalid address!\r\n");
			return;
		}
		new Thread(new PingRunnable(this.page, cmd)).start();
	}

	/**
	 * Because Runtime.exec splits the command on whitespace, these two tests keep the host a
	 * single argument that ping will not parse as an option.
	 */
	private static boolean isHostArgument(String host) {
		if (host.startsWith("-")) {
			return false;
		}
		for (int i = 0; i < host.length(); i++) {
			if (Character.isWhitespace(host.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
