/*
 * Runs one ping command on a worker thread, collects everything it prints, and posts the text to
 * PingPage's handler as message 1000.
 */
package com.huawei.debug;

import android.os.Message;

import java.io.IOException;
import java.io.InputStream;

final class PingRunnable implements Runnable {
	final PingPage page;
	private final String cmd;
	PingRunnable(PingPage page, String cmd) {
		this.page = page;
		this.cmd = cmd;
	}

	@Override
	public final void run() {
		String res = "";
		InputStream is = null;
		Process proc = null;
		try {
			proc = Runtime.getRuntime().exec(this.cmd);
			is = proc.getInputStream();
			byte[] buff = new byte[1024];
			int ret_code = -1;
			// Reading until end of stream blocks until ping exits, and each chunk is decoded on
			// its own in the default charset.
			while (true) {
				ret_code = is.read(buff);
				if (ret_code == -1) {
					break;
				}
				res = new StringBuilder(String.valueOf(res)).append(
						new String(buff, 0, ret_code)).toString();
			}
			// Posted only after the stream ends. If exec or a read throws, no message is sent and
			// output keeps only its header.
			Message msg = this.page.handler.obtainMessage(1000);
			msg.obj = res;
			this.page.handler.sendMessage(msg);
		} catch (Exception e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
	            }
	        }
			if (proc != null) {
				proc.destroy();
			}
	    }
    }
}
