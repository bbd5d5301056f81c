/*
 * Pings the host typed on PingPage four times. The command is shown as a header first, then the
 * host is checked, and PingRunnable runs on a new thread so the ping does not block the UI thread.
 */
package com.huawei.debug;

import android.view.View;
import android.widget.EditText;

final class PingClickListener implements View.OnClickListener {
	private final EditText input;
	final PingPage page;
	
	PingClickListener(PingPage page, EditText input) {
		this.page = page;
		this.input = input;
	}
	@Override
	public final void onClick(View v) {
		String host = this.input.getText().toString().trim();
		String cmd = "ping -c 4 " + host;
		this.page.output.setText("------- " + cmd + " ----Wait---\r\n");
		if (!isHostArgument(host)) {
			this.page.output.append("Ping Fail, invalid address!\r\n");
			return;
		}
		new Thread(new PingRunnable(this.page, cmd)).start();
	}

	/**
	 * Runtime.exec splits its command string on whitespace, so refusing whitespace and a leading
	 * "-" keeps the host one argument that ping cannot read as an option.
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
